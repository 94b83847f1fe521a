/*
 * Settings screen built from R.xml.preferences that gates several options on the full key and
 * reacts to some changes. onCreate loads defaults and the screen, then enables pro-only entries or
 * disables them with explanatory summaries, depending on the license result; after that it
 * disables the SD-card database option and the advertising list in both cases. The change listener
 * is registered in onResume and removed in onPause, and onPause also finishes the activity, so
 * leaving the screen ends it. onSharedPreferenceChanged handles two checkbox keys: the database
 * location toggle, which stores a path and shows it in a toast, and the analytics toggle, which
 * sends an event.
 */
package com.selrerel.notes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.UsageTracker;

import java.io.File;

public class Preferences extends PreferenceActivity 
									implements SharedPreferences.OnSharedPreferenceChangeListener {
	private LicenseChecker lc;
	private Boolean isFullKeyAvailable = false;
	
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		BiNApplication.checkLogin(this);		
		
		UsageTracker.startNewSession(this,this);
		
		lc = new LicenseChecker(this);				
		isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this, this);
		
		// With readAgain false, the XML defaults are written only the first time, so values the
		// user already saved stay.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
		addPreferencesFromResource(R.xml.preferences);
		getPreferenceScreen().getSharedPreferences();		
		
		// These keys and casts must match the entries in R.xml.preferences; a missing key gives
		// null and the setEnabled calls below would fail.
		CheckBoxPreference dbOnSDCard = (CheckBoxPreference) findPreference("dbOnSDCard");
		
		CheckBoxPreference autoSaveNotes = (CheckBoxPreference) findPreference("autoSaveNotes");
		
		CheckBoxPreference transformNumbersToLinks = (CheckBoxPreference) findPreference("notes_TransformNumbersToLinks");
		CheckBoxPreference showFolderLabelInNotesList = (CheckBoxPreference) findPreference("notelist_show_folder_label");
		ListPreference dateTimeLabelInNotesList = (ListPreference) findPreference("notelist_time_label");
		
		ListPreference advertisingModeList = (ListPreference) findPreference("miscellaneous_advertising_bannermode");
		
		if (isFullKeyAvailable) {
			//Full Key
			dbOnSDCard.setEnabled(true);
			autoSaveNotes.setEnabled(true);
			transformNumbersToLinks.setEnabled(true);
			showFolderLabelInNotesList.setEnabled(true);
			dateTimeLabelInNotesList.setEnabled(true);
			advertisingModeList.setEnabled(false);	
		} else {
			//Demo Key			
			dbOnSDCard.setSummaryOff(R.string.Preferences_moving_db_to_sd_card_is_only_for_pro_version);
			dbOnSDCard.setEnabled(false);
			// setChecked also saves false for autoSaveNotes; the change listener is not registered
			// yet in onCreate, so no change callback fires.
			autoSaveNotes.setChecked(false);
			autoSaveNotes.setSummaryOff(R.string.Preferences_only_available_in_pro_version);
			autoSaveNotes.setEnabled(false);
			
			transformNumbersToLinks.setSummaryOn(R.string.preference_note_numbers_to_links_pro_version_only);
			transformNumbersToLinks.setEnabled(false);
			showFolderLabelInNotesList.setSummaryOff(R.string.preference_notelist_show_folder_label_pro_version_only);
			showFolderLabelInNotesList.setEnabled(false);
			dateTimeLabelInNotesList.setSummary(R.string.preference_notelist_time_label_pro_version_only);
			dateTimeLabelInNotesList.setEnabled(false);
			
			advertisingModeList.setEnabled(true);
		}
				
		// These lines run after the license branch, so their values replace whatever the branch
		// set for these two entries.
		dbOnSDCard.setEnabled(false);
		dbOnSDCard.setSummary(R.string.Preferences_moving_db_to_sd_card_not_yet_available);
		dbOnSDCard.setSummaryOn(R.string.Preferences_moving_db_to_sd_card_not_yet_available);
		dbOnSDCard.setSummaryOff(R.string.Preferences_moving_db_to_sd_card_not_yet_available);
		
		advertisingModeList.setEnabled(false);
	}		

	@Override
	protected void onPause() {
		UsageTracker.dispatch(getBaseContext());
		// Removed here to pair with registration in onResume; the activity then finishes, so the
		// screen does not stay on the back stack.
		getPreferenceScreen().getSharedPreferences()
			.unregisterOnSharedPreferenceChangeListener(this);
		
		//Finish Activity		
		this.finish();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
		
		UsageTracker.trackPageView(getBaseContext(), "/Preferences");
		UsageTracker.dispatch(getBaseContext());	
		
		BiNApplication.checkLogin(this);
		// Registered only while the screen is in the foreground, so changes are handled only then.
		getPreferenceScreen().getSharedPreferences()
			.registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		
		UsageTracker.stopSession(getBaseContext());
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {		
		// Keys not on this screen give null, which fails the instanceof test and is ignored.
		Preference pref = findPreference(key);        
		
		if (pref instanceof CheckBoxPreference) {
			if (pref.getKey().equals("dbOnSDCard")) {
				String packageName = getApplicationContext().getPackageName();
				String internalLocation = "/data/data/" + packageName + "/databases/";
				
				if (((CheckBoxPreference) pref).isChecked()) {					
					// Builds <external storage>/Android/data/<package>/databases/ as the new
					// location.
					String sdCardLocation = 
							new StringBuilder(
									Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()).append(File.separator)
									.append("Android/data/")
									.append(packageName)
									.append("/databases/").toString();
					BiNApplication.getPreferences(getApplicationContext()).SetDatabaseLocation(sdCardLocation);
					// The toast reads the location back through the utils Preferences class, so it
					// shows the stored value.
					Toast.makeText(
							this,
							new StringBuilder(
									getString(R.string.Preferences_copying_database_to))
									.append(
									com.selrerel.notes.utils.Preferences.GetDatabaseLocation(getApplicationContext()))
							.toString(),
					Toast.LENGTH_LONG).show();
				} else {
					String defaultLocation = "/data/data/" + packageName + "/databases/";
					BiNApplication.getPreferences(getApplicationContext()).SetDatabaseLocation(defaultLocation);
					Toast.makeText(this, 
							new StringBuilder(
							getString(R.string.Preferences_copying_database_to))
							.append(com.selrerel.notes.utils.Preferences.GetDatabaseLocation(getApplicationContext()))
					.toString(),
					Toast.LENGTH_LONG).show();
				}
			}
			
			// An event is sent in both states, labeled Enabled or Disabled with value 1, and
			// dispatched at once.
			if (pref.getKey().equals("miscellaneous_allow_analytics_tracking")) {
				if (((CheckBoxPreference) pref).isChecked()) {
					UsageTracker.trackEvent(getBaseContext(), "Preferences", "Analytics/Usage Tracking", "Enabled", 1);
					UsageTracker.dispatch(getBaseContext());	
				} else {
					UsageTracker.trackEvent(getBaseContext(), "Preferences", "Analytics/Usage Tracking", "Disabled", 1);
					UsageTracker.dispatch(getBaseContext());
				}
			}
		}
	}
}
