/*
 * Checks SettingActivity's preference screen. The activity must be the change listener for both
 * check boxes and both lists, and every change must reach the default SharedPreferences. The
 * guide, update and about entries must have click listeners that report the click as handled, and
 * setBrightness must set the window's screenBrightness. JUnit builds a new instance, and so a
 * fresh activity, for every test.
 */
package com.privaria.project.gamenews.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.privaria.project.gamenews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
	/**
	 * The same store that the preferences persist their values to.
	 */
	private final SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(activity);

	private Preference find(int keyId) {
		return activity.findPreference(activity.getString(keyId));
	}

	@Test
	public void checkBoxChangesAreStored() {
		for (int keyId : new int[] {R.string.browse_mode_key, R.string.night_mode_key}) {
			CheckBoxPreference checkBox = (CheckBoxPreference) find(keyId);
			assertSame(activity, checkBox.getOnPreferenceChangeListener());
			// Passes only if the box starts unchecked and the activity's onPreferenceChange
			// returns true; a false return would block both the toggle and the stored value.
			checkBox.performClick(activity.getPreferenceScreen());
			assertTrue(stored.getBoolean(checkBox.getKey(), false));
		}
	}

	@Test
	public void listChangesAreStored() {
		for (int keyId : new int[] {R.string.image_load_mode_key, R.string.fonts_control_key}) {
			ListPreference list = (ListPreference) find(keyId);
			assertSame(activity, list.getOnPreferenceChangeListener());
			list.performClick(activity.getPreferenceScreen());
			// The list's dialog is shown only after the looper runs.
			shadowOf(Looper.getMainLooper()).idle();
			// Picks the third entry (index 2), so each list needs at least three entries.
			shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
			// Runs the click's posted work, which closes the dialog and sets and stores the value.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(list.getEntryValues()[2], stored.getString(list.getKey(), null));
		}
	}

	@Test
	public void guideUpdateAndAboutClicksAreHandled() {
		for (int keyId : new int[] {R.string.guide_key, R.string.update_key, R.string.about_key}) {
			Preference preference = find(keyId);
			// Calls the listener directly instead of clicking; true means handled. What each click
			// then opens isn't checked.
			assertTrue(preference.getOnPreferenceClickListener().onPreferenceClick(preference));
		}
	}

	@Test
	public void setBrightnessSetsTheWindowBrightness() {
		activity.setBrightness(0.5f);
		// A delta of 0 demands exactly 0.5.
		assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0f);
	}
}
