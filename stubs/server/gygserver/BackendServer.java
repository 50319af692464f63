// Stand-in for the app's backend (its REST API and its socket.io server), which can't be had: a small
// server on 127.0.0.1 that keeps its data in memory, starting from seed.json, and computes every
// answer from that data and the request. Used by the start command and the tests.
package gygserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Loads each seed array into a table of records keyed by id, gives every record a revision, and
 * answers REST calls by routing the method and path, under the object's lock, to handlers that
 * read and change those tables. Changes made by the handlers go through putRecord, which stamps
 * the record with a new, strictly increasing revision. A sync hands out the synced tables' records
 * whose revision is above the client's timestamp, and returns the last revision as the next
 * timestamp. POST auth issues the bearer token that later calls and the socket's auth event look
 * up, and pushUpdate reaches only sockets that authenticated this way. start must run before any
 * socket can get a push, and stop drops every socket session.
 */
public class BackendServer {
    /** Where the seed lives, relative to the project root (the working directory of Maven and the start). */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** The tables a sync hands out, in the order of EventResponse. */
    private static final String[] SYNCED = {"permissions", "roles", "qredit_transaction_types", "qredit_types", "images",
            "countries", "cities", "venue_types", "venues", "organizers", "genres", "artist_types", "artists", "tickets",
            "payment_methods", "event_types", "events", "contest_rules", "contests"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;

    private final Map<String, Map<Integer, JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> revisions = new HashMap<>();
    private final Map<String, String> eventCodeSecrets = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<UUID, Integer> sockets = new ConcurrentHashMap<>();
    private long lastRevision;

    private HttpServer http;
    private SocketIOServer io;
    private int port;
    private int socketPort;

    public BackendServer() throws IOException {
        this(DEFAULT_SEED);
    }

    public BackendServer(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text).getAsJsonObject();
        resolveTimes(seed);
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement record : entry.getValue().getAsJsonArray()) {
                    JsonObject object = record.getAsJsonObject();
                    int id = object.has("id") ? object.get("id").getAsInt() : object.get(entry.getKey().replaceAll("s$", "_id")).getAsInt();
                    table(entry.getKey()).put(id, object);
                    revisions.put(entry.getKey() + "/" + id, nextRevision());
                }
            }
        }
        for (Map.Entry<String, JsonElement> secret : seed.getAsJsonObject("event_code_secrets").entrySet()) {
            eventCodeSecrets.put(secret.getKey(), secret.getValue().getAsString());
        }
        for (JsonObject code : table("ticket_codes").values()) {
            code.addProperty("code", makeCode(code));
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 1 ? args[1] : DEFAULT_SEED);
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("REST   " + server.getBaseUrl());
        System.out.println("SOCKET " + server.getSocketUrl());
    }

    // region start and stop

    /** Starts the REST API on the given port (0 = a free one) and the socket on a free port. */
    public void start(int port) throws IOException {
        start(port, 0);
    }

    public synchronized void start(int port, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();

        this.socketPort = socketPort != 0 ? socketPort : freePort();
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(this.socketPort);
        io = new SocketIOServer(configuration);
        io.addEventListener("auth", Object.class, (client, data, ack) -> onSocketAuth(client, data));
        io.addDisconnectListener(client -> sockets.remove(client.getSessionId()));
        io.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (io != null) {
            io.stop();
            io = null;
        }
        sockets.clear();
    }

    public int getPort() {
        return port;
    }

    public int getSocketPort() {
        return socketPort;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public String getSocketUrl() {
        return "http://127.0.0.1:" + socketPort + "/";
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    // endregion

    // region hooks for the tests

    /** A copy of a stored record, or null. */
    public synchronized JsonObject getRecord(String table, int id) {
        JsonObject record = table(table).get(id);
        return record == null ? null : record.deepCopy();
    }

    /** Stores a record (by its "id") as changed now, so the next sync hands it out. */
    public synchronized void putRecord(String table, JsonObject record) {
        int id = record.get("id").getAsInt();
        table(table).put(id, record.deepCopy());
        revisions.put(table + "/" + id, nextRevision());
    }

    /** The records of a table, as copies. */
    public synchronized List<JsonObject> getRecords(String table) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : table(table).values()) {
            records.add(record.deepCopy());
        }
        return records;
    }

    /** Sends an EventResponse to every authenticated socket as "update"; returns how many got it. */
    public int pushUpdate(JsonObject eventResponse) {
        return pushUpdate(null, eventResponse);
    }

    public int getAuthenticatedSocketCount() {
        return sockets.size();
    }

    /** Marks a payment paid, as its payment provider would: its purchase then gets its ticket code. */
    public synchronized void markPaymentPaid(int paymentId) {
        JsonObject payment = table("payments").get(paymentId);
        if (payment == null || string(payment, "status").equals("paid")) {
            return;
        }
        payment.addProperty("status", "paid");
        payment.addProperty("status_name", "Paid");
        putRecord("payments", payment);
        JsonObject paid = null;
        for (JsonObject purchase : table("purchases").values()) {
            if (purchase.get("payment_id").getAsInt() == paymentId) {
                paid = purchase;
            }
        }
        if (paid != null) {
            completePurchase(paid);
        }
    }

    // endregion

    // region socket

    private void onSocketAuth(SocketIOClient client, Object data) {
        // The app emits a JSON object, which its socket.io client sends as a string holding the JSON.
        JsonObject auth = data instanceof String ? JsonParser.parseString((String) data).getAsJsonObject() : gson.toJsonTree(data).getAsJsonObject();
        Integer userId;
        synchronized (this) {
            userId = auth.has("token") ? tokens.get(auth.get("token").getAsString()) : null;
        }
        if (userId == null) {
            client.disconnect();
            return;
        }
        sockets.put(client.getSessionId(), userId);
        client.sendEvent("welcome");
    }

    private int pushUpdate(Integer userId, JsonObject eventResponse) {
        Object payload;
        try {
            payload = new ObjectMapper().readValue(eventResponse.toString(), Map.class);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        int sent = 0;
        for (Map.Entry<UUID, Integer> socket : sockets.entrySet()) {
            SocketIOClient client = io == null ? null : io.getClient(socket.getKey());
            if (client != null && (userId == null || userId.equals(socket.getValue()))) {
                client.sendEvent("update", payload);
                sent++;
            }
        }
        return sent;
    }

    // endregion

    // region REST

    private static class ApiError extends Exception {
        final int httpCode;
        final int status;

        ApiError(int httpCode, int status, String message) {
            super(message);
            this.httpCode = httpCode;
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (serveSoundcloud(exchange)) {
            return;
        }
        int httpCode = 200;
        JsonObject answer;
        try {
            JsonObject request = readRequest(exchange);
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            synchronized (this) {
                answer = route(method, path, request, exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (ApiError e) {
            httpCode = e.httpCode;
            answer = new JsonObject();
            answer.addProperty("status", e.status);
            answer.addProperty("error", e.getMessage());
        } catch (RuntimeException e) {
            httpCode = 400;
            answer = new JsonObject();
            answer.addProperty("status", 4000);
            answer.addProperty("error", "Bad request: " + e);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query parameters and, for a body, its JSON members, in one object. */
    private static JsonObject readRequest(HttpExchange exchange) throws IOException {
        JsonObject request = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    request.addProperty(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                }
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!body.isEmpty()) {
                for (Map.Entry<String, JsonElement> member : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    request.add(member.getKey(), member.getValue());
                }
            }
        }
        return request;
    }

    private JsonObject route(String method, String path, JsonObject request, String authorization) throws ApiError {
        if (method.equals("POST") && path.equals("auth")) {
            return authenticate(request);
        }
        if (method.equals("GET") && path.matches("payments/\\d+/page")) {
            return paymentPage(Integer.parseInt(path.split("/")[1]));
        }
        Integer userId = authorization != null && authorization.startsWith("Bearer ") ? tokens.get(authorization.substring(7)) : null;
        if (userId == null) {
            throw new ApiError(401, 4010, "Not authenticated");
        }
        JsonObject user = table("users").get(userId);
        switch (method + " " + path.replaceAll("/\\d+$", "/{id}")) {
            case "GET sync":
                return sync(user, request.has("timestamp") ? request.get("timestamp").getAsLong() : 0);
            case "POST push_token":
                return updatePushToken(request);
            case "POST likes":
                return storeLikes(user, request);
            case "POST promo_codes/redeem":
                return redeemPromoCode(user, string(request, "code"));
            case "GET user":
                return wrap("user", userJson(user));
            case "POST user":
                return updateUser(user, request.getAsJsonObject("user_info"));
            case "GET qredits":
                return qredits(user, request.has("event_id") ? request.get("event_id").getAsInt() : 0);
            case "POST facebook":
                return linkFacebook(user, string(request, "facebook_id"), request.has("force") && request.get("force").getAsBoolean());
            case "GET contests/{id}":
                return contest(user, Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            case "GET ticket_codes":
                return ticketCode(user, string(request, "code"));
            case "POST ticket_scans":
                return storeScans(user, request.getAsJsonArray("ticket_scans"));
            case "GET issuers":
                return issuers();
            case "POST purchases":
                return createPurchase(user, request);
            case "GET payments/{id}":
                return payment(user, Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            case "GET tracks":
                return track(string(request, "soundcloud_user_id"));
            case "GET uber/estimates":
                return uberEstimates(request);
            default:
                throw new ApiError(404, 4040, "No such call: " + method + " " + path);
        }
    }

    private JsonObject authenticate(JsonObject request) throws ApiError {
        String uuid = string(request, "uuid");
        String password = string(request, "password");
        if (uuid.isEmpty() || password.isEmpty()) {
            throw new ApiError(400, 4001, "Missing device credentials");
        }
        JsonObject device = findDevice(uuid);
        if (device == null) {
            // A new device registers itself and gets a new user.
            JsonObject user = new JsonObject();
            user.addProperty("id", nextId("users"));
            user.addProperty("facebook_connected", false);
            user.add("user_info", new JsonObject());
            putRecord("users", user);
            device = new JsonObject();
            device.addProperty("id", nextId("devices"));
            device.addProperty("uuid", uuid);
            device.addProperty("password", password);
            device.addProperty("user_id", user.get("id").getAsInt());
        } else if (!string(device, "password").equals(password)) {
            throw new ApiError(401, 4011, "Wrong device credentials");
        }
        String[][] fields = {{"idfv", "device_idfv"}, {"platform", "device_platform"}, {"manufacturer", "device_manufacturer"},
                {"model", "device_model"}, {"name", "device_name"}, {"push_token", "push_token"}, {"language", "language"}};
        for (String[] field : fields) {
            if (request.has(field[1]) || !device.has(field[0])) {
                device.addProperty(field[0], string(request, field[1]));
            }
        }
        putRecord("devices", device);

        int userId = device.get("user_id").getAsInt();
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.add("user", userJson(table("users").get(userId)));
        answer.add("settings", seed.get("settings"));
        answer.addProperty("timestamp", lastRevision);
        return answer;
    }

    private JsonObject sync(JsonObject user, long since) {
        int userId = user.get("id").getAsInt();
        JsonObject answer = new JsonObject();
        for (String name : SYNCED) {
            answer.add(name, changedSince(name, since));
        }
        JsonObject secrets = new JsonObject();
        if (hasPermission(userId, "scan_tickets")) {
            for (Map.Entry<String, String> secret : eventCodeSecrets.entrySet()) {
                secrets.addProperty(secret.getKey(), secret.getValue());
            }
        }
        answer.add("event_code_secrets", secrets);
        JsonArray urvos = new JsonArray();
        for (JsonObject urvo : table("urvos").values()) {
            if (urvo.get("user_id").getAsInt() == userId) {
                urvos.add(urvo.deepCopy());
            }
        }
        answer.add("urvos", urvos);
        JsonArray scans = new JsonArray();
        for (JsonObject scan : table("ticket_scans").values()) {
            if (scan.get("user_id").getAsInt() == userId && revision("ticket_scans", scan) > since) {
                scans.add(scanJson(scan));
            }
        }
        answer.add("ticket_scans", scans);
        answer.add("contest_rule_entries", contestRuleEntries(userId, 0));
        answer.addProperty("timestamp", lastRevision);
        return answer;
    }

    private JsonObject updatePushToken(JsonObject request) throws ApiError {
        JsonObject device = findDevice(string(request, "uuid"));
        if (device == null) {
            throw new ApiError(404, 4012, "Unknown device");
        }
        device.addProperty("push_token", string(request, "push_token"));
        putRecord("devices", device);
        return status();
    }

    private JsonObject storeLikes(JsonObject user, JsonObject request) {
        int userId = user.get("id").getAsInt();
        JsonObject stored = table("likes").get(userId);
        long timestamp = request.has("timestamp") ? request.get("timestamp").getAsLong() : 0;
        boolean force = request.has("force") && request.get("force").getAsBoolean();
        // Without force, likes older than the stored ones don't replace them.
        if (force || stored == null || timestamp >= stored.get("timestamp").getAsLong()) {
            JsonObject likes = new JsonObject();
            likes.addProperty("id", userId);
            for (String key : new String[]{"artist_ids", "genre_ids", "venue_ids", "event_ids"}) {
                likes.add(key, request.has(key) && !request.get(key).isJsonNull() ? request.get(key) : new JsonArray());
            }
            likes.addProperty("timestamp", timestamp);
            putRecord("likes", likes);
        }
        return status();
    }

    private JsonObject redeemPromoCode(JsonObject user, String code) throws ApiError {
        int userId = user.get("id").getAsInt();
        JsonObject promo = null;
        for (JsonObject candidate : table("promo_codes").values()) {
            if (string(candidate, "code").equalsIgnoreCase(code.trim())) {
                promo = candidate;
            }
        }
        if (promo == null) {
            throw new ApiError(404, 4405, "This code is not valid");
        }
        if (!promo.get("active").getAsBoolean()) {
            throw new ApiError(409, 4406, "This code has not been activated yet");
        }
        for (JsonObject transaction : table("qredit_transactions").values()) {
            if (transaction.get("user_id").getAsInt() == userId && transaction.has("promo_code")
                    && transaction.getAsJsonObject("promo_code").get("id").getAsInt() == promo.get("id").getAsInt()) {
                throw new ApiError(409, 4407, "You have already redeemed this code");
            }
        }
        int typeId = promo.get("qredit_type_id").getAsInt();
        int amount = promo.get("amount").getAsInt();
        JsonObject qredit = null;
        for (JsonObject candidate : table("qredits").values()) {
            if (candidate.get("user_id").getAsInt() == userId && candidate.get("qredit_type_id").getAsInt() == typeId) {
                qredit = candidate;
            }
        }
        if (qredit == null) {
            qredit = new JsonObject();
            qredit.addProperty("id", nextId("qredits"));
            qredit.addProperty("user_id", userId);
            qredit.addProperty("qredit_type_id", typeId);
            qredit.addProperty("amount", 0);
        }
        qredit.addProperty("amount", qredit.get("amount").getAsInt() + amount);
        putRecord("qredits", qredit);

        JsonObject promoJson = new JsonObject();
        promoJson.add("id", promo.get("id"));
        promoJson.add("code", promo.get("code"));
        promoJson.add("display_name", promo.get("display_name"));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", nextId("qredit_transactions"));
        transaction.addProperty("qredit_transaction_type_id", 1);
        transaction.addProperty("user_id", userId);
        transaction.addProperty("amount", amount);
        transaction.addProperty("purchase_id", 0);
        transaction.addProperty("created_at", format(System.currentTimeMillis()));
        transaction.addProperty("qredit_type_id", typeId);
        transaction.add("promo_code", promoJson);
        transaction.add("display_name", promo.get("display_name"));
        putRecord("qredit_transactions", transaction);

        JsonObject answer = status();
        answer.add("promo_code", promoJson);
        answer.add("qredit_transaction", transaction.deepCopy());
        answer.add("qredits", userRecords("qredits", userId));
        answer.add("event_ids", promo.has("event_ids") ? promo.get("event_ids") : new JsonArray());
        return answer;
    }

    private JsonObject qredits(JsonObject user, int eventId) {
        int userId = user.get("id").getAsInt();
        JsonArray discounts = new JsonArray();
        for (JsonObject discount : table("qredit_discounts").values()) {
            JsonObject ticket = table("tickets").get(discount.get("ticket_id").getAsInt());
            if (eventId == 0 || (ticket != null && ticket.get("event_id").getAsInt() == eventId)) {
                discounts.add(discount.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("qredits", userRecords("qredits", userId));
        answer.add("qredit_discounts", discounts);
        answer.addProperty("timestamp", lastRevision);
        return answer;
    }

    /** The edit-profile call: the text fields of the user's info that the request sends replace the stored ones. */
    private JsonObject updateUser(JsonObject user, JsonObject info) throws ApiError {
        if (info == null) {
            throw new ApiError(400, 4050, "Missing user info");
        }
        JsonObject stored = user.has("user_info") && user.get("user_info").isJsonObject() ? user.getAsJsonObject("user_info") : new JsonObject();
        for (String key : new String[]{"full_name", "first_name", "middle_name", "last_name", "gender", "email", "phone", "iban", "birthday"}) {
            if (info.has(key)) {
                stored.addProperty(key, string(info, key));
            }
        }
        user.add("user_info", stored);
        putRecord("users", user);
        return wrap("user", userJson(user));
    }

    private JsonObject linkFacebook(JsonObject user, String facebookId, boolean force) throws ApiError {
        if (facebookId.isEmpty()) {
            throw new ApiError(400, 4021, "Missing Facebook id");
        }
        for (JsonObject other : table("users").values()) {
            if (other != user && facebookId.equals(string(other, "facebook_id"))) {
                if (!force) {
                    throw new ApiError(409, 4020, "This Facebook account is linked to another user");
                }
                other.addProperty("facebook_id", "");
                other.addProperty("facebook_connected", false);
                putRecord("users", other);
            }
        }
        user.addProperty("facebook_id", facebookId);
        user.addProperty("facebook_connected", true);
        putRecord("users", user);
        return wrap("user", userJson(user));
    }

    private JsonObject contest(JsonObject user, int contestId) throws ApiError {
        JsonObject contest = table("contests").get(contestId);
        if (contest == null || contest.get("deleted").getAsBoolean()) {
            throw new ApiError(404, 4601, "This contest does not exist");
        }
        String now = format(System.currentTimeMillis());
        if (string(contest, "start_time").compareTo(now) > 0 || string(contest, "end_time").compareTo(now) <= 0) {
            throw new ApiError(409, 4602, "This contest is not running");
        }
        if (contest.has("requires_facebook") && contest.get("requires_facebook").getAsBoolean() && !user.get("facebook_connected").getAsBoolean()) {
            throw new ApiError(403, 4606, "Connect your Facebook account to enter this contest");
        }
        JsonObject answer = new JsonObject();
        JsonArray contests = new JsonArray();
        contests.add(contest.deepCopy());
        answer.add("contests", contests);
        JsonArray rules = new JsonArray();
        for (JsonObject rule : table("contest_rules").values()) {
            if (rule.get("contest_id").getAsInt() == contestId) {
                rules.add(rule.deepCopy());
            }
        }
        answer.add("contest_rules", rules);
        answer.add("contest_rule_entries", contestRuleEntries(user.get("id").getAsInt(), contestId));
        return answer;
    }

    private JsonObject ticketCode(JsonObject user, String code) throws ApiError {
        JsonObject ticketCode = findTicketCode(code);
        if (ticketCode == null) {
            throw new ApiError(404, 4301, "Unknown ticket code");
        }
        int userId = user.get("id").getAsInt();
        if (ticketCode.get("user_id").getAsInt() != userId && !hasPermission(userId, "scan_tickets")) {
            throw new ApiError(403, 4030, "Not allowed to see this ticket code");
        }
        JsonObject answer = status();
        JsonObject json = ticketCodeJson(ticketCode);
        json.addProperty("image", codeImage(string(ticketCode, "code")));
        json.add("ticket", table("tickets").get(ticketCode.get("ticket_id").getAsInt()).deepCopy());
        JsonObject holder = userJson(table("users").get(ticketCode.get("user_id").getAsInt()));
        JsonObject holderSummary = new JsonObject();
        holderSummary.add("id", holder.get("id"));
        holderSummary.add("deleted", holder.get("deleted"));
        holderSummary.add("user_info", holder.get("user_info"));
        json.add("user", holderSummary);
        answer.add("ticket_code", json);
        return answer;
    }

    private JsonObject storeScans(JsonObject user, JsonArray scans) throws ApiError {
        if (!hasPermission(user.get("id").getAsInt(), "scan_tickets")) {
            throw new ApiError(403, 4030, "Not allowed to scan tickets");
        }
        JsonArray stored = new JsonArray();
        JsonArray errors = new JsonArray();
        Map<Integer, JsonArray> perHolder = new HashMap<>();
        for (JsonElement element : scans == null ? new JsonArray() : scans) {
            JsonObject scan = element.getAsJsonObject();
            int amount = scan.get("amount").getAsInt();
            long timestamp = scan.get("timestamp").getAsLong();
            JsonObject ticketCode = findTicketCode(string(scan, "code"));
            if (ticketCode == null) {
                errors.add(scanError(4301, 404, "Unknown ticket code", amount, timestamp));
                continue;
            }
            JsonObject known = null;
            for (JsonObject candidate : table("ticket_scans").values()) {
                if (candidate.get("ticket_code_id").equals(ticketCode.get("id")) && candidate.get("amount").getAsInt() == amount
                        && candidate.get("timestamp").getAsLong() == timestamp) {
                    known = candidate;
                }
            }
            if (known == null) {
                int available = ticketCode.get("amount").getAsInt() - ticketCode.get("scanned").getAsInt();
                if (amount < 1 || amount > available) {
                    errors.add(scanError(4302, 409, "Only " + available + " of this ticket code left to check in", amount, timestamp));
                    continue;
                }
                ticketCode.addProperty("scanned", ticketCode.get("scanned").getAsInt() + amount);
                putRecord("ticket_codes", ticketCode);
                known = new JsonObject();
                known.addProperty("id", nextId("ticket_scans"));
                known.addProperty("amount", amount);
                known.addProperty("scanned_at", format(timestamp * 1000));
                known.addProperty("timestamp", timestamp);
                known.add("ticket_code_id", ticketCode.get("id"));
                known.add("user_id", ticketCode.get("user_id"));
                known.addProperty("deleted", false);
                putRecord("ticket_scans", known);
            }
            stored.add(scanJson(known));
            perHolder.computeIfAbsent(known.get("user_id").getAsInt(), k -> new JsonArray()).add(scanJson(known));
        }
        for (Map.Entry<Integer, JsonArray> holder : perHolder.entrySet()) {
            JsonObject update = new JsonObject();
            update.add("ticket_scans", holder.getValue());
            update.addProperty("timestamp", 0);
            pushUpdate(holder.getKey(), update);
        }
        JsonObject answer = new JsonObject();
        answer.add("ticket_scans", stored);
        answer.add("errors", errors);
        return answer;
    }

    // endregion

    // region purchases

    private JsonObject issuers() {
        JsonArray issuers = new JsonArray();
        for (JsonObject issuer : table("issuers").values()) {
            issuers.add(issuer.deepCopy());
        }
        JsonObject answer = status();
        answer.add("issuers", issuers);
        return answer;
    }

    /**
     * Buys or reserves tickets. Price, qredit discount and fee are worked out as the app shows them.
     * An order with nothing to pay gets its ticket code at once; any other gets an unpaid payment
     * whose page is on this server, and the ticket code once the payment is paid.
     */
    private JsonObject createPurchase(JsonObject user, JsonObject request) throws ApiError {
        int userId = user.get("id").getAsInt();
        int ticketId = request.has("ticket_id") ? request.get("ticket_id").getAsInt() : 0;
        int amount = request.has("amount") ? request.get("amount").getAsInt() : 0;
        JsonObject ticket = table("tickets").get(ticketId);
        if (ticket == null || ticket.get("deleted").getAsBoolean() || ticket.get("active").getAsInt() != 1) {
            throw new ApiError(404, 4501, "This ticket can't be bought");
        }
        int available = ticket.get("available").getAsInt();
        int limit = ticket.get("limit").getAsInt();
        int max = limit != 0 && limit <= available ? limit : available;
        if (amount < 1 || amount > max) {
            throw new ApiError(409, 4502, "Only " + max + " of this ticket can be bought");
        }
        JsonObject info = user.getAsJsonObject("user_info");
        for (String field : string(ticket, "mandatory_user_info").split(",")) {
            if (!field.isEmpty() && !field.equals("null") && string(info, field).isEmpty()) {
                throw new ApiError(409, 4503, "Complete your profile first (" + field + ")");
            }
        }

        // The best discount of the chosen qredit type, as QreditDiscountManager works it out.
        int subtotal = ticket.get("price_in_cents").getAsInt() * amount;
        int qreditTypeId = request.has("qredit_type_id") ? request.get("qredit_type_id").getAsInt() : 0;
        JsonObject qredit = null;
        int qreditsUsed = 0;
        for (JsonObject discount : table("qredit_discounts").values()) {
            if (discount.get("ticket_id").getAsInt() == ticketId && discount.get("qredit_type_id").getAsInt() == qreditTypeId) {
                for (JsonObject candidate : table("qredits").values()) {
                    if (candidate.get("user_id").getAsInt() == userId && candidate.get("qredit_type_id").getAsInt() == qreditTypeId) {
                        qredit = candidate;
                    }
                }
                int tickets = Math.min(amount - discount.get("ticket_offset").getAsInt(), discount.get("ticket_limit").getAsInt());
                qreditsUsed = qredit == null ? 0 : Math.max(0, Math.min(qredit.get("amount").getAsInt(), discount.get("qredit_limit").getAsInt() * tickets));
            }
        }
        int discountCents = qreditsUsed == 0 ? 0 : Math.min(subtotal, qreditsUsed * table("qredit_types").get(qreditTypeId).get("value_in_cents").getAsInt());
        JsonObject fee = seed.getAsJsonObject("settings").getAsJsonObject("fee");
        int feeCents = subtotal - discountCents == 0 ? 0
                : Math.min(fee.get("max").getAsInt(), fee.get("first").getAsInt() + fee.get("next").getAsInt() * (amount - 1));
        int total = subtotal - discountCents + feeCents;

        JsonObject method = null;
        if (total > 0) {
            method = table("payment_methods").get(request.has("payment_method_id") ? request.get("payment_method_id").getAsInt() : 0);
            if (method == null || method.get("enabled").getAsInt() != 1) {
                throw new ApiError(400, 4504, "Choose a payment method");
            }
            if (amount > method.get("ticket_limit").getAsInt() || subtotal > method.get("amount_in_cents_limit").getAsInt()) {
                throw new ApiError(409, 4505, "Too many tickets or too high an amount for " + string(method, "display_name"));
            }
            if (method.get("social_required").getAsInt() == 1 && !user.get("facebook_connected").getAsBoolean()) {
                throw new ApiError(403, 4506, "Connect your Facebook account to pay with " + string(method, "display_name"));
            }
            if (string(method, "type").equals("ideal") && table("issuers").get(request.has("issuer_id") ? request.get("issuer_id").getAsInt() : 0) == null) {
                throw new ApiError(400, 4507, "Choose your bank");
            }
        }

        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", nextId("purchases"));
        purchase.addProperty("user_id", userId);
        purchase.addProperty("ticket_id", ticketId);
        purchase.addProperty("ticket_code_id", 0);
        purchase.addProperty("payment_id", 0);
        purchase.addProperty("qredit_type_id", qreditsUsed > 0 ? qreditTypeId : 0);
        purchase.addProperty("amount", amount);
        purchase.addProperty("fee_in_cents", feeCents);
        purchase.addProperty("fee_tax_in_cents", 0);
        purchase.addProperty("discount_in_cents", discountCents);
        purchase.addProperty("purchased_at", format(System.currentTimeMillis()));

        JsonObject transaction = null;
        if (qreditsUsed > 0) {
            qredit.addProperty("amount", qredit.get("amount").getAsInt() - qreditsUsed);
            putRecord("qredits", qredit);
            transaction = new JsonObject();
            transaction.addProperty("id", nextId("qredit_transactions"));
            transaction.addProperty("qredit_transaction_type_id", 2);
            transaction.addProperty("user_id", userId);
            transaction.addProperty("amount", -qreditsUsed);
            transaction.add("purchase_id", purchase.get("id"));
            transaction.addProperty("created_at", format(System.currentTimeMillis()));
            transaction.addProperty("qredit_type_id", qreditTypeId);
            transaction.add("qredit_type", table("qredit_types").get(qreditTypeId).deepCopy());
            transaction.add("display_name", table("qredit_types").get(qreditTypeId).get("display_name"));
            putRecord("qredit_transactions", transaction);
        }

        JsonObject payment = null;
        if (method != null) {
            payment = new JsonObject();
            int paymentId = nextId("payments");
            payment.addProperty("id", paymentId);
            payment.addProperty("user_id", userId);
            payment.add("payment_method_id", method.get("id"));
            payment.addProperty("amount_with_discount", total);
            payment.addProperty("discount_in_cents", discountCents);
            payment.addProperty("fee_in_cents", feeCents);
            payment.addProperty("qredit_type_id", qreditsUsed > 0 ? qreditTypeId : 0);
            payment.addProperty("status", "unpaid");
            payment.addProperty("status_name", "Unpaid");
            payment.addProperty("external_reference", "GYG-" + paymentId);
            payment.addProperty("external_url", getBaseUrl() + "payments/" + paymentId + "/page");
            payment.addProperty("issuer_id", request.has("issuer_id") ? request.get("issuer_id").getAsInt() : 0);
            payment.addProperty("payment_number", string(request, "payment_number"));
            putRecord("payments", payment);
            purchase.addProperty("payment_id", paymentId);
            putRecord("purchases", purchase);
        } else {
            putRecord("purchases", purchase);
            completePurchase(table("purchases").get(purchase.get("id").getAsInt()));
        }

        JsonObject answer = status();
        answer.add("purchase", purchaseJson(table("purchases").get(purchase.get("id").getAsInt())));
        answer.add("payment", payment == null ? null : paymentJson(payment));
        JsonArray ticketIds = new JsonArray();
        ticketIds.add(ticketId);
        answer.add("ticket_ids", ticketIds);
        JsonArray eventIds = new JsonArray();
        eventIds.add(ticket.get("event_id"));
        answer.add("event_ids", eventIds);
        answer.add("qredit_transaction", transaction == null ? null : transaction.deepCopy());
        return answer;
    }

    /** The ticket code of a bought (or reserved) order; everyone hears of the ticket's new availability. */
    private void completePurchase(JsonObject purchase) {
        JsonObject ticket = table("tickets").get(purchase.get("ticket_id").getAsInt());
        int amount = purchase.get("amount").getAsInt();
        ticket.addProperty("available", Math.max(0, ticket.get("available").getAsInt() - amount));
        putRecord("tickets", ticket);
        JsonObject code = new JsonObject();
        code.addProperty("id", nextId("ticket_codes"));
        code.add("user_id", purchase.get("user_id"));
        code.add("ticket_id", ticket.get("id"));
        code.addProperty("amount", amount);
        code.addProperty("scanned", 0);
        code.addProperty("code", makeCode(code));
        putRecord("ticket_codes", code);
        purchase.add("ticket_code_id", code.get("id"));
        putRecord("purchases", purchase);

        JsonObject update = new JsonObject();
        JsonArray tickets = new JsonArray();
        tickets.add(ticket.deepCopy());
        update.add("tickets", tickets);
        update.addProperty("timestamp", 0);
        pushUpdate(null, update);
    }

    private JsonObject payment(JsonObject user, int paymentId) throws ApiError {
        JsonObject payment = table("payments").get(paymentId);
        if (payment == null || payment.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(404, 4508, "Unknown payment");
        }
        return wrap("payment", paymentJson(payment));
    }

    /** The payment page (Payment.external_url), which needs no login, like a payment provider's. */
    private JsonObject paymentPage(int paymentId) throws ApiError {
        JsonObject payment = table("payments").get(paymentId);
        if (payment == null) {
            throw new ApiError(404, 4508, "Unknown payment");
        }
        JsonObject page = new JsonObject();
        for (String key : new String[]{"id", "status", "status_name", "amount_with_discount", "external_reference"}) {
            page.add(key, payment.get(key));
        }
        return wrap("payment", page);
    }

    private JsonObject purchaseJson(JsonObject purchase) {
        JsonObject json = purchase.deepCopy();
        json.add("ticket", table("tickets").get(purchase.get("ticket_id").getAsInt()).deepCopy());
        JsonObject payment = table("payments").get(purchase.get("payment_id").getAsInt());
        json.add("payment", payment == null ? null : paymentJson(payment));
        JsonObject code = table("ticket_codes").get(purchase.get("ticket_code_id").getAsInt());
        json.add("ticket_code", code == null ? null : ticketCodeJson(code));
        return json;
    }

    private JsonObject paymentJson(JsonObject payment) {
        JsonObject json = payment.deepCopy();
        json.add("payment_method", table("payment_methods").get(payment.get("payment_method_id").getAsInt()).deepCopy());
        return json;
    }

    // endregion

    // region answers built from the state

    private JsonObject userJson(JsonObject user) {
        int userId = user.get("id").getAsInt();
        JsonObject json = new JsonObject();
        json.addProperty("id", userId);
        json.addProperty("deleted", false);
        json.add("isFacebookConnected", user.get("facebook_connected"));
        JsonObject info = new JsonObject();
        info.addProperty("id", userId);
        info.addProperty("user_id", userId);
        JsonObject seedInfo = user.getAsJsonObject("user_info");
        for (String key : new String[]{"full_name", "first_name", "middle_name", "last_name", "gender", "email", "phone", "iban", "birthday"}) {
            info.addProperty(key, string(seedInfo, key));
        }
        info.addProperty("picture_image_id", 0);
        json.add("user_info", info);
        JsonArray devices = new JsonArray();
        for (JsonObject device : table("devices").values()) {
            if (device.get("user_id").getAsInt() == userId) {
                JsonObject copy = new JsonObject();
                for (String key : new String[]{"id", "user_id", "idfv", "manufacturer", "model", "name", "platform"}) {
                    copy.add(key, device.get(key));
                }
                copy.addProperty("deleted", false);
                devices.add(copy);
            }
        }
        json.add("devices", devices);
        JsonArray codes = new JsonArray();
        JsonArray scans = new JsonArray();
        for (JsonObject code : table("ticket_codes").values()) {
            if (code.get("user_id").getAsInt() == userId) {
                codes.add(ticketCodeJson(code));
            }
        }
        for (JsonObject scan : table("ticket_scans").values()) {
            if (scan.get("user_id").getAsInt() == userId) {
                scans.add(scanJson(scan));
            }
        }
        json.add("ticket_codes", codes);
        json.add("ticket_scans", scans);
        json.add("qredits", userRecords("qredits", userId));
        json.add("qredit_transactions", userRecords("qredit_transactions", userId));
        return json;
    }

    private JsonObject ticketCodeJson(JsonObject code) {
        JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "code", "amount", "scanned", "user_id", "ticket_id"}) {
            json.add(key, code.get(key));
        }
        json.addProperty("deleted", false);
        json.add("ticket_sub_codes", new JsonArray());
        return json;
    }

    private JsonObject scanJson(JsonObject scan) {
        JsonObject json = scan.deepCopy();
        json.add("ticket_code", ticketCodeJson(table("ticket_codes").get(scan.get("ticket_code_id").getAsInt())));
        return json;
    }

    private static JsonObject scanError(int apiCode, int httpCode, String message, int amount, long timestamp) {
        JsonObject error = new JsonObject();
        error.addProperty("api_code", apiCode);
        error.addProperty("http_code", httpCode);
        error.addProperty("message", message);
        JsonObject scan = new JsonObject();
        scan.addProperty("amount", amount);
        scan.addProperty("timestamp", timestamp);
        JsonObject json = new JsonObject();
        json.add("error", error);
        json.add("ticket_scan", scan);
        return json;
    }

    /** Rule id to how often the user did what the rule asks, per rule kind, for running contests. */
    private JsonObject contestRuleEntries(int userId, int onlyContestId) {
        JsonObject user = table("users").get(userId);
        JsonObject likes = table("likes").get(userId);
        JsonObject entries = new JsonObject();
        for (JsonObject rule : table("contest_rules").values()) {
            JsonObject contest = table("contests").get(rule.get("contest_id").getAsInt());
            if (contest == null || (onlyContestId != 0 && contest.get("id").getAsInt() != onlyContestId)) {
                continue;
            }
            int prizeEventId = contest.get("prize_event_id").getAsInt();
            int amount = 0;
            switch (string(rule, "kind")) {
                case "facebook":
                    amount = user.get("facebook_connected").getAsBoolean() ? 1 : 0;
                    break;
                case "like_event":
                    amount = likes != null && likes.getAsJsonArray("event_ids").contains(new com.google.gson.JsonPrimitive(prizeEventId)) ? 1 : 0;
                    break;
                case "ticket":
                    for (JsonObject code : table("ticket_codes").values()) {
                        JsonObject ticket = table("tickets").get(code.get("ticket_id").getAsInt());
                        if (code.get("user_id").getAsInt() == userId && ticket != null && ticket.get("event_id").getAsInt() == prizeEventId) {
                            amount += code.get("amount").getAsInt();
                        }
                    }
                    break;
                default:
                    break;
            }
            if (amount > 0) {
                entries.addProperty(String.valueOf(rule.get("id").getAsInt()), amount);
            }
        }
        return entries;
    }

    /**
     * The offline code the door scanner verifies: payload Q&lt;protocol&gt;T&lt;ticket&gt;A&lt;amount&gt;U&lt;user&gt;C&lt;code id&gt;,
     * then Z and a checksum cut from the doubled HMAC-SHA256 (upper-case hex) of the payload, keyed
     * with the event's secret, at an offset of the sum of the numbers, so that the whole code is 64
     * characters long. Events without a secret get a random code of that length.
     */
    private String makeCode(JsonObject code) {
        int ticketId = code.get("ticket_id").getAsInt();
        int amount = code.get("amount").getAsInt();
        int userId = code.get("user_id").getAsInt();
        int codeId = code.get("id").getAsInt();
        String secret = eventCodeSecrets.get(String.valueOf(table("tickets").get(ticketId).get("event_id").getAsInt()));
        if (secret == null) {
            return (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").toUpperCase(Locale.ROOT);
        }
        String payload = "Q0T" + ticketId + "A" + amount + "U" + userId + "C" + codeId;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            String hash = hex.toString();
            int offset = (ticketId + userId + amount + codeId) % hash.length();
            return payload + "Z" + (hash + hash).substring(offset, offset + 64 - payload.length() - 1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picture of the code as a matrix of its bits (a data URI of a PNG), for the app to show. */
    private static String codeImage(String code) {
        byte[] bytes = code.getBytes(StandardCharsets.US_ASCII);
        int modules = (int) Math.ceil(Math.sqrt(bytes.length * 8.0));
        int scale = 8;
        int size = (modules + 2) * scale;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int mx = x / scale - 1;
                int my = y / scale - 1;
                int bit = my * modules + mx;
                boolean dark = mx >= 0 && my >= 0 && mx < modules && my < modules && bit < bytes.length * 8
                        && ((bytes[bit / 8] >> (7 - bit % 8)) & 1) == 1;
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A preview track of the seeded artist with this SoundCloud user id; the server streams it itself. */
    private JsonObject track(String soundcloudUserId) throws ApiError {
        JsonObject artist = findSoundcloudArtist(soundcloudUserId);
        if (artist == null) {
            throw new ApiError(404, 4041, "No track for this SoundCloud user");
        }
        JsonObject user = new JsonObject();
        user.addProperty("username", string(artist, "name"));
        user.addProperty("permalink_url", getBaseUrl() + "soundcloud/" + soundcloudUserId);
        JsonObject track = new JsonObject();
        track.add("id", artist.get("id"));
        track.addProperty("title", string(artist, "name") + " (preview)");
        track.addProperty("duration", 1000);
        track.addProperty("stream_url", getBaseUrl() + "soundcloud/" + soundcloudUserId + "/stream");
        track.add("user", user);
        return wrap("track", track);
    }

    /**
     * Uber's price estimates for a ride between two points, as products: each fare is a base price plus a
     * price per km of the straight-line distance, the high estimate a quarter above the low one.
     */
    private JsonObject uberEstimates(JsonObject request) {
        double fromLat = Math.toRadians(request.get("from_latitude").getAsDouble());
        double toLat = Math.toRadians(request.get("to_latitude").getAsDouble());
        double deltaLong = Math.toRadians(request.get("to_longitude").getAsDouble() - request.get("from_longitude").getAsDouble());
        double km = 6371.0 * Math.acos(Math.min(1.0, Math.sin(fromLat) * Math.sin(toLat) + Math.cos(fromLat) * Math.cos(toLat) * Math.cos(deltaLong)));
        String[][] kinds = {{"uberx", "UberX", "Affordable rides", "4", "350", "130"}, {"uberxl", "UberXL", "Rides for groups", "6", "500", "190"}};
        JsonArray products = new JsonArray();
        for (String[] kind : kinds) {
            int low = (int) Math.round((Integer.parseInt(kind[4]) + Integer.parseInt(kind[5]) * km) / 100);
            int high = (int) Math.round(low * 1.25);
            JsonObject product = new JsonObject();
            product.addProperty("product_id", kind[0]);
            product.addProperty("display_name", kind[1]);
            product.addProperty("description", kind[2]);
            product.addProperty("capacity", Integer.parseInt(kind[3]));
            product.addProperty("price_estimate", "€" + low + "-" + high);
            product.addProperty("low_estimate", low);
            product.addProperty("high_estimate", high);
            product.addProperty("distance", Math.round(km * 100) / 100.0);
            product.addProperty("duration", (int) Math.round(km * 120) + 120);
            product.addProperty("currency_code", "EUR");
            products.add(product);
        }
        JsonObject answer = status();
        answer.add("products", products);
        return answer;
    }

    /**
     * Answers "soundcloud/{user id}" (the artist's page) and "soundcloud/{user id}/stream" (its track,
     * a WAV) without a login, as a player and a browser ask for them; the query (client_id) is ignored.
     */
    private boolean serveSoundcloud(HttpExchange exchange) throws IOException {
        Matcher matcher = Pattern.compile("soundcloud/([^/]+)(/stream)?").matcher(exchange.getRequestURI().getPath().replaceAll("^/+|/+$", ""));
        if (!matcher.matches()) {
            return false;
        }
        JsonObject artist;
        synchronized (this) {
            artist = findSoundcloudArtist(matcher.group(1));
        }
        byte[] body;
        if (artist == null) {
            body = new byte[0];
        } else if (matcher.group(2) != null) {
            body = toneWav(440);
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        } else {
            body = ("<html><body><h1>" + string(artist, "name") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        exchange.sendResponseHeaders(artist == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return true;
    }

    /** One second of a sine tone as a mono 16-bit PCM WAV at 8 kHz. */
    private static byte[] toneWav(int frequency) {
        int rate = 8000;
        int dataLength = rate * 2;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + dataLength).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLength).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLength);
        for (int i = 0; i < rate; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * frequency * i / rate) * 8000));
        }
        return wav.array();
    }

    // endregion

    // region state helpers

    private Map<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private long nextRevision() {
        lastRevision = Math.max(System.currentTimeMillis(), lastRevision + 1);
        return lastRevision;
    }

    private long revision(String table, JsonObject record) {
        Long revision = revisions.get(table + "/" + record.get("id").getAsInt());
        return revision == null ? 0 : revision;
    }

    private int nextId(String table) {
        int max = 0;
        for (int id : table(table).keySet()) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    private JsonArray changedSince(String table, long since) {
        JsonArray changed = new JsonArray();
        for (JsonObject record : table(table).values()) {
            if (revision(table, record) > since) {
                changed.add(record.deepCopy());
            }
        }
        return changed;
    }

    private JsonArray userRecords(String table, int userId) {
        JsonArray records = new JsonArray();
        for (JsonObject record : table(table).values()) {
            if (record.get("user_id").getAsInt() == userId) {
                records.add(record.deepCopy());
            }
        }
        return records;
    }

    private JsonObject findDevice(String uuid) {
        for (JsonObject device : table("devices").values()) {
            if (string(device, "uuid").equals(uuid)) {
                return device;
            }
        }
        return null;
    }

    private JsonObject findSoundcloudArtist(String soundcloudUserId) {
        for (JsonObject artist : table("artists").values()) {
            if (!soundcloudUserId.isEmpty() && string(artist, "soundcloud_user_id").equals(soundcloudUserId)) {
                return artist;
            }
        }
        return null;
    }

    private JsonObject findTicketCode(String code) {
        for (JsonObject candidate : table("ticket_codes").values()) {
            if (string(candidate, "code").equals(code)) {
                return candidate;
            }
        }
        return null;
    }

    private boolean hasPermission(int userId, String permissionName) {
        for (JsonObject urvo : table("urvos").values()) {
            JsonObject role = urvo.get("user_id").getAsInt() == userId ? table("roles").get(urvo.get("role_id").getAsInt()) : null;
            if (role != null) {
                for (JsonElement permissionId : role.getAsJsonArray("permission_ids")) {
                    JsonObject permission = table("permissions").get(permissionId.getAsInt());
                    if (permission != null && string(permission, "name").equals(permissionName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject status() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        return answer;
    }

    private static JsonObject wrap(String key, JsonObject value) {
        JsonObject answer = status();
        answer.add(key, value);
        return answer;
    }

    private static String format(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Seed times are written relative to the start, e.g. "now+7d+6h" or "now-1d"; they become UTC times on the hour. */
    private static void resolveTimes(JsonElement element) {
        Pattern pattern = Pattern.compile("([+-]\\d+)([dhm])");
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                JsonElement value = member.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().matches("now([+-]\\d+[dhm])*")) {
                    long millis = System.currentTimeMillis() / 3600000L * 3600000L;
                    Matcher matcher = pattern.matcher(value.getAsString());
                    while (matcher.find()) {
                        long unit = matcher.group(2).equals("d") ? 86400000L : matcher.group(2).equals("h") ? 3600000L : 60000L;
                        millis += Long.parseLong(matcher.group(1)) * unit;
                    }
                    member.setValue(new com.google.gson.JsonPrimitive(format(millis)));
                } else {
                    resolveTimes(value);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                resolveTimes(child);
            }
        }
    }

    // endregion
}
