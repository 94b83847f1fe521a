// Stand-in for ACRA's CrashReportingApplication (no registry serves this version): an Application whose
// subclass names the crash report form. This stand-in collects and sends nothing.
package org.acra;

import android.app.Application;

public abstract class CrashReportingApplication extends Application {

	/** The key of the form crash reports would go to. */
	public abstract String getFormId();
}
