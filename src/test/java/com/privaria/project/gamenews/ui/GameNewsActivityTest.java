/*
 * Runs GameNewsActivity under Robolectric against a local CountServer, which each test starts on a
 * free port and stops afterwards. launch waits for the activity's background work to load the news
 * page. The tests then check the splash image, the start count for gameid 19000, the one-time
 * unpack of assets tracked by BinIO's stored version, and how the menu key is handled.
 * HttpPostUtils.URL and the app's files dir are shared with the code under test.
 */
package com.privaria.project.gamenews.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privaria.project.gamenews.R;
import com.privaria.project.gamenews.util.HttpPostUtils;

import countserver.CountServer;

import java.io.File;
import java.io.IOException;

import org.apache.cordova.file.BinIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameNewsActivityTest {
	static final String NEWS_PAGE = "file:///android_asset/web/gameNews_v11.html";
	private final Context context = RuntimeEnvironment.getApplication();
	private final File files = context.getFilesDir();
	private CountServer countServer;

	@Before
	public void startCountServer() throws IOException {
		// Port 0 lets the system pick a free port, which the next line reads back.
		countServer = new CountServer(0);
		// URL is static, so it must be set before launch for the activity's post to reach this
		// server.
		HttpPostUtils.URL = "http://127.0.0.1:" + countServer.server.getAddress().getPort() + "/gamer/count";
	}

	@After
	public void stopCountServer() {
		countServer.server.stop(0);
	}

	/** Launches GameNewsActivity and waits, 10 s at most, for its background thread to load the news page. */
	private ActivityController<GameNewsActivity> launch() throws InterruptedException {
		ActivityController<GameNewsActivity> controller = Robolectric.buildActivity(GameNewsActivity.class).setup();
		// Up to 100 rounds of 100 ms, which is 10 s. Each round idles the main looper so that
		// loads posted from the worker thread through runOnUiThread actually run; without the
		// idle, the page would never load.
		for (int i = 0; i < 100 && !NEWS_PAGE.equals(shadowOf(controller.get().appView).getLastLoadedUrl()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// After a timeout, this turns the wait into a failure that shows the last loaded URL.
		assertEquals(NEWS_PAGE, shadowOf(controller.get().appView).getLastLoadedUrl());
		return controller;
	}

	@Test
	public void launchShowsSplashThenNewsPageAndCountsTheStart() throws Exception {
		ActivityController<GameNewsActivity> controller = launch();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// Child 0 is appView from setContentView; child 1 is the splash that loadUrl(url, time)
		// added on top of it.
		ImageView splash = (ImageView) content.getChildAt(1);
		assertEquals(R.drawable.background, shadowOf(splash.getDrawable()).getCreatedFromResId());
		// The post arrives on the server's own thread, so the test polls for up to 10 s; counts is
		// a ConcurrentHashMap and can be read here while that thread writes.
		for (int i = 0; i < 100 && !countServer.counts.containsKey("19000"); i++) {
			Thread.sleep(100);
		}
		assertEquals(Integer.valueOf(1), countServer.counts.get("19000"));
		System.out.println("GameNewsActivity ended on " + shadowOf(controller.get().appView).getLastLoadedUrl()
				+ ", its start counted " + countServer.counts);
		controller.destroy();
	}

	@Test
	public void launchWithNothingListeningStillReachesNewsPage() throws Exception {
		// The port is now closed, so the start count fails. launch must still reach the page, and
		// a direct startCounts with null params must return without throwing.
		countServer.server.stop(0);
		launch();
		HttpPostUtils.startCounts(context, null);
	}

	@Test
	public void firstLaunchUnpacksOnceAndStoresVersion() throws Exception {
		launch();
		File webcc = new File(files, "webcc");
		assertTrue(webcc.canExecute());
		assertTrue(new File(files, "www/index.html").isFile());
		assertEquals(4, new BinIO(context).oldVersion());

		// The second launch sees the stored version 4 and doesn't unpack again, so the deleted
		// webcc stays missing.
		assertTrue(webcc.delete());
		launch();
		assertFalse(webcc.exists());
	}

	@Test
	public void failedUnpackStoresNoVersionAndIsRetried() throws Exception {
		BinIO binIO = new BinIO(context);
		// Both calls must return false on missing assets rather than throw.
		assertFalse(binIO.unpackSingleFile("bin", "missing", files.getPath()));
		assertFalse(binIO.openAssets("missing", "", files.getPath()));

		File webcc = new File(files, "webcc");
		// A directory at files/webcc can't be overwritten with the file, so the unpack fails. In
		// that case no version may be stored and www must not be unpacked.
		assertTrue(webcc.mkdirs());
		launch();
		assertEquals(0, binIO.oldVersion());
		assertFalse(new File(files, "www").exists());

		// With the blocker gone and the stored version still 0, the next launch must retry the
		// unpack and store 4.
		assertTrue(webcc.delete());
		launch();
		assertTrue(webcc.isFile());
		assertEquals(4, binIO.oldVersion());
	}

	@Test
	public void repeatedMenuKeyIsSwallowed() throws Exception {
		GameNewsActivity activity = launch().get();
		// The last KeyEvent argument is the repeat count: the first MENU press (0) passes, a
		// repeat (1) is consumed, and a repeat of another key passes.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU, 0)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU, 1)));
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1)));
	}
}
