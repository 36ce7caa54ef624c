/*
 * Sends one form-encoded POST to the count server at URL, carrying the static GAMEID as gameid
 * plus any extra fields, and only logs the result. Both statics are shared, mutable state: set
 * GAMEID before calling startCounts, and a run can point URL elsewhere beforehand, as the tests
 * point it at a local server. The call blocks until the server answers or the request fails.
 */
package com.privaria.project.gamenews.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpPostUtils {
	public static String GAMEID;
	// The count server on the news host; a run or test points it at this machine.
	public static String URL = "http://news-server.example:8080/gamer/count";
	static final String TAG = "gamenews_count";

	/** Posts one start count, gameid = GAMEID plus the fields of params (null adds none), and logs the answer. */
	public static void startCounts(Context context, Map<String, String> params) {
		List<NameValuePair> fields = new ArrayList<NameValuePair>();
		fields.add(new BasicNameValuePair("gameid", GAMEID));
		if (params != null) {
			for (Map.Entry<String, String> field : params.entrySet()) {
				fields.add(new BasicNameValuePair(field.getKey(), field.getValue()));
			}
		}
		HttpPost httpPost = new HttpPost(URL);
		try {
			// UTF-8 fixes how non-ASCII field values are percent-encoded; the exception this can
			// throw is caught below with the rest.
			httpPost.setEntity(new UrlEncodedFormEntity(fields, "UTF-8"));
			HttpResponse mHttpResp = new DefaultHttpClient().execute(httpPost);
			int statusCode = mHttpResp.getStatusLine().getStatusCode();
			// The body is read before the status is checked, so both log lines carry the server's
			// answer.
			String answer = EntityUtils.toString(mHttpResp.getEntity());
			if (statusCode == 200) {
				Log.d(TAG, "start counted: " + answer);
			} else {
				Log.w(TAG, "count server answered " + statusCode + ": " + answer);
			}
		} catch (Exception e) {
			// Every failure, including nothing listening at URL, ends here and is only logged, so
			// a caller never sees an exception and gets no sign that the count was lost.
			Log.w(TAG, "start count failed", e);
		} finally {
			// Aborting in finally ends the request on every path, whether or not it succeeded.
			httpPost.abort();
		}
	}
}
