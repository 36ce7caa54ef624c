/*
 * Checks FenxiangActivity's share flow. Each test registers com.sina.weibo's EditActivity as an
 * ACTION_SEND text/plain handler and decides whether Weibo's data folder exists. With both the
 * folder and that target, the activity must start a chooser around a send intent pinned to Weibo.
 * Otherwise it must start nothing and show a toast.
 */
package com.privaria.project.gamenews.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FenxiangActivityTest {
	private final File weiboData = new File("/data/data/com.sina.weibo");
	/**
	 * The same object goes into the registered ResolveInfo, so a test can rename it after
	 * registration and change what the package manager answers.
	 */
	private final ActivityInfo target = new ActivityInfo();

	@Before
	public void addWeiboTarget() {
		ResolveInfo weibo = new ResolveInfo();
		weibo.activityInfo = target;
		weibo.activityInfo.packageName = "com.sina.weibo";
		weibo.activityInfo.name = "com.sina.weibo.EditActivity";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), weibo);
	}

	@After
	public void removeWeiboData() {
		// Runs after every test; where the folder was never made, delete just returns false.
		weiboData.delete();
	}

	@Test
	public void sharesCutTextToWeibo() {
		// mkdirs returns false if the folder already exists, so a folder left over from a failed
		// cleanup fails the test here.
		assertTrue(weiboData.mkdirs());
		FenxiangActivity activity = Robolectric.buildActivity(FenxiangActivity.class).setup().get();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.sina.weibo", share.getPackage());
		assertEquals("中国人......", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void weiboDataWithoutAShareTargetShowsToast() {
		assertTrue(weiboData.mkdirs());
		// After the rename a text/plain handler still exists, but it isn't Weibo, so the data
		// folder alone must still lead to the toast.
		target.packageName = target.name = "com.example.mail";
		// Reuses the other test's body as the assertion for this case.
		withoutWeiboDataShowsToast();
	}

	@Test
	public void withoutWeiboDataShowsToast() {
		FenxiangActivity activity = Robolectric.buildActivity(FenxiangActivity.class).setup().get();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Can't find share component to share", ShadowToast.getTextOfLatestToast());
	}
}
