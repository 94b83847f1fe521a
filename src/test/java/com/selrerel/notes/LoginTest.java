/*
 * Logs user 1 out through the user list, then starts a new dashboard from the launcher intent. The
 * first dashboard started nothing, while the new one at once sends the user to UserList.
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.idle;
import static com.selrerel.notes.Screens.launcher;
import static com.selrerel.notes.Screens.next;
import static com.selrerel.notes.Screens.startApp;
import static com.selrerel.notes.Screens.startDashboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login check: a user who logged out in the user list is sent there by the next screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void loggedOutUserIsSentToUserList() {
		dashboard dash = startApp().get();
		assertNull(shadowOf(dash).getNextStartedActivity()); // user 1 is logged in

		dash.getGDActionBar().getChildAt(1).performClick(); // user profiles
		Intent toUsers = next(dash);
		UserList users = Robolectric.buildActivity(UserList.class, toUsers).setup().get();
		users.findViewById(R.id.LogoutButton).performClick();
		// Lets the logout finish before the next dashboard checks who is logged in.
		idle();

		// A new dashboard, as a tap on the launcher icon would start one, runs the check again.
		dash = startDashboard(launcher()).get();
		assertEquals(UserList.class.getName(), next(dash).getComponent().getClassName());
	}
}
