/*
 * A service that no client can bind to, because onBind returns null.
 */
package com.privaria.project.gamenews.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GameNewsService extends Service {


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	
	
}
