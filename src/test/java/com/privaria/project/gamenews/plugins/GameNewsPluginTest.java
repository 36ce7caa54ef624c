/*
 * Calls GameNewsPlugin.execute directly, with no Cordova bridge: "test" with a directory argument
 * must answer OK, an unknown action must answer null, and "test" with an empty argument array must
 * answer ERROR.
 */
package com.privaria.project.gamenews.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameNewsPluginTest {
	private final GameNewsPlugin plugin = new GameNewsPlugin();

	@Test
	public void testActionAnswersOk() {
		PluginResult result = plugin.execute("test", new JSONArray().put("/data/data/com.privaria.project.gamenews/files"), "GameNewsPlugin0");
		assertEquals(PluginResult.Status.OK, result.status);
	}

	@Test
	public void otherActionAnswersNullAndNoArgumentAnError() {
		// Null rather than an ERROR result is how the plugin answers an action it doesn't handle.
		assertNull(plugin.execute("other", new JSONArray().put("dir"), "GameNewsPlugin1"));
		assertEquals(PluginResult.Status.ERROR, plugin.execute("test", new JSONArray(), "GameNewsPlugin2").status);
	}
}
