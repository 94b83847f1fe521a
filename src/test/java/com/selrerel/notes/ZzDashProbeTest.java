package com.selrerel.notes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class ZzDashProbeTest {
	@Test public void probe() {
		System.out.println("TARGET=" + RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion);
	}
}
