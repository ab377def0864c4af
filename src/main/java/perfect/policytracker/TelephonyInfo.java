/*
 * Keeps one process-wide TelephonyInfo whose TelephonyManager is replaced from the caller's
 * Context on every getInstance call. It then reads the IMEI of SIM slot index 1 and gives "" when
 * that slot is absent, reports null or reading is refused.
 */
package perfect.policytracker;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the second SIM's IMEI for the registration and transfer requests.
 */
public class TelephonyInfo {

	private static TelephonyInfo telephonyInfo;
	private TelephonyManager telephonyManager;

	public static TelephonyInfo getInstance(Context context) {
		if (telephonyInfo == null) telephonyInfo = new TelephonyInfo();
		telephonyInfo.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyInfo;
	}

	/** The second SIM's IMEI; "" on a single-SIM phone or when it can't be read. */
	public String getImeiSIM2() {
		try {
			// Slots count from 0, so index 1 exists only when at least two phones are reported.
			if (telephonyManager.getPhoneCount() < 2) return "";
			String imei = telephonyManager.getImei(1);
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			return "";
		}
	}
}
