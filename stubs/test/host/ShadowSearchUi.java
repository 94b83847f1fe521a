// Host stand-in for the device's search UI (the system search dialog behind SearchManager.startSearch), which
// Robolectric lacks (its SearchManager finds no searchable and shows nothing). Asked to search from an activity,
// it looks up the searchable activity as the system does: the activity itself when it has android.app.searchable
// meta-data, else the one its android.app.default_searchable meta-data names, and tells which one it opened for.
// A test uses it with @Config(shadows = ShadowSearchUi.class).
package host;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSearchManager;

@Implements(SearchManager.class)
public class ShadowSearchUi extends ShadowSearchManager {

	private static ComponentName sOpenFor;

	@Implementation
	protected void startSearch(String initialQuery, boolean selectInitialQuery, ComponentName launchActivity,
			Bundle appSearchData, boolean globalSearch) {
		// The initial query, selectInitialQuery, appSearchData and globalSearch are ignored here,
		// while the system search dialog shows the query and hands the data to the searchable
		// activity.
		ComponentName searchable = searchableFor(launchActivity);
		if (searchable == null) {
			searchable = searchableFor(defaultSearchable(launchActivity));
		}
		sOpenFor = searchable;
	}

	/** The searchable activity the search UI is open for, or null when no search was started. */
	public static ComponentName openFor() {
		return sOpenFor;
	}

	@Resetter
	public static void reset() {
		sOpenFor = null;
	}

	private static ActivityInfo info(ComponentName c) {
		try {
			return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(c, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static ComponentName searchableFor(ComponentName c) {
		ActivityInfo ai = c == null ? null : info(c);
		return ai != null && ai.metaData != null && ai.metaData.getInt("android.app.searchable") != 0 ? c : null;
	}

	private static ComponentName defaultSearchable(ComponentName c) {
		ActivityInfo ai = info(c);
		// Only the activity's meta-data is read here, while the system also falls back to a
		// default_searchable entry in the application's meta-data.
		String name = ai == null || ai.metaData == null ? null : ai.metaData.getString("android.app.default_searchable");
		if (name == null) {
			return null;
		}
		return new ComponentName(c.getPackageName(), name.startsWith(".") ? c.getPackageName() + name : name);
	}
}
