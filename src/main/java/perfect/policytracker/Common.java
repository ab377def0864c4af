/*
 * Static state and helpers shared by the screens. The message pages are built once at class load.
 * GET fetches a page, and MDS turns step indexes into portal addresses or form field names. CDA
 * pulls the login session value from a page. rows() splits a portal page into cells, which the
 * four *Data formatters turn into table rows, while getNoOfPagesMode reports how many result pages
 * to fetch. ChekValid, CloseMassege and massege cover the validity answer and the dialogs.
 */
package perfect.policytracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * State handed between screens, the pages the WebViews show, and the helpers that several
 * screens share. Every member is static, as the callers use it.
 */
public class Common {

	public static String PolStLo = "";
	public static String pName = "";
	public static int pNo = 0;
	/** Main compares this with == against the literal "Not", so it starts as that literal. */
	public static String CheckMsg = "Not";
	public static String oneTime = "No";

	// values the report screens hand to Html
	public static String Acodes = "", Apass = "", Fdates = "", Tdates = "";
	public static String UserCodes1 = "", UserCodes2 = "", UserCodes3 = "";
	public static String BranchDoc = "", KVC = "", CC = "";

	// the saved profile, read by JeevanArogya.SendSMS
	public static String UName = "", UDeg = "", UAdd = "", UMob = "", UEmail = "";

	/**
	 * The title serves as both the window title and the heading; title and text are inserted as
	 * given.
	 */
	private static String page(String title, String text) {
		return "<html><head><title>" + title + "</title></head><body><center><h3>" + title
				+ "</h3><p>" + text + "</p></center></body></html>";
	}

	public static String internetGone = page("No Internet Connection",
			"Please check your internet connection and try again.");
	public static String TryAgain = page("Please Try Again",
			"The portal did not answer as expected. Please try again after some time.");
	public static String NoRecordFound = page("No Record Found",
			"No record was found for the details given.");
	public static String UserPassNotValid = page("User Name / Password Not Valid",
			"Please save the right portal id and password and try again.");
	public static String NoExpiring = page("No Licence Expiring",
			"No agent's licence expires in the next four months.");
	public static String DocNotFound = page("Doctor Not Found",
			"No doctor is listed for the city given.");
	public static String BraNotFound = page("Branch Not Found",
			"No branch is listed for the code given.");
	public static String LICnoWork = page("Portal Not Working",
			"The insurer's site is not working now. Please try again later.");

