/*
 * Builds a result page address by appending a query to a stored base, one parameter per argument
 * in a fixed order, each value URL-encoded in UTF-8.
 */
package perfect.policytracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the address of a result page.
 */
public class Functionsall {

	/**
	 * base (the stored CodeM2 value) followed by a query that carries every argument by position,
	 * each value URL-encoded as RegForm.encodeParam does.
	 */
	public static String MakeUlr(String type, String ucode, String policyNo, String p1, String p2,
			String p3, String p4, String base, String userCode) {
		// Uses "&" when base already holds a "?", else "?". Example: base "h/r?x=1" with type
		// "BankIFSC" starts "h/r?x=1&type=BankIFSC&ucode=". base itself is not encoded, and a null
		// base throws.
		return base + (base.contains("?") ? "&" : "?") + "type=" + encode(type) + "&ucode=" + encode(ucode)
				+ "&pno=" + encode(policyNo) + "&p1=" + encode(p1) + "&p2=" + encode(p2) + "&p3="
				+ encode(p3) + "&p4=" + encode(p4) + "&uc=" + encode(userCode);
	}

	private static String encode(String value) {
		try {
			// A null value becomes an empty parameter. UTF-8 is a charset every Java platform must
			// support, so the catch does not run in practice.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
