// Stand-in for the caller-ID server (its real host is not reachable from here): an HTTP server on this machine that
// builds the caller database from the records it is given and serves it as the app's workers read it:
//   GET  /api/v2/guest/fullfilelink/{uuid}/msisdn   -> JSON {"body":{"last_ui","filesize","rowcount","filehash",
//                                                      "fullfilelink"},"code","message","isOk"}
//   GET  /api/v2/guest/fullfile{fullfilelink}         -> the zstd full file (content size in the frame header)
//   GET  /api/v2/nonemts/diff/{index}/{uuid}/msisdn   -> 204 (nothing newer), 200 with headers rest_size and last_ui and
//                                                      a zstd page of rows, or 422 when diffs from {index} are gone
//   POST /api/apps/{user_id}/events/callerDbUpdated and .../firebaseTokenUpdated -> recorded (App Check header needed)
// Decompressed payload: 1 version byte; [u16-BE len][little-endian int N]; N dictionary chunks (cp1251
// "key;a;b;..."); one separator chunk; then rows to the end, each [u16-BE len][row]. Row: byte0 bit7 = replace
// flag, byte0 bits0-6 + bytes1-4 = the number (40 bits, big-endian); 2 cp1251 chars spam level; cp1251
// description; 2 cp1251 chars category.
// Run: java -cp target/classes:target/test-classes:<zstd-jni jar> callerid.CallerIdServerStub [port] [rows file]
//      (rows file: one "number;description;spam level;category" a line)
package callerid;

