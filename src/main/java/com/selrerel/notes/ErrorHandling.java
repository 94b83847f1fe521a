/*
 * Shows an error message to the user as a long-duration toast in the given context.
 */
package com.selrerel.notes;

import android.content.Context;
import android.widget.Toast;

public class ErrorHandling {
    public static void ShowErrorMessage(Context context, String errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
    }
}
