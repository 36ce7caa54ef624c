/* Stand-in for Cordova 2.x's Plugin, which no registry reached here serves: the call that Cordova makes. */
package org.apache.cordova.api;

import org.json.JSONArray;

public abstract class Plugin {
	public abstract PluginResult execute(String action, JSONArray args, String callbackId);
}
