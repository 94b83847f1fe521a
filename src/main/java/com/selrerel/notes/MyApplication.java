/*
 * Application class whose getFormId gives the crash-reporting library its form key.
 */
package com.selrerel.notes;

import org.acra.CrashReportingApplication;

public class MyApplication extends CrashReportingApplication {

    @Override
    public String getFormId() {
        return "YOUR_FORM_KEY";
    }

}
