// Stand-in for the spam-report server (POST spam_inform; its real host is not reachable from here): an HTTP server on
// this machine that checks each report's checksum as the app computes it (SHA-256, lowercase hex, of
// lowercase(procId + tag + platform + state + salt)) with its own salt, records the reports it accepts and answers
// 400 to the others.
// Run: java -cp target/classes:target/test-classes:<gson jar> spam.SpamInformStub [port] [salt]
package spam;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SpamInformStub {
    /** One report: the number (procId), its time tag, platform and state. */
    public static final class Report {
        public final String procId;
        public final String tag;
        public final String platform;
        public final boolean state;

        Report(String procId, String tag, String platform, boolean state) {
            this.procId = procId;
            this.tag = tag;
            this.platform = platform;
            this.state = state;
        }
    }

    private final HttpServer server;
    /** The salt the checksums are checked with; a report made with another salt is refused. */
    public volatile String salt;
    /** Every report received, accepted or not. */
    public final List<Report> received = new ArrayList<>();
    public final List<Report> accepted = new ArrayList<>();

    public SpamInformStub(int port, String salt) throws IOException {
        this.salt = salt;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/spam_inform", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 400;
        if ("POST".equals(exchange.getRequestMethod())) {
            try {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                Report report = new Report(json.get("procId").getAsString(), json.get("tag").getAsString(),
                        json.get("platform").getAsString(), json.get("state").getAsBoolean());
                String expected = sha256((report.procId + report.tag + report.platform + report.state + salt).toLowerCase(Locale.ROOT));
                synchronized (this) {
                    received.add(report);
                    if (salt.equals(json.get("salt").getAsString()) && expected.equals(json.get("checksum").getAsString())) {
                        accepted.add(report);
                        code = 200;
                    }
                }
            } catch (RuntimeException badBody) {
                code = 400;
            }
        }
        byte[] answer = (code == 200 ? "{}" : "{\"error\":\"refused\"}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        new SpamInformStub(args.length > 0 ? Integer.parseInt(args[0]) : 8124, args.length > 1 ? args[1] : "who-calls-spam-salt");
        System.out.println("spam_inform stub at http://127.0.0.1:" + (args.length > 0 ? args[0] : "8124") + "/spam_inform");
    }
}
