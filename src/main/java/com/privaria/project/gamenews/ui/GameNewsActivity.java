/*
 * Starts a Cordova web view and, on a worker thread, prepares local web content before loading a
 * game news page. The thread unpacks files when the stored version is older than NEW_VERSION. It
 * then loads a bundled page, calls the native plus method on the app's files directory and starts
 * HttpPostUtils counting under a fixed game id. The static block loads the native library before
 * any plus call, and plus is called again on destroy.
 */
package com.privaria.project.gamenews.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;

import com.privaria.project.gamenews.R;
import com.privaria.project.gamenews.util.HttpPostUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Vector;

import org.apache.cordova.DroidGap;
import org.apache.cordova.file.BinIO;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GameNewsActivity extends DroidGap {
	static{
		System.loadLibrary("mongoose");
	}
	/**
	 * This is the version recorded after a successful unpack, so raising it makes the next start
	 * unpack again.
	 */
	int NEW_VERSION = 4;
	final String TAG = "webcc_java";

	@SuppressWarnings("rawtypes")
	public Vector getZoom() {
		Log.d(TAG, "getZoom");
		Vector v = new Vector();
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		boolean test = true;
		if(test){
			// The worker thread is started before super.onCreate runs.
			new Thread(new Runnable(){
				public void loadUrl1(String url)
				{
					appView.loadUrl(url);
				}
				@Override
				public void run() {
					boolean get = false;
					// get is false here, so loadTest makes no request.
					loadTest(get);
					cordovaSummary();

				}
				public void cordovaSummary()
				{
					Context mContext = getApplicationContext();
					BinIO mBinio = new BinIO(mContext);
					int oldVersion = mBinio.oldVersion();
					// For example, a stored version of 3 is below 4, so files are unpacked, while
					// a stored 4 or higher skips this step.
					if (NEW_VERSION > oldVersion) {
						String path = mContext.getFilesDir().getPath();

						boolean webccupgrade = mBinio.unpackSingleFile("bin", "webcc", path);
						Log.d(TAG, "unpack webcc");
						// The version is written only when both the webcc binary and the www
						// assets unpack, so a partial failure is retried on the next start.
						if (webccupgrade && mBinio.openAssets("www", "", path))
							mBinio.versionWrite(NEW_VERSION);
					}
					
					if(test){
						loadUrl("file:///android_asset/web/gameNews_v11.html");	
						// Inside the Runnable, this is the worker object, so it is what gets
						// passed as the data argument.
						plus("/data/data/com.privaria.project.gamenews/files", 1, 2, this);
						
						HttpPostUtils.GAMEID = "19000";
						HttpPostUtils.startCounts(mContext, null);
					}
					else{
						BinIO binIo = new BinIO(getApplicationContext());
						String str= "data:text/html,"+binIo.getSingleFile("web/NewFile.html");
						loadUrl(str);
					}
				}
				public void loadTest(boolean get)
				{
					if(get) {
						String url = "http://news-server.example:8080/gamer/select/?&q=version%3A1%20AND%20type%3A21&version=2.2&indent=on&wt=json&cb=jsonFlickrFeed1&fl=pid%2Caddition%2Ccontents%2Ctstamp%2Cdocs&ml=docs_0&sort=tstamp%20desc&start=0&rows=1&omitHeader=true";
						HttpClient httpClient = new DefaultHttpClient();
						HttpGet httpGet = new HttpGet(url);
						try {
							HttpResponse mHttpResp = httpClient.execute(httpGet);
							int statusCode = mHttpResp.getStatusLine().getStatusCode();
							Log.d("gamenews_dev", "statusCode  " + statusCode);
							String json = EntityUtils.toString(mHttpResp.getEntity());
							Environment.getExternalStorageState().equals("mounted");
							File dir = getDir("file", MODE_PRIVATE);
							File file = new File(dir, "index.json");
							// writeUTF writes a two-byte length and then modified UTF-8, so a
							// reply encoding to more than 65535 bytes throws and is dropped by the
							// empty catch.
							RandomAccessFile rf = new RandomAccessFile(file, "rw");
							rf.seek(0);
							rf.writeUTF(json);
							rf.close();
						} catch (Exception e) {
						} finally{
							// The request is aborted in finally, which happens whether or not the
							// download succeeded.
							httpGet.abort();
						}
					}
				}
				
			}).start();

			super.onCreate(savedInstanceState);
			super.setIntegerProperty("splashscreen", R.drawable.background);
			super.loadUrl("file:///android_asset/web/index.html", 20000);
		}
		else{
			super.onCreate(savedInstanceState);
			super.setIntegerProperty("splashscreen", R.drawable.background);
			super.loadUrl("file:///android_asset/web/index.html");
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG,"+++++++onStart+++++++");
	}
	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG,"+++++++onResume+++++++");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// This runs after super.onDestroy and passes "onDestroy" where the other calls pass a
		// directory.
		plus("onDestroy", 1, 2, this);
		Log.d(TAG,"+++++++onDestroy+++++++");
	}
	@Override
	public boolean dispatchKeyEvent(final KeyEvent event){
		// A first press of any key passes through; only repeated events reach the switch.
		if(event.getRepeatCount() == 0){
			return super.dispatchKeyEvent(event);
		}
		
		// Repeated menu key presses are swallowed
		switch (event.getKeyCode()) {
		case  KeyEvent.KEYCODE_MENU:
			return true;
		default:
			return super.dispatchKeyEvent(event);
			
		}
	}

	public native int plus(String dir, int num1, int num2, Object data);
}
