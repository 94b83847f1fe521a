package com.selrerel.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The login check: a user who logged out in the user list is sent there by the next screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void loggedOutUserIsSentToUserList() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		dashboard dash = startDashboard();
		assertNull(shadowOf(dash).getNextStartedActivity()); // user 1 is logged in

		dash.getGDActionBar().getChildAt(1).performClick(); // user profiles
		Intent toUsers = shadowOf(dash).getNextStartedActivity();
		UserList users = Robolectric.buildActivity(UserList.class, toUsers).setup().get();
		users.findViewById(R.id.LogoutButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		dash = startDashboard();
		assertEquals(UserList.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
	}

	private dashboard startDashboard() {
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		dashboard d = Robolectric.buildActivity(dashboard.class, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return d;
	}
}
