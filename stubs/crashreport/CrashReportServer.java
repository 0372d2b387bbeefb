/*
 * Stand-in for the crash-report server, which can't be had here. It takes the form post that
 * CustomizedExceptionHandler sends (stack_trace, app_detail, code), prints each report, appends
 * it to a file, and answers with what it received.
 *
 * Start: java stubs/crashreport/CrashReportServer.java PORT [FILE]
 */
package crashreport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class CrashReportServer {

	public static HttpServer start(int port, Path file) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			// The app's form body is URL-encoded ISO-8859-1.
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			Map<String, String> form = new HashMap<String, String>();
			for (String pair : body.split("&")) {
				String[] nameValue = pair.split("=", 2);
				if (nameValue.length == 2)
					form.put(URLDecoder.decode(nameValue[0], StandardCharsets.ISO_8859_1),
							URLDecoder.decode(nameValue[1], StandardCharsets.ISO_8859_1));
			}
			String report = "code: " + form.get("code") + "\napp_detail: " + form.get("app_detail")
					+ "\nstack_trace: " + form.get("stack_trace") + "\n\n";
			System.out.print(report);
			Files.write(file, report.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
					StandardOpenOption.APPEND);
			byte[] reply = ("received " + form.get("code") + " report, " + body.length() + " bytes")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		Path file = Paths.get(args.length > 1 ? args[1] : "crash-reports.txt");
		HttpServer server = start(Integer.parseInt(args[0]), file);
		System.out.println("Crash reports: http://127.0.0.1:" + server.getAddress().getPort() + "/ -> " + file);
	}
}
