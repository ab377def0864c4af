/*
 * The phone's part, which Robolectric stands in for here: the READ_PHONE_STATE grant, a device id
 * and two IMEIs on the TelephonyManager, and the portal stand-in of stubs/ on this machine, which
 * Common.PortalBase is pointed at. The start and the tests use it; the app holds none of it.
 */
package perfect.policytracker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import portalstub.PortalStub;

public class Phone {
	public static final String DEVICE_ID = "358240051111110";
	public static final String IMEI2 = "358240051111128";
	/**
	 * Kept across calls, so one server answers every test in this JVM; startPortal creates it only
	 * on the first call.
	 */
	private static PortalStub portal;

	public static void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setDeviceId(DEVICE_ID);
		// Two IMEI slots, with slot 0 equal to the device id, so getDeviceId and getImei(0) report
		// the same number.
		shadowOf(telephony).setPhoneCount(2);
		shadowOf(telephony).setImei(0, DEVICE_ID);
		shadowOf(telephony).setImei(1, IMEI2);
	}

	public static void startPortal() throws Exception {
		if (portal == null) portal = PortalStub.start(0);
		// Set again on every call, because the port is picked by the system when start is given 0
		// and is known only after the server opens.
		Common.PortalBase = "https://localhost:" + portal.port();
	}
}
