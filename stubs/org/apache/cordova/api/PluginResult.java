/* Stand-in for Cordova 2.x's PluginResult, which no registry reached here serves: a status and its message. */
package org.apache.cordova.api;

import org.json.JSONObject;

public class PluginResult {
	/**
	 * This stub has only two statuses; Cordova's PluginResult.Status also has NO_RESULT,
	 * INVALID_ACTION, JSON_EXCEPTION and others.
	 */
	public enum Status { OK, ERROR }

	public final Status status;
	public final JSONObject message;

	public PluginResult(Status status, JSONObject message) {
		this.status = status;
		this.message = message;
	}
}
