package com.selrerel.notes;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZzScratchCoreTest {
	@Test
	public void prefs() {
		Preferences p = Robolectric.buildActivity(Preferences.class, new Intent(RuntimeEnvironment.getApplication(), Preferences.class)).setup().get();
		for (String k : new String[]{"dbOnSDCard","autoSaveNotes","notes_TransformNumbersToLinks","notelist_show_folder_label","notelist_time_label","miscellaneous_advertising_bannermode","miscellaneous_allow_analytics_tracking","theme","notes_ShowRelatedNotes"})
			System.out.println("PREF " + k + " " + p.findPreference(k) + " enabled=" + p.findPreference(k).isEnabled() + " summary=" + p.findPreference(k).getSummary());
		com.selrerel.notes.utils.Preferences up = BiNApplication.getPreferences(p);
		System.out.println("PREF vals " + up.GetActiveUserId() + " " + up.GetActiveUsername() + " " + com.selrerel.notes.utils.Preferences.GetRootDirectory(p) + " " + com.selrerel.notes.utils.Preferences.GetDatabaseLocation(p) + " rowh=" + up.new Appearance().GetNoteRowHeight());
	}
}
