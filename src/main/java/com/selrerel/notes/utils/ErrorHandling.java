/*
 * Shows an error text to the user as a long-duration toast through one static helper, so callers
 * need no instance.
 */
package com.selrerel.notes.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Just a simple utility class to handle errors and display popups regarding those errors.
 * 
 */
public class ErrorHandling {
	/**
	 * Show an error message to the user in a regular toast format.
	 * @param context Context to use when building the toast.
	 * @param errorMsg Error message text string to display to the user.
	 */
	public static void ShowErrorMessage(Context context, String errorMsg) {
		Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();	
	}
}
