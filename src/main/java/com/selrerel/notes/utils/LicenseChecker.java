/*
 * Checks whether a separate licensing app is installed and whether it reports a full license. It
 * first resolves the licenses query action among installed activities, then queries that app's
 * content provider for a full-license row.
 */
package com.selrerel.notes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public class LicenseChecker extends Activity{
	/**
	 * Static, so every instance shares the last activity passed to the constructor; the static
	 * methods below take their own activity instead.
	 */
	private static Activity thisActivity;
	  public LicenseChecker( Activity activity) {
		  thisActivity = activity;
	  }
	  
	    public static boolean isIntentAvailable(
	    Context context, String action) {
	        final PackageManager packageManager = context.getPackageManager();
	        final Intent intent = new Intent(action);
	        List<ResolveInfo> list =
	        packageManager.queryIntentActivities(intent,
	        PackageManager.MATCH_DEFAULT_ONLY);
	        // True when at least one installed activity can handle the action as a default match.
	        return list.size() > 0;
	    }	
	    
	    public static boolean isFullKeyAvailable(Activity thisActivity,
	    	    Context context) {
		    Uri ALL_NOTES_LICENSES_URI = 
		    			Uri.parse("content://com.selrerel.licenses/notes");
	    	
	    	    // The licenses projection
	    	    String[] LICENSES_PROJECTION = new String[]
	    	            {
	    	    		"_id", 
	    	    		"licenseEncrypted", 
	    	            };

	    	        // The provider is queried only when the query action resolves; managedQuery
	    	        // ties the cursor to the activity's lifecycle, and any row at all counts as a
	    	        // full license.
	    	        if (isIntentAvailable(thisActivity.getBaseContext(), "com.selrerel.licenses.QUERY")) { 
	    	    		Uri uri = Uri.withAppendedPath(ALL_NOTES_LICENSES_URI, "full");
	    	    		Cursor mCursor = thisActivity.managedQuery(uri, LICENSES_PROJECTION, null, null, null);
	    	    		if (mCursor.moveToFirst()) {
	    	    			return true;
	    	    			}
	    	        }
	    	    return false;
	    	}	
	    
	    public static boolean isbLicensedAvailable(Activity thisActivity,Context context) {
	    	        return isIntentAvailable(thisActivity.getBaseContext(), "com.selrerel.licenses.QUERY");
	    }	
	    
}
