/*
 * Shares a fixed text to two microblog clients. onCreate hands the text to sharedContent, which
 * shortens it and asks the package manager for every activity that accepts plain-text ACTION_SEND.
 * It keeps only the activities whose package or class name matches one of the two clients, then
 * opens a chooser limited to them or shows a toast.
 */
package com.privaria.project.gamenews.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.privaria.project.gamenews.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FenxiangActivity extends Activity {
	private Button btnFenXiang = null;
	private String TAG = "fenxiang";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		
		String social_contents = "中国人万岁";
     
		sharedContent(social_contents);
	}

	public boolean sharedContent(String social_contents) {
		String str = social_contents;
		// A text of five or more characters is cut to its first three plus six dots, so a
		// five-character text becomes nine characters long, as the two log lines show.
		if (str.length() >= 5) {
			Log.d(TAG, "s.length()  " + str.length());
			String str1 = str.substring(0, 3);
			str = str1 + "......";
			Log.d(TAG, "s.length()  " + str.length());

		}

		Intent sharedIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharedIntent.setType("text/plain");
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(
				sharedIntent, 0);

		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
				targetedShare.setType("text/plain");
				ActivityInfo activityInfo = info.activityInfo;

				if (activityInfo.packageName.contains("sina.weibo")
						|| activityInfo.name.contains("sina.weibo")) {
					targetedShare.putExtra(Intent.EXTRA_TEXT, str);

				}

				else if (activityInfo.packageName.contains("tencent.WBlog")
						|| activityInfo.name.contains("tencent.WBlog")) {
					targetedShare.putExtra(Intent.EXTRA_TEXT, str);

				}

				else {
					// Targets matching neither client are dropped, so the chooser can list only
					// the two clients.
					continue;
				}

				// Setting the package makes each intent open only in that client.
				targetedShare.setPackage(activityInfo.packageName); 
				targetedShareIntents.add(targetedShare);

			}
			Log.d(TAG, "return targetedShareIntents.size()     "
					+ targetedShareIntents.size());

			File f = new File("/data/data/com.sina.weibo");
			File mf = new File("/data/data/com.tencent.WBlog");

			// The chooser opens only if one of these data directories exists and a target matched.
			if ((f.exists() || mf.exists()) && !targetedShareIntents.isEmpty()) {
				// The first kept intent becomes the chooser's main intent and the rest go in as
				// initial intents, so each kept target appears once.
				Intent chooserIntent = Intent
						.createChooser(targetedShareIntents.remove(0), "选择分享到的程序");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));
				startActivity(chooserIntent);
			} 
			else {
				Toast.makeText(FenxiangActivity.this,
						"Can't find share component to share", Toast.LENGTH_SHORT)
						.show();
			}

			// Both paths return true, so a caller cannot tell whether a chooser or the toast was
			// shown.
			return true;
		}
		return true;
	}

}
