/*
 * Builds the settings screen from the setting XML resource and makes this activity the listener
 * for its preferences. onCreate adds the XML first, and preferenceInit then looks up each
 * preference by its string-resource key, so each key used there must exist in that XML. The change
 * listener accepts every new value, and the click listener marks every click as handled. Only the
 * update entry logs its click.
 */
package com.privaria.project.gamenews.ui;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;

import com.privaria.project.gamenews.R;

public class SettingActivity extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener,Preference.OnPreferenceClickListener 
    {
	
	private  String browseModeKey;
	private CheckBoxPreference browseModeCheckBoxPreference;
	private String imageLoadModeKey;
	private ListPreference imageLoadModeListPreference;
	private String brightnessControlKey;
	private String fontsControlKey;
	private ListPreference fontsControlListPreference;
	private String guideKey;
	private Preference guidePreference;
	private String nightModeKey;
	private CheckBoxPreference nightModeCheckBoxPreference;
	private String updateKey;
	private Preference updatePreference;
	private String aboutKey;
	private Preference aboutPreference;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before preferenceInit, because findPreference only finds preferences that
		// have already been added.
		addPreferencesFromResource(R.xml.setting);
		preferenceInit();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		Log.d("gamenews_dev", getLocalClassName() + "  onDestroy()");
		super.onDestroy();		
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// newValue must be non-null here; a check box passes a Boolean and a list passes a String.
		Log.d("gamenews_dev", "preference is changed   " + newValue.getClass().getName());
		
				
		// Returning true lets the new value be saved.
		return true;
	}
	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		if(preference.getKey().equals(updateKey))
		{
			Log.d("gamenews_dev", "update preference is clicked");
			
		}
		
		// Returning true marks the click as handled for the guide, update and about entries alike.
		return true;
	}
	public void setBrightness(float b)
	{
		// Setting the attributes back on the window applies the brightness; b runs from 0 to 1,
		// and a negative value falls back to the user's default.
		WindowManager.LayoutParams lp  = this.getWindow().getAttributes();
		lp.screenBrightness = b;
		this.getWindow().setAttributes(lp);
	}
	
			private void preferenceInit()
			{
				browseModeKey = getResources().getString(R.string.browse_mode_key);
				// The casts assume these keys name a check box and a list in the XML; a key that
				// is missing gives null, and registering the listener then fails.
				browseModeCheckBoxPreference=(CheckBoxPreference)findPreference(browseModeKey);
				browseModeCheckBoxPreference.setOnPreferenceChangeListener(this);
				imageLoadModeKey = getResources().getString(R.string.image_load_mode_key);
				imageLoadModeListPreference = (ListPreference)findPreference(imageLoadModeKey);
				imageLoadModeListPreference.setOnPreferenceChangeListener(this);
				
				// For brightness only the key string is read; no preference or listener is
				// attached.
				brightnessControlKey = getResources().getString(R.string.brightness_control_key);
				
				fontsControlKey = getResources().getString(R.string.fonts_control_key);
				fontsControlListPreference = (ListPreference)findPreference(fontsControlKey);
				fontsControlListPreference.setOnPreferenceChangeListener(this);
				guideKey = getResources().getString(R.string.guide_key);
				guidePreference = findPreference(guideKey);
				guidePreference.setOnPreferenceClickListener(this);	
				nightModeKey = getResources().getString(R.string.night_mode_key);
				nightModeCheckBoxPreference = (CheckBoxPreference)findPreference(nightModeKey);
				nightModeCheckBoxPreference.setOnPreferenceChangeListener(this);
				updateKey = getResources().getString(R.string.update_key);
				updatePreference = findPreference(updateKey);
				updatePreference.setOnPreferenceClickListener(this);
				aboutKey = getResources().getString(R.string.about_key);
				aboutPreference = findPreference(aboutKey);
				aboutPreference.setOnPreferenceClickListener(this);
			
				
			}
}
