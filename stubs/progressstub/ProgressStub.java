/*
 * Stand-in for the app's progress web service, which cannot be had here: a small working
 * replacement on this machine, plain JDK.
 *   POST .../progress        stores the learner's task status, spent time and percent for the appkey
 *   POST .../progress/reset  clears the learner's progress for the appkey
 *   POST (SOAP) getuserProgress  answers the stored progress of the learner named by EmailId
 * Both REST calls check the accesstoken header and answer a new token; a replaced token gets the
 * "Token expired" message, an unknown one "Session expired".
 * Start: java stubs/progressstub/ProgressStub.java PORT SOAP_USER SOAP_PASSWORD EMAIL:TOKEN...
 */
package progressstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ProgressStub {
	static final String SESSION_EXPIRED = "Session expired";
	static final String TOKEN_EXPIRED = "Token expired";
	private static final Pattern TASK = Pattern.compile("\\{[^{}]*\\}");

	private final HttpServer server;
	private final String soapUser;
	private final String soapPassword;
	/** The current token of each learner, by token. */
	private final Map<String, String> learnerByToken = new HashMap<>();
	private final Set<String> replacedTokens = new HashSet<>();
	/** Per learner and appkey: "percent" and each task id's JSON entry. */
	private final Map<String, Map<String, String>> progress = new LinkedHashMap<>();

	/** learners: "email:token" each. */
	public ProgressStub(int port, String soapUser, String soapPassword, String... learners) throws IOException {
		this.soapUser = soapUser;
		this.soapPassword = soapPassword;
		for (String learner : learners) {
			int colon = learner.lastIndexOf(':');
			learnerByToken.put(learner.substring(colon + 1), learner.substring(0, colon));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.endsWith("/progress") || path.endsWith("/progress/reset")) {
				reply(exchange, 200, "application/json", rest(exchange, path.endsWith("/reset"), body));
			} else {
				soap(exchange, body);
			}
		} catch (Exception e) {
			reply(exchange, 500, "text/plain", String.valueOf(e));
		}
	}

	private String rest(HttpExchange exchange, boolean reset, String body) {
		String token = String.valueOf(exchange.getRequestHeaders().getFirst("accesstoken"));
		String email = learnerByToken.get(token);
		if (email == null) {
			return "{\"error\":true,\"message\":\""
					+ (replacedTokens.contains(token) ? TOKEN_EXPIRED : SESSION_EXPIRED) + "\"}";
		}
		String key = email + "\n" + exchange.getRequestHeaders().getFirst("appkey");
		if (reset) {
			progress.remove(key);
		} else {
			Map<String, String> form = new HashMap<>();
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			Map<String, String> stored = progress.computeIfAbsent(key, k -> new LinkedHashMap<>());
			stored.put("percent", form.get("percent"));
			Matcher task = TASK.matcher(form.get("progress_json"));
			while (task.find()) {
				stored.put(field(task.group(), "task_id"), "{\"task_id\":" + field(task.group(), "task_id")
						+ ",\"status\":" + field(task.group(), "status")
						+ ",\"spent_time\":" + field(task.group(), "spent_time") + "}");
			}
		}
		learnerByToken.remove(token);
		replacedTokens.add(token);
		String newToken = UUID.randomUUID().toString();
		learnerByToken.put(newToken, email);
		return "{\"error\":false,\"accesstoken\":\"" + newToken + "\"}";
	}

	/** A field's value in a flat JSON object, as a JSON number. */
	private static String field(String object, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(object);
		return m.find() ? String.valueOf(Long.parseLong(m.group(1).trim())) : "null";
	}

	private void soap(HttpExchange exchange, String body) throws Exception {
		Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
		if (!soapUser.equals(text(request, "ServerUserName")) || !soapPassword.equals(text(request, "ServerPassword"))) {
			reply(exchange, 500, "text/xml", envelope("<soap:Fault><faultcode>soap:Client</faultcode>"
					+ "<faultstring>Invalid server user name or password</faultstring></soap:Fault>"));
			return;
		}
		String email = text(request, "EmailId");
		StringBuilder result = new StringBuilder("[");
		for (Map.Entry<String, Map<String, String>> entry : progress.entrySet()) {
			String[] key = entry.getKey().split("\n", 2);
			if (!key[0].equals(email)) {
				continue;
			}
			Map<String, String> stored = entry.getValue();
			result.append(result.length() > 1 ? "," : "").append("{\"appkey\":\"").append(key[1])
					.append("\",\"percent\":").append(stored.get("percent")).append(",\"progress\":[");
			String tasks = "";
			for (Map.Entry<String, String> task : stored.entrySet()) {
				if (!task.getKey().equals("percent")) {
					tasks += (tasks.isEmpty() ? "" : ",") + task.getValue();
				}
			}
			result.append(tasks).append("]}");
		}
		result.append("]");
		// No white space inside soap:Body: the app reads its first child node as the response.
		reply(exchange, 200, "text/xml", envelope("<getuserProgressResponse xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
				+ "<getuserProgressResult>" + escape(result.toString()) + "</getuserProgressResult>"
				+ "</getuserProgressResponse>"));
	}

	private static String text(Document document, String tag) {
		NodeList nodes = document.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
	}

	private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 4) {
			System.err.println("usage: ProgressStub PORT SOAP_USER SOAP_PASSWORD EMAIL:TOKEN...");
			System.exit(2);
		}
		String[] learners = java.util.Arrays.copyOfRange(args, 3, args.length);
		new ProgressStub(Integer.parseInt(args[0]), args[1], args[2], learners);
		System.out.println("Progress web service stub on http://127.0.0.1:" + args[0]);
	}
}