	/** HTTP GET of url; the body, or "" when the request fails. */
	public static String GET(String url) {
		StringBuilder sb = new StringBuilder();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each wait at most 10 seconds; a timeout lands in the catch
			// and gives "".
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Lines are joined without their breaks, so rows() patterns, whose "." does not cross
			// line breaks, still match rows the server spreads over several lines.
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) sb.append(line);
			reader.close();
		} catch (Exception e) {
			// Any failure, including an HTTP error status, which makes getInputStream throw, gives
			// "", the same as an empty body.
			return "";
		} finally {
			// Runs on both paths, so the connection is released even after the early return.
			if (conn != null) conn.disconnect();
		}
		return sb.toString();
	}

	/**
	 * Reads the genuine-copy check's answer as Main.JIFace does: "1" asks to renew, "0" or "4" is
	 * the demo version, anything else is not genuine either. None of these makes the copy full,
	 * so PC_D is recorded as "Y" every time.
	 */
	public static String ChekValid(Activity activity, String result) {
		// A null answer counts as empty and falls to the not-genuine message; trimming lets "1\n"
		// still match "1".
		String answer = result == null ? "" : result.trim();
		String msg;
		if (answer.equals("1"))
			msg = "Dear Sir/Mam \n Please renew your services.";
		else if (answer.equals("0") || answer.equals("4"))
			msg = "This is Demo Version..";
		else
			msg = "This copy is not genuine. Please register to use all services.";
		// Written on every path, so PC_D reads "Y" after any call; commit writes before returning.
		SharedPreferences.Editor editor = activity.getSharedPreferences("MyPreferencesFile", 0).edit();
		editor.putString("PC_D", "Y");
		editor.commit();
		return msg;
	}

	/** The exit dialog: yes finishes the activity, no only closes the dialog. */
	public static void CloseMassege(String msg, final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Exit");
		// An empty msg falls back to the default question; a null msg throws.
		builder.setMessage(msg.length() > 0 ? msg : "Do you want to exit?");
		builder.setIcon(R.drawable.alertlogo);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				activity.finish();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/** An alert with the message and OK. */
	public static void massege(String msg, Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Policy Tracker");
		builder.setMessage(msg);
		builder.setIcon(R.drawable.alertlogo);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		builder.create().show();
	}

	// ---------------------------------------------------------------- portal

	/**
	 * The portal's base address: the setting "portal.base", by default the portal stand-in of
	 * stubs/ on this machine.
	 */
	public static String PortalBase = System.getProperty("portal.base", "https://localhost:8443");

	/**
	 * The step addresses, referers and form field names that Html.ForAll and the reports ask for
	 * by index. Entries starting with "/" are addresses under PortalBase; the others are field
	 * names. No path reaches the indexes left empty.
	 */
	private static final String[] STEPS = new String[74];
	static {
		String[][] entries = {
				{"0", "/portal/login"}, {"1", "/portal/"}, {"2", "/portal/login"}, {"3", "/portal/login"},
				{"4", "username"}, {"5", "password"}, {"6", "session"},
				{"7", "/portal/policies"}, {"8", "/portal/home"}, {"9", "/portal/policies"}, {"10", "/portal/policies"},
				{"11", "fromDate"}, {"12", "toDate"}, {"13", "searchType"},
				{"14", "/portal/policies/page"}, {"15", "/portal/policies"}, {"16", "listType"}, {"17", "page"},
				{"18", "/portal/lapsed"}, {"19", "/portal/home"}, {"20", "/portal/lapsed/page"}, {"21", "/portal/lapsed"},
				{"22", "listType"}, {"23", "page"},
				{"36", "/locate/doctors"}, {"37", "/locate/"}, {"38", "city"},
				{"39", "/locate/branches"}, {"40", "/locate/"}, {"41", "branchCode"},
				{"42", "/nav"}, {"43", "/"},
				{"57", "/gate?c="},
				{"58", "/portal/agents"}, {"59", "/portal/home"}, {"60", "/portal/agents"}, {"61", "/portal/agents"},
				{"62", "search"}, {"63", "start"},
				{"64", "/portal/agents/page"}, {"65", "/portal/agents"}, {"66", "listType"}, {"67", "page"},
				{"68", "/portal/licences"}, {"69", "/portal/home"}, {"70", "/portal/licences"}, {"71", "/portal/licences"},
				{"72", "fromDate"}, {"73", "toDate"}};
		// Each pair is an index string and a value; indexes never listed stay null, which MDS
		// turns into "".
		for (String[] e : entries) STEPS[Integer.parseInt(e[0])] = e[1];
	}

	public static String MDS(int n) {
		// Out-of-range or unset indexes give "", which stays "" because it does not start with
		// "/". MDS(7) gives PortalBase + "/portal/policies", while MDS(4) gives "username"
		// unchanged. PortalBase is read on every call.
		String value = n >= 0 && n < STEPS.length && STEPS[n] != null ? STEPS[n] : "";
		return value.startsWith("/") ? PortalBase + value : value;
	}

	/** Hands the value on unchanged. */
	public static String KVS(String value, int n) {
		return value;
	}

	/** The per-session value of the login page, which the login step posts back. */
	public static String CDA(String page) {
		// Needs the name attribute before value, in double quotes; the first match wins, and a
		// page without the field gives "".
		Matcher m = Pattern.compile("name=\"session\" value=\"([^\"]*)\"").matcher(page);
		return m.find() ? m.group(1) : "";
	}

	/** The agents' list shows this many agents a page. */
	static final int AGENTS_PER_PAGE = 10;

	/** The cells of each data row of a portal page. */
	private static List<String[]> rows(String page) {
		List<String[]> rows = new ArrayList<String[]>();
		// Only rows marked exactly class="data" count, so header rows are skipped; the lazy .*?
		// ends each row at its first </tr>.
		Matcher row = Pattern.compile("<tr class=\"data\">(.*?)</tr>").matcher(page);
		while (row.find()) {
			List<String> cells = new ArrayList<String>();
			// Cells are trimmed. A row with fewer cells than a formatter below indexes makes that
			// formatter throw ArrayIndexOutOfBoundsException.
			Matcher cell = Pattern.compile("<td>(.*?)</td>").matcher(row.group(1));
			while (cell.find()) cells.add(cell.group(1).trim());
			rows.add(cells.toArray(new String[0]));
		}
		return rows;
	}

	private static String tableRow(String... cells) {
		StringBuilder sb = new StringBuilder("<tr class='trsty1'>");
		for (String c : cells) sb.append("<td>").append(c).append("</td>");
		return sb.append("</tr>\n").toString();
	}

	/** SN, Policy No., Plan, Sum Ass., Mode, DOC; the portal numbers its rows across pages. */
	public static String TotalPolData(String page) {
		StringBuilder sb = new StringBuilder();
		// The first six cells are copied in order, including the portal's own serial number in
		// cell 0; any further cells are dropped.
		for (String[] c : rows(page)) sb.append(tableRow(c[0], c[1], c[2], c[3], c[4], c[5]));
		return sb.toString();
	}

	/** SN, Policy No., Short Name, Premium, FUP, Mode, Net Premium, Lost Comm. */
	public static String LapsedPolData(String page) {
		StringBuilder sb = new StringBuilder();
		// Eight cells are copied in order, and any further cells are dropped.
		for (String[] c : rows(page)) sb.append(tableRow(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]));
		return sb.toString();
	}

	/**
	 * SN, Agency Code, Name Of Agent, Date Of App., Branch Code, Club Code, License Exp. Date. The
	 * agents' list carries no serial number, so it counts on from the pages before pageNo.
	 */
	public static String TotalAgData(String page, int pageNo) {
		StringBuilder sb = new StringBuilder();
		// Example: pageNo 3 starts sn at 20, so the page's first row is numbered 21, and pageNo 1
		// starts at 0. The portal's cells 0-5 become the columns after SN.
		int sn = (pageNo - 1) * AGENTS_PER_PAGE;
		for (String[] c : rows(page))
			sb.append(tableRow(String.valueOf(++sn), c[0], c[1], c[2], c[3], c[4], c[5]));
		return sb.toString();
	}

	/** SN, Agency Code, Name Of Agent, License Exp. Date, Club Code. */
	public static String LapsedAgData(String page) {
		StringBuilder sb = new StringBuilder();
		// Numbering restarts at 1 on every call, since no page number is passed.
		int sn = 0;
		for (String[] c : rows(page)) sb.append(tableRow(String.valueOf(++sn), c[0], c[1], c[2], c[3]));
		return sb.toString();
	}

	/** The number of result pages: "Page x of n" gives n, a page without it 1. */
	public static int getNoOfPagesMode(String page) {
		Matcher m = Pattern.compile("Page \\d+ of (\\d+)").matcher(page);
		// Only the first "Page x of n" counts. An n of 0 is raised to 1, so the result is never
		// below 1; a number too large for int throws NumberFormatException.
		return m.find() ? Math.max(1, Integer.parseInt(m.group(1))) : 1;
	}
}
