// Stand-in for the analytics collector (its real host is a placeholder that no machine reaches): an HTTP server on
// this machine that decodes each posted ListMessageRequest with the project's own protobuf classes and records the
// events. It can be told to fail, or to answer 413 for batches above a size.
// Run: java -cp target/classes:target/test-classes:<protobuf-javalite jar> collector.CollectorStub [port]
package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.telvolin.analytics.sdk.proto.ListMessageRequest;
import ru.telvolin.analytics.sdk.proto.MessageRequest;
import ru.telvolin.analytics.sdk.proto.Value;

public final class CollectorStub {
    /** One received event: the flowId and User-Agent of its request, its name and its parameters as text. */
    public static final class Received {
        public final String flowId;
        public final String userAgent;
        public final String name;
        public final Map<String, String> params;

        Received(String flowId, String userAgent, String name, Map<String, String> params) {
            this.flowId = flowId;
            this.userAgent = userAgent;
            this.name = name;
            this.params = params;
        }
    }

    private final HttpServer server;
    public final List<Received> events = new ArrayList<>();
    public final List<Integer> batchSizes = new ArrayList<>();
    /** Batches with more events than this are answered 413. */
    public volatile int maxBatch = Integer.MAX_VALUE;
    /** While set, every batch is answered 500. */
    public volatile boolean failing;

    public CollectorStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/metric-api/api/message/protobuf/mobile/v1";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        int code;
        if (!"POST".equals(exchange.getRequestMethod())
                || !"application/x-protobuf".equals(exchange.getRequestHeaders().getFirst("Content-Type"))) {
            code = 400;
        } else {
            ListMessageRequest request = ListMessageRequest.parseFrom(body);
            synchronized (this) {
                batchSizes.add(request.getMessageRequestCount());
                if (failing) {
                    code = 500;
                } else if (request.getMessageRequestCount() > maxBatch) {
                    code = 413;
                } else {
                    String query = exchange.getRequestURI().getQuery();
                    String flowId = query != null && query.startsWith("flowId=") ? query.substring(7) : null;
                    for (MessageRequest message : request.getMessageRequestList()) {
                        Map<String, String> params = new LinkedHashMap<>();
                        for (Map.Entry<String, Value> e : message.getMmEvent().getContentObject().getMapOfValuesMap().entrySet()) {
                            params.put(e.getKey(), text(e.getValue()));
                        }
                        events.add(new Received(flowId, exchange.getRequestHeaders().getFirst("User-Agent"), message.getMmEvent().getMaEvent(), params));
                    }
                    code = 200;
                }
            }
        }
        byte[] answer = (code == 200 ? "ok" : "error " + code).getBytes();
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String text(Value value) {
        switch (value.getKindCase()) {
            case STRING_VALUE: return value.getStringValue();
            case LONG_VALUE: return Long.toString(value.getLongValue());
            case BOOL_VALUE: return Boolean.toString(value.getBoolValue());
            case DOUBLE_VALUE: return Double.toString(value.getDoubleValue());
            default: return null;
        }
    }

    public static void main(String[] args) throws IOException {
        CollectorStub stub = new CollectorStub(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("collector stub at " + stub.url());
    }
}
