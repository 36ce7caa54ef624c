/*
 * Answers the Cordova action "test" by reading a directory string from the first argument and
 * passing it, with 1 and 2, to the native plus method; the reply is an empty JSON object with OK
 * status, switched to ERROR if either step throws.
 */
package com.privaria.project.gamenews.plugins;

import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

public class GameNewsPlugin extends Plugin{

	public static final String ACTION = "test";
	
	@Override
	public PluginResult execute(String action, JSONArray data, String callbackId) {
		PluginResult result=null;
	      JSONObject jsonObj = new JSONObject();
	      if(ACTION.equals(action)){
	      try{
	    	  String dir = data.getString(0);
	        result = new PluginResult(PluginResult.Status.OK, jsonObj);
	        plus(dir, 1, 2, this);
	      }catch(Exception e){
	    	 e.printStackTrace();
	    	 result = new PluginResult(PluginResult.Status.ERROR, jsonObj);
	      }
	     
	    }
		// Null unless action is "test"; ERROR when data has no index 0 or the native call throws.
		return result;
	}

	static{
		// Runs once when the class initializes, so the native library is present before plus can
		// be called.
		System.loadLibrary("mongoose");
	}
	public native int plus(String dir, int num1, int num2, Object data);
}
