/*
 * Checks that GameNewsService is declared in the manifest and that its onBind returns null, so
 * clients can't bind to it.
 */
package com.privaria.project.gamenews.ui;

import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameNewsServiceTest {
	@Test
	public void declaredServiceRefusesBinding() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The result is unused; getServiceInfo throws NameNotFoundException if the service isn't
		// declared, which fails the test.
		context.getPackageManager().getServiceInfo(new ComponentName(context, GameNewsService.class), 0);
		assertNull(Robolectric.buildService(GameNewsService.class).create().get().onBind(new Intent()));
	}
}