import com.github.luben.zstd.Zstd;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CallerIdServerStub {
    static final Charset CP1251 = Charset.forName("cp1251");

    /** One phonebook row: the number, its description, 2-char spam level and 2-char category. */
    public static final class Row {
        public final long number;
        public final String description;
        public final String spamLevel;
        public final String category;

        public Row(long number, String description, String spamLevel, String category) {
            if (number <= 0 || number >= (1L << 39)) throw new IllegalArgumentException("number out of 39 bits: " + number);
            if (spamLevel.length() != 2 || category.length() != 2) throw new IllegalArgumentException("codes are 2 chars");
            this.number = number;
            this.description = description;
            this.spamLevel = spamLevel;
            this.category = category;
        }

        /** The row as parseRecordHeader reads it. */
        byte[] encode(boolean replace) {
            byte[] text = description.getBytes(CP1251);
            byte[] out = new byte[5 + 2 + text.length + 2];
            for (int i = 0; i < 5; i++) out[i] = (byte) (number >>> ((4 - i) * 8));
            if (replace) out[0] |= (byte) 0x80;
            System.arraycopy(spamLevel.getBytes(CP1251), 0, out, 5, 2);
            System.arraycopy(text, 0, out, 7, text.length);
            System.arraycopy(category.getBytes(CP1251), 0, out, 7 + text.length, 2);
            return out;
        }
    }

    /** One update after the full file: its index and its rows (replace: an existing row is overwritten). */
    static final class Update {
        final long index;
        final Row row;
        final boolean replace;

        Update(long index, Row row, boolean replace) {
            this.index = index;
            this.row = row;
            this.replace = replace;
        }
    }

    /** A call of one of the events routes. */
    public static final class Event {
        public final String userId;
        public final String name;
        public final String appCheckToken;
        public final String body;

        Event(String userId, String name, String appCheckToken, String body) {
            this.userId = userId;
            this.name = name;
            this.appCheckToken = appCheckToken;
            this.body = body;
        }
    }

    private static final Pattern LINK = Pattern.compile("/api/v2/guest/fullfilelink/([^/]+)/msisdn");
    private static final Pattern DIFF = Pattern.compile("/api/v2/nonemts/diff/(-?\\d+)/([^/]+)/msisdn");
    private static final Pattern EVENT = Pattern.compile("/api/apps/([^/]+)/events/(callerDbUpdated|firebaseTokenUpdated)");

    private final HttpServer server;
    private final List<Row> fullRows = new ArrayList<>();
    private final Map<String, List<String>> dictionary = new LinkedHashMap<>();
    private final List<Update> updates = new ArrayList<>();
    /** The index the full file is at; each update after it takes the next one, up to newestIndex. */
    private long fullIndex = 1000;
    private long newestIndex = 1000;
    /** Diffs older than this index are gone: a client asking from before it must reload the full file. */
    private long oldestDiffIndex = 1000;
    private final String fileName = "/callerid/" + UUID.randomUUID() + ".zst";
    /** Rows per diff page; rest_size tells how many updates are left after a page. */
    public volatile int pageSize = 100;
    /** When >= 0, the full file is cut off after this many bytes (the connection drops mid-download). */
    public volatile int cutFullFileAfter = -1;
    /** When set, every connection is dropped unanswered (a server that never answers). */
    public volatile boolean dropConnections;
    /** When set, the full file ends with an empty row, which fails to parse. */
    public volatile boolean brokenLastRow;

    /** Every caller uuid that asked for the full-file link, the full file's downloads, and each diff's index. */
    public final List<String> linkRequests = Collections.synchronizedList(new ArrayList<>());
    public final List<String> fullFileDownloads = Collections.synchronizedList(new ArrayList<>());
    public final List<Long> diffRequests = Collections.synchronizedList(new ArrayList<>());
    /** The status each diff request was answered with (200, 204 or 422). */
    public final List<Integer> diffAnswers = Collections.synchronizedList(new ArrayList<>());
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public CallerIdServerStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Rows that the full file holds. */
    public synchronized void addFullRows(Row... rows) {
        for (Row row : rows) fullRows.add(row);
    }

    /** A dictionary entry of the full file (the number chunks): key with its "a;b" pairs. */
    public synchronized void addDictionaryEntry(String key, String... pairs) {
        List<String> values = new ArrayList<>();
        for (String pair : pairs) values.add(pair);
        dictionary.put(key, values);
    }

    /** A new row since the full file (a diff inserts it). */
    public synchronized void addNewRow(Row row) {
        updates.add(new Update(++newestIndex, row, false));
    }

    /** A changed row since the full file (a diff replaces the stored one). */
    public synchronized void replaceRow(Row row) {
        updates.add(new Update(++newestIndex, row, true));
    }

    /** Drops the diffs up to now: a client still at an older index gets 422 and must reload the full file. */
    public synchronized void dropDiffs() {
        oldestDiffIndex = newestIndex;
        fullIndex = newestIndex;
        for (Update update : updates) {
            upsert(fullRows, update.row);
        }
        updates.clear();
    }

    private static void upsert(List<Row> rows, Row row) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).number == row.number) {
                rows.set(i, row);
                return;
            }
        }
        rows.add(row);
    }

    /** The decompressed payload of the full file (public for tests of the byte layout). */
    public synchronized byte[] fullPayload() {
        List<byte[]> dictionaryChunks = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : dictionary.entrySet()) {
            StringBuilder text = new StringBuilder(entry.getKey());
            for (String pair : entry.getValue()) text.append(';').append(pair);
            dictionaryChunks.add(text.toString().getBytes(CP1251));
        }
        List<byte[]> rows = new ArrayList<>();
        for (Row row : fullRows) rows.add(row.encode(false));
        if (brokenLastRow) rows.add(new byte[0]);
        return payload(dictionaryChunks, rows);
    }

    static byte[] payload(List<byte[]> headChunks, List<byte[]> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        int count = headChunks.size();
        writeChunk(out, new byte[]{(byte) count, (byte) (count >>> 8), (byte) (count >>> 16), (byte) (count >>> 24)});
        for (byte[] chunk : headChunks) writeChunk(out, chunk);
        writeChunk(out, new byte[0]);
        for (byte[] row : rows) writeChunk(out, row);
        return out.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, byte[] chunk) {
        if (chunk.length > 0xffff) throw new IllegalArgumentException("chunk over 65535 bytes");
        out.write(chunk.length >>> 8);
        out.write(chunk.length & 0xff);
        out.write(chunk, 0, chunk.length);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (dropConnections) {
            exchange.close();
            return;
        }
        try {
            String path = exchange.getRequestURI().getPath();
            String agent = exchange.getRequestHeaders().getFirst("User-Agent");
            Matcher m;
            if ("GET".equals(exchange.getRequestMethod()) && (m = LINK.matcher(path)).matches()) {
                if (!validUuid(m.group(1))) {
                    answer(exchange, 400, "{\"error_code\":\"bad_uuid\"}".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                byte[] file;
                long index;
                int rowCount;
                synchronized (this) {
                    linkRequests.add(m.group(1));
                    file = Zstd.compress(fullPayload());
                    index = fullIndex;
                    rowCount = fullRows.size();
                }
                String json = "{\"body\":{\"last_ui\":\"" + index + "\",\"filesize\":\"" + file.length + "\",\"rowcount\":\""
                        + rowCount + "\",\"filehash\":\"" + sha256(file) + "\",\"fullfilelink\":\"" + fileName
                        + "\"},\"code\":0,\"message\":\"\",\"isOk\":true}";
                answer(exchange, 200, json.getBytes(StandardCharsets.UTF_8), null);
            } else if ("GET".equals(exchange.getRequestMethod()) && path.equals("/api/v2/guest/fullfile" + fileName)) {
                if (agent == null || !agent.startsWith("CarrierApp/")) {
                    answer(exchange, 403, "{\"error_code\":\"unknown_client\"}".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                byte[] file;
                synchronized (this) {
                    fullFileDownloads.add(path);
                    file = Zstd.compress(fullPayload());
                }
                int cut = cutFullFileAfter;
                if (cut >= 0 && cut < file.length) {
                    // announces the whole file, sends a part, then drops the connection
                    exchange.sendResponseHeaders(200, file.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(file, 0, cut);
                    out.flush();
                    sleep(1500);
                    exchange.close();
                    return;
                }
                answer(exchange, 200, file, null);
            } else if ("GET".equals(exchange.getRequestMethod()) && (m = DIFF.matcher(path)).matches()) {
                long from = Long.parseLong(m.group(1));
                if (!validUuid(m.group(2))) {
                    answer(exchange, 400, "{\"error_code\":\"bad_uuid\"}".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                synchronized (this) {
                    diffRequests.add(from);
                    if (from < oldestDiffIndex || from > newestIndex) {
                        diffAnswers.add(422);
                        answer(exchange, 422, "{\"error_code\":\"index_expired\"}".getBytes(StandardCharsets.UTF_8), null);
                        return;
                    }
                    List<byte[]> rows = new ArrayList<>();
                    long last = from;
                    int rest = 0;
                    for (Update update : updates) {
                        if (update.index <= from) continue;
                        if (rows.size() < pageSize) {
                            rows.add(update.row.encode(update.replace));
                            last = update.index;
                        } else {
                            rest++;
                        }
                    }
                    diffAnswers.add(rows.isEmpty() ? 204 : 200);
                    if (rows.isEmpty()) {
                        answer(exchange, 204, null, null);
                        return;
                    }
                    answer(exchange, 200, Zstd.compress(payload(new ArrayList<>(), rows)),
                            new String[]{"rest_size", String.valueOf(rest), "last_ui", String.valueOf(last)});
                }
            } else if ("POST".equals(exchange.getRequestMethod()) && (m = EVENT.matcher(path)).matches()) {
                String token = exchange.getRequestHeaders().getFirst("X-Firebase-AppCheck");
                String os = exchange.getRequestHeaders().getFirst("X-App-OS");
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (token == null || token.isEmpty()) {
                    answer(exchange, 401, "[]".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                boolean bodyOk = m.group(2).equals("callerDbUpdated")
                        ? body.replace(" ", "").equals("{\"status\":\"ok\"}")
                        : body.matches("\\{\\s*\"token\"\\s*:\\s*\"[^\"]+\"\\s*\\}");
                if (os == null || !os.startsWith("android") || !bodyOk) {
                    answer(exchange, 400, "[]".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                synchronized (this) {
                    events.add(new Event(m.group(1), m.group(2), token, body));
                }
                answer(exchange, 200, "[\"ok\"]".getBytes(StandardCharsets.UTF_8), null);
            } else {
                answer(exchange, 404, "{\"error_code\":\"not_found\"}".getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (RuntimeException e) {
            answer(exchange, 500, "{\"error_code\":\"server\"}".getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private static boolean validUuid(String text) {
        try {
            UUID.fromString(text);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static void answer(HttpExchange exchange, int code, byte[] body, String[] headers) throws IOException {
        if (headers != null) {
            for (int i = 0; i < headers.length; i += 2) exchange.getResponseHeaders().add(headers[i], headers[i + 1]);
        }
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8125;
        CallerIdServerStub stub = new CallerIdServerStub(port);
        if (args.length > 1) {
            for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
                String[] parts = line.split(";", -1);
                if (parts.length == 4) stub.addFullRows(new Row(Long.parseLong(parts[0].trim()), parts[1], parts[2], parts[3]));
            }
        }
        System.out.println("caller-ID stub at http://127.0.0.1:" + port + "/");
    }
}
