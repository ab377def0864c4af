/*
 * Stand-in for the insurer's customer and agents' portal (and the licence gate the reports ask
 * first), which can't be had here. A small HTTPS server of this project's own: it serves the pages
 * Html.ForAll's steps look for, computed from stubs/portal-data.txt and what was posted. The gate
 * always refuses. Started by the tests and by the start class; its certificate is made by the
 * build (target/stub.p12), and the app's JVM trusts it through javax.net.ssl.trustStore.
 */
package portalstub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PortalStub {
	static final int PAGE_SIZE = 10;

	private final ServerSocket server;
	private final List<String[]> data = new ArrayList<String[]>();
	private final Map<String, Session> sessions = new HashMap<String, Session>();

	/** One request, and the answer to it. */
	private static class Exchange {
		String method, path, cookies = "", page, setCookie;
		byte[] body = new byte[0];
	}

	private static class Session {
		String token, user;
		List<String> rows = new ArrayList<String>();
		String header = "", marker = "";
	}

	/** Starts the stand-in on this machine's loopback; port 0 picks a free port. */
	public static PortalStub start(int port) throws Exception {
		return new PortalStub(port, System.getProperty("stub.store", "target/stub.p12"),
				System.getProperty("stub.data", "stubs/portal-data.txt"));
	}

	public static void main(String[] args) throws Exception {
		PortalStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
		System.out.println("portal stand-in on https://localhost:" + stub.port());
		Thread.currentThread().join();
	}

	PortalStub(int port, String store, String dataFile) throws Exception {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8))
			if (line.trim().length() > 0 && !line.startsWith("#")) data.add(line.split("\\|"));
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(store);
		keyStore.load(in, password);
		in.close();
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		server = ssl.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName("localhost"));
		Thread accept = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket socket = server.accept();
					new Thread(() -> serve(socket)).start();
				} catch (IOException e) {
					// closed
				}
			}
		}, "portal stand-in");
		accept.setDaemon(true);
		accept.start();
	}

	public int port() {
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
	}

	/** Reads one HTTP/1.1 request, answers it and closes the connection. */
	private void serve(Socket socket) {
		try (Socket s = socket) {
			InputStream in = new BufferedInputStream(s.getInputStream());
			Exchange ex = new Exchange();
			String[] request = line(in).split(" ");
			ex.method = request[0];
			ex.path = request[1].split("\\?")[0];
			int length = 0;
			for (String header = line(in); header.length() > 0; header = line(in)) {
				String name = header.substring(0, header.indexOf(':')).trim().toLowerCase();
				String value = header.substring(header.indexOf(':') + 1).trim();
				if (name.equals("content-length")) length = Integer.parseInt(value);
				if (name.equals("cookie")) ex.cookies = ex.cookies + ";" + value;
			}
			// Only a body sized by Content-Length is read here, so a request sent with chunked
			// transfer coding arrives with an empty body. An HTTP/1.1 server is required to decode
			// chunked bodies.
			ex.body = in.readNBytes(length);
			try {
				answer(ex);
			} catch (Exception e) {
				send(ex, "<html><body>Server Error</body></html>", null);
			}
			byte[] body = ex.page.getBytes(StandardCharsets.UTF_8);
			String head = "HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + body.length
					+ "\r\nConnection: close\r\n" + (ex.setCookie != null ? "Set-Cookie: " + ex.setCookie + "\r\n" : "") + "\r\n";
			OutputStream out = s.getOutputStream();
			out.write(head.getBytes(StandardCharsets.US_ASCII));
			out.write(body);
			out.flush();
		} catch (Exception e) {
			// the client went away
		}
	}

	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c != -1 && c != '\n'; c = in.read())
			if (c != '\r') line.write(c);
		return line.toString(StandardCharsets.ISO_8859_1);
	}

	private void answer(Exchange ex) {
		String path = ex.path;
		Map<String, String> form = parse(new String(ex.body, StandardCharsets.UTF_8));
		boolean post = ex.method.equals("POST");
		if (path.equals("/gate")) {
			send(ex, "<html><body><h1>Service not renewed</h1><p>Please renew your service to use this report.</p></body></html>", null);
			return;
		}
		if (path.equals("/nav")) {
			send(ex, navPage(), null);
			return;
		}
		if (path.equals("/locate/branches")) {
			send(ex, branchPage(form.getOrDefault("branchCode", "")), null);
			return;
		}
		if (path.equals("/locate/doctors")) {
			send(ex, doctorPage(form.getOrDefault("city", "")), null);
			return;
		}
		if (path.equals("/portal/login") && !post) {
			Session s = new Session();
			s.token = UUID.randomUUID().toString();
			String sid = UUID.randomUUID().toString();
			synchronized (sessions) {
				sessions.put(sid, s);
			}
			send(ex, "<html><body><div>Customers' Portal / Agents' Portal / <br></div><form method='post' action='/portal/login'>"
					+ "<input type=\"hidden\" name=\"session\" value=\"" + s.token + "\" />"
					+ "<input name='username' /><input type='password' name='password' /></form></body></html>",
					"SID=" + sid + "; Path=/");
			return;
		}
		Session s = session(ex);
		if (s == null) {
			send(ex, "<html><body>Your session has expired. Please log in again.</body></html>", null);
			return;
		}
		if (path.equals("/portal/login")) {
			String[] user = find("user", form.getOrDefault("username", ""));
			if (!form.getOrDefault("session", "").equals(s.token) || user == null
					|| !user[2].equals(form.getOrDefault("password", ""))) {
				send(ex, "<html><body><span class='err'>Invalid UserName/Password...</span></body></html>", null);
				return;
			}
			s.user = user[1];
			send(ex, "<html><body><strong> Welcome " + user[3] + "</strong></body></html>", null);
			return;
		}
		if (s.user == null) {
			send(ex, "<html><body>Please log in first.</body></html>", null);
			return;
		}
		if (path.equals("/portal/policies") && !post) {
			send(ex, "<html><body><form method='post'><strong>DOC BETWEEN:</strong><input name='fromDate' /> and <input name='toDate' /></form></body></html>", null);
		} else if (path.equals("/portal/policies")) {
			s.rows.clear();
			s.header = "<tr><th><label>S.NO</label></th><th><label>POLICY NO</label></th><th><label>PLAN</label></th>"
					+ "<th><label>SUM ASSURED</label></th><th><label>MODE</label></th><th><label>COMMENCEMENT DATE</label></th></tr>";
			s.marker = "";
			for (String[] p : data)
				if (p[0].equals("policy") && p[1].equals(s.user) && between(p[7], form.get("fromDate"), form.get("toDate")))
					s.rows.add(cells(s.rows.size() + 1, p[2], p[4], p[5], p[6], p[7]));
			send(ex, s.rows.isEmpty() ? "<html><body>No Record Found</body></html>" : listPage(s, 1), null);
		} else if (path.equals("/portal/lapsed") && !post) {
			s.rows.clear();
			s.header = "<tr><th>S.NO</th><th>POLICY NO</th><th>NAME</th><th>PREMIUM</th><th>FUP</th><th>MODE</th><th>NET PREMIUM</th><th>LOST COMMISSION</th></tr>";
			s.marker = "<span class='title'>Revival Quote</span>";
			for (String[] p : data)
				if (p[0].equals("policy") && p[1].equals(s.user) && p[10].equals("LAPSED")) {
					// net of the 3.09% service tax in the premium; the agent's commission on it is 5%
					long net = Math.round(Integer.parseInt(p[8]) / 1.0309);
					s.rows.add(cells(s.rows.size() + 1, p[2], p[3], p[8], p[9], p[6], String.valueOf(net),
							String.valueOf(Math.round(net * 0.05))));
				}
			send(ex, s.rows.isEmpty() ? "<html><body>No Record Found</body></html>" : listPage(s, 1), null);
		} else if (path.equals("/portal/agents") && !post) {
			send(ex, "<html><body><form method='post'>Type Agency code/name of Agent to search <input name='search' /></form></body></html>", null);
		} else if (path.equals("/portal/agents")) {
			s.rows.clear();
			s.header = "<tr><th>AGENCY CODE</th><th>NAME</th><th>DATE OF APPOINTMENT</th><th>BRANCH</th><th>CLUB</th><th>LICENCE EXPIRY</th></tr>";
			s.marker = "<span class='title'>List of Agents</span>";
			String search = form.getOrDefault("search", "ALL").toLowerCase();
			for (String[] a : data)
				if (a[0].equals("agent") && a[1].equals(s.user)
						&& (search.equals("all") || a[2].toLowerCase().contains(search) || a[3].toLowerCase().contains(search)))
					s.rows.add(cells(0, a[2], a[3], a[4], a[5], a[6], a[8]));
			send(ex, listPage(s, 1), null);
		} else if (path.equals("/portal/licences") && !post) {
			send(ex, "<html><body><form method='post'><b>From Date:</b><input name='fromDate' /><b>To Date:</b><input name='toDate' /></form></body></html>", null);
		} else if (path.equals("/portal/licences")) {
			StringBuilder rows = new StringBuilder();
			for (String[] a : data)
				if (a[0].equals("agent") && a[1].equals(s.user) && between(a[8], form.get("fromDate"), form.get("toDate")))
					rows.append(cells(0, a[2], a[3], a[8], a[6], a[7]));
			send(ex, rows.length() == 0 ? "<html><body>No License is Expiring between entered dates</body></html>"
					: "<html><body><table><tr><th>AGENCY CODE</th><th>NAME</th><th>LICENCE EXPIRY</th><th>CLUB CODE</th><th>Club Description</th></tr>"
							+ rows + "</table></body></html>", null);
		} else if (path.endsWith("/page")) {
			int page = Integer.parseInt(form.getOrDefault("page", "1"));
			send(ex, listPage(s, page), null);
		} else {
			send(ex, "<html><body>Page not found</body></html>", null);
		}
	}

	private Session session(Exchange ex) {
		synchronized (sessions) {
			for (String cookie : ex.cookies.split(";\\s*"))
				if (cookie.startsWith("SID=") && sessions.containsKey(cookie.substring(4)))
					return sessions.get(cookie.substring(4));
		}
		return null;
	}

	/** Page n of the session's last list, with "Page n of m" when it has more than one. */
	private String listPage(Session s, int n) {
		int pages = Math.max(1, (s.rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		if (n < 1 || n > pages) return "<html><body>No Record Found</body></html>";
		StringBuilder sb = new StringBuilder("<html><body>" + s.marker + "<table>" + s.header);
		for (int i = (n - 1) * PAGE_SIZE; i < Math.min(s.rows.size(), n * PAGE_SIZE); i++) sb.append(s.rows.get(i));
		sb.append("</table>");
		if (pages > 1) sb.append("<div class='pager'>Page ").append(n).append(" of ").append(pages).append("</div>");
		return sb.append("</body></html>").toString();
	}

	/** A data row; a serial number of 0 leaves it out. */
	private static String cells(int serial, String... values) {
		StringBuilder sb = new StringBuilder("<tr class=\"data\">");
		if (serial > 0) sb.append("<td>").append(serial).append("</td>");
		for (String v : values) sb.append("<td>").append(v).append("</td>");
		return sb.append("</tr>\n").toString();
	}

	private String navPage() {
		StringBuilder sb = new StringBuilder("<html><body><h3>NAV FOR THE DATE "
				+ new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + "</h3><table><tr><th>FUND</th><th>NAV</th></tr>");
		for (String[] f : data)
			if (f[0].equals("fund")) sb.append("<tr><td>").append(f[1]).append("</td><td>").append(f[2]).append("</td></tr>");
		return sb.append("</table></body></html>").toString();
	}

	private String branchPage(String code) {
		for (String[] b : data)
			if (b[0].equals("branch") && b[1].equalsIgnoreCase(code.trim()))
				return "<html><body><table><tr><td>Branch Code</td><td>" + b[1] + "</td></tr><tr><td>Name</td><td>" + b[2]
						+ "</td></tr><tr><td>Address</td><td>" + b[3] + "</td></tr><tr><td>Phone</td><td>" + b[4]
						+ "</td></tr></table></body></html>";
		return "<html><body>No Data Exists for the String you had queried for</body></html>";
	}

	private String doctorPage(String city) {
		StringBuilder sb = new StringBuilder();
		for (String[] d : data)
			if (d[0].equals("doctor") && d[1].equalsIgnoreCase(city.trim()))
				sb.append("<tr><td>").append(d[2]).append("</td><td>").append(d[3]).append("</td><td>").append(d[4]).append("</td></tr>");
		if (sb.length() == 0) return "<html><body>Details are not available for " + city + "</body></html>";
		return "<html><body><h3>Doctors at " + city + "</h3><table>" + sb + "</table></body></html>";
	}

	private String[] find(String kind, String id) {
		for (String[] r : data)
			if (r[0].equals(kind) && r[1].equals(id)) return r;
		return null;
	}

	private static boolean between(String date, String from, String to) {
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		try {
			Date d = f.parse(date);
			return !d.before(f.parse(from)) && !d.after(f.parse(to));
		} catch (ParseException | NullPointerException e) {
			return false;
		}
	}

	private static Map<String, String> parse(String body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}

	private static void send(Exchange ex, String page, String cookie) {
		ex.page = page;
		ex.setCookie = cookie;
	}
}
