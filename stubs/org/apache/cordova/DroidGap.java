/*
 * Stand-in for Cordova 2.x's DroidGap, which no registry reached here serves: an Activity whose
 * content is the WebView appView, with only the members that GameNewsActivity calls.
 */
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

public class DroidGap extends Activity {
	/**
	 * A plain WebView in this stub, with no bridge from the page to plugins, unlike Cordova's
	 * DroidGap, which connects its page to the plugins.
	 */
	public WebView appView;
	private ImageView splash;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appView = new WebView(this);
		appView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				hideSplash();
			}
		});
		setContentView(appView);
	}

	/** Keeps the value in the intent's extras under its name, as Cordova's properties are kept. */
	public void setIntegerProperty(String name, int value) {
		getIntent().putExtra(name, value);
	}

	/** Loads the url into appView on the UI thread, from whichever thread calls it. */
	public void loadUrl(final String url) {
		runOnUiThread(new Runnable() {
			public void run() {
				appView.loadUrl(url);
			}
		});
	}

	/** Shows the "splashscreen" drawable over the page while it loads, for time ms at most. */
	public void loadUrl(String url, int time) {
		int splashscreen = getIntent().getIntExtra("splashscreen", 0);
		if (splashscreen != 0) {
			splash = new ImageView(this);
			splash.setImageResource(splashscreen);
			splash.setScaleType(ImageView.ScaleType.FIT_XY);
			addContentView(splash, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			appView.postDelayed(new Runnable() {
				public void run() {
					hideSplash();
				}
			}, time);
		}
		loadUrl(url);
	}

	private void hideSplash() {
		if (splash != null) {
			splash.setVisibility(View.GONE);
		}
	}
}
