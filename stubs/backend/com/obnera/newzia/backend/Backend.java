/*
 * Serves the app's API from an in-process JDK HttpServer on the loopback interface, using a port
 * the system picks. It exists only through start(), and baseUrl and the bill and media links it
 * hands out all use that port. Every request goes through the synchronized handle, which strips a
 * trailing slash. It sends /api/v1/ calls to api as a "METHOD path" key, serves uploaded files and
 * bill pages, and turns any RuntimeException into a 500 envelope. api answers open routes itself
 * and passes token routes to signedIn once the Authorization header is found in tokens. The maps
 * are plain collections shared by requests and the test hooks, guarded by the one object monitor.
 */
package com.obnera.newzia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's own backend, which can't be had here. It serves every endpoint of
 * ApiService over HTTP on 127.0.0.1, keeps users, codes, tokens, documents and donations in memory,
 * and reads its content (countries, news, info, pages, notifications) from stubs/backend/data.json.
 * Issued codes are only printed to System.out ("code for MOBILE: 123456") and read by tests via
 * codeFor.
 */
public class Backend {
    private static final Pattern ID = Pattern.compile("(utility/mobile/news|utility/mobile/notification|utility/mobile/page)/(\\d+)(/fixed-page)?");
    private static final Pattern BILL = Pattern.compile("/bills/(\\d+)(/return)?");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String[] REQUIRED = {"full_name", "dob", "email", "mobile", "password", "confirm_password", "country", "gender"};

    private final SecureRandom random = new SecureRandom();
    private final JsonObject content;
    private final HttpServer server;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, JsonObject> documents = new HashMap<>();
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final Map<Integer, JsonObject> donations = new HashMap<>();
    private final Set<Integer> paid = new HashSet<>();
    private int nextId = 1;

    private Backend() throws IOException {
        content = JsonParser.parseString(Files.readString(Path.of("stubs/backend/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return root() + "/api/v1/";
    }

    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public synchronized void markPaid(int billId) {
        paid.add(billId);
    }

    public void stop() {
        server.stop(0);
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            byte[] body = ex.getRequestBody().readAllBytes();
            Matcher bill = BILL.matcher(path);
            if (path.startsWith("/api/v1/")) api(ex, ex.getRequestMethod() + " " + path.substring(8), body);
            else if (path.startsWith("/media/documents/") && files.containsKey(number(path.substring(17)))) {
                int id = number(path.substring(17));
                String type = URLConnection.guessContentTypeFromName(documents.get(id).get("document").getAsString());
                send(ex, 200, type == null ? "application/octet-stream" : type, files.get(id));
            } else if (bill.matches() && donations.containsKey(number(bill.group(1)))) bill(ex, number(bill.group(1)), bill.group(2) != null);
            else reply(ex, 404, envelope("fail", 404, "Not found.", JsonNull.INSTANCE));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, envelope("fail", 500, "Server error.", JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route, byte[] body) throws IOException {
        JsonObject in = route.startsWith("POST") && !route.endsWith("upload") ? json(body) : new JsonObject();
        JsonObject me = user(ex);
        switch (route) {
            case "POST auth/signup" -> signup(ex, in);
            case "POST auth/account/verify" -> verify(ex, in);
            case "POST auth/login" -> login(ex, in);
            case "POST auth/forget/password" -> {
                if (find(str(in, "mobile")) == null) error(ex, "mobile", "No account with this mobile.");
                else {
                    issueCode(str(in, "mobile"));
                    ok(ex, "Code sent.", JsonNull.INSTANCE);
                }
            }
            case "POST auth/forget/password/confirm" -> {
                JsonObject u = find(str(in, "mobile"));
                if (u == null) error(ex, "mobile", "No account with this mobile.");
                else if (!checkCode(in)) error(ex, "code", "Invalid code.");
                else if (blank(str(in, "password"))) error(ex, "password", "This field is required.");
                else {
                    passwords.put(u.get("id").getAsInt(), str(in, "password"));
                    ok(ex, "Password changed.", u.deepCopy());
                }
            }
            case "GET auth/country" -> ok(ex, "Success", results(content.getAsJsonArray("countries")));
            case "GET utility/mobile/news" -> ok(ex, "Success", results(content.getAsJsonArray("news")));
            case "GET utility/mobile/notification" -> ok(ex, "Success", results(content.getAsJsonArray("notifications")));
            case "GET utility/mobile/info" -> ok(ex, "Success", content.get("info"));
            default -> {
                Matcher m = ID.matcher(route.substring(route.indexOf(' ') + 1));
                if (route.startsWith("GET ") && m.matches() && m.group(1).endsWith("page") == (m.group(3) != null)) {
                    String list = m.group(1).endsWith("news") ? "news" : m.group(1).endsWith("page") ? "pages" : "notifications";
                    JsonElement item = byId(content.getAsJsonArray(list), number(m.group(2)));
                    if (item == null) reply(ex, 404, envelope("fail", 404, "Not found.", JsonNull.INSTANCE));
                    else ok(ex, "Success", item);
                } else if (!route.matches("(GET|POST) (auth/(change/password|delete|profile|documents/upload)|utility/mobile/donate)")) {
                    reply(ex, 404, envelope("fail", 404, "Not found.", JsonNull.INSTANCE));
                } else if (me == null) {
                    reply(ex, 200, envelope("fail", 401, "Invalid token.", JsonNull.INSTANCE));
                } else signedIn(ex, route, in, me, body);
            }
        }
    }

    private void signedIn(HttpExchange ex, String route, JsonObject in, JsonObject me, byte[] body) throws IOException {
        int id = me.get("id").getAsInt();
        switch (route) {
            case "GET auth/profile" -> ok(ex, "Success", me.deepCopy());
            case "POST auth/profile" -> {
                JsonObject doc = in.has("image") && !in.get("image").isJsonNull() ? documents.get(in.get("image").getAsInt()) : null;
                if (str(in, "email") != null && !EMAIL.matcher(str(in, "email")).matches()) error(ex, "email", "Enter a valid email address.");
                else if (in.has("image") && !in.get("image").isJsonNull() && (doc == null || doc.get("owner").getAsInt() != id)) error(ex, "image", "Invalid document.");
                else {
                    for (String key : new String[] {"full_name", "email", "bio"}) if (str(in, key) != null) me.addProperty(key, str(in, key));
                    if (doc != null) {
                        me.addProperty("image", doc.get("doc_url").getAsString());
                        me.addProperty("image_url", doc.get("doc_url").getAsString());
                    }
                    ok(ex, "Profile updated.", me.deepCopy());
                }
            }
            case "POST auth/change/password" -> {
                if (!passwords.get(id).equals(str(in, "old_password"))) error(ex, "old_password", "Wrong password.");
                else if (blank(str(in, "password")) || !str(in, "password").equals(str(in, "confirm_password"))) error(ex, "password", "Passwords do not match.");
                else {
                    passwords.put(id, str(in, "password"));
                    ok(ex, "Password changed.", me.deepCopy());
                }
            }
            case "GET auth/delete" -> {
                users.remove(id);
                passwords.remove(id);
                codes.remove(me.get("mobile").getAsString());
                tokens.values().removeIf(t -> t == id);
                ok(ex, "Account deleted.", JsonNull.INSTANCE);
            }
            case "POST auth/documents/upload" -> upload(ex, body, id);
            case "POST utility/mobile/donate" -> {
                JsonElement amount = in.get("amount");
                if (amount == null || !amount.isJsonPrimitive() || !amount.getAsJsonPrimitive().isNumber() || amount.getAsInt() <= 0) {
                    error(ex, "amount", "Ensure the amount is greater than 0.");
                    return;
                }
                JsonObject d = new JsonObject();
                int billId = nextId++;
                d.addProperty("id", billId);
                d.addProperty("uid", String.valueOf(id));
                d.addProperty("amount", amount.getAsInt());
                d.add("payment_method", in.get("payment_method"));
                d.addProperty("bill_url", root() + "/bills/" + billId);
                donations.put(billId, d);
                ok(ex, "Success", d.deepCopy());
            }
            default -> reply(ex, 404, envelope("fail", 404, "Not found.", JsonNull.INSTANCE));
        }
    }

    private void signup(HttpExchange ex, JsonObject in) throws IOException {
        Map<String, String> errors = new LinkedHashMap<>();
        for (String key : REQUIRED) if (blank(str(in, key))) errors.put(key, "This field is required.");
        if (!errors.containsKey("mobile") && find(str(in, "mobile")) != null) errors.put("mobile", "A user with this mobile already exists.");
        if (!errors.containsKey("email") && !EMAIL.matcher(str(in, "email")).matches()) errors.put("email", "Enter a valid email address.");
        if (!errors.containsKey("password") && !str(in, "password").equals(str(in, "confirm_password"))) errors.put("password", "Passwords do not match.");
        if (!errors.containsKey("country") && byId(content.getAsJsonArray("countries"), number(str(in, "country"))) == null) errors.put("country", "Invalid country.");
        if (!errors.isEmpty()) {
            errors(ex, errors);
            return;
        }
        JsonObject u = new JsonObject();
        int id = nextId++;
        u.addProperty("id", id);
        for (String key : new String[] {"full_name", "dob", "email", "mobile"}) u.addProperty(key, str(in, key));
        u.addProperty("gender", number(str(in, "gender")));
        u.add("bio", JsonNull.INSTANCE);
        u.addProperty("country", number(str(in, "country")));
        u.add("image", JsonNull.INSTANCE);
        u.add("image_url", JsonNull.INSTANCE);
        u.addProperty("is_verified", false);
        users.put(id, u);
        passwords.put(id, str(in, "password"));
        issueCode(str(in, "mobile"));
        reply(ex, 201, envelope("success", 201, "Account created; a code was sent to your mobile.", u.deepCopy()));
    }

    private void verify(HttpExchange ex, JsonObject in) throws IOException {
        JsonObject u = find(str(in, "mobile"));
        if (u == null) error(ex, "mobile", "No account with this mobile.");
        else if (!checkCode(in)) error(ex, "code", "Invalid code.");
        else {
            codes.remove(str(in, "mobile"));
            u.addProperty("is_verified", true);
            ok(ex, "Account verified.", u.deepCopy());
        }
    }

    private void login(HttpExchange ex, JsonObject in) throws IOException {
        JsonObject u = find(str(in, "mobile"));
        if (u == null || !passwords.get(u.get("id").getAsInt()).equals(str(in, "password"))) {
            error(ex, "non_field_errors", "Unable to log in with provided credentials.");
            return;
        }
        JsonObject out = u.deepCopy();
        if (u.get("is_verified").getAsBoolean()) {
            byte[] raw = new byte[20];
            random.nextBytes(raw);
            StringBuilder token = new StringBuilder();
            for (byte b : raw) token.append(String.format("%02x", b));
            tokens.put(token.toString(), u.get("id").getAsInt());
            out.addProperty("token", token.toString());
        } else issueCode(str(in, "mobile"));
        ok(ex, "Success", out);
    }

    /** Reads a multipart/form-data body: the "document" part is the file, "doc_type" an integer. */
    private void upload(HttpExchange ex, byte[] body, int owner) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        byte[] delim = b.find() ? ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1) : null;
        String fileName = null;
        byte[] file = null;
        int docType = 0;
        int pos = delim == null ? -1 : indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] part = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher fname = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String field = name.find() ? name.group(1) : "";
            if (field.equals("document") && fname.find()) {
                fileName = fname.group(1);
                file = part;
            } else if (field.equals("doc_type")) docType = number(new String(part, StandardCharsets.UTF_8).trim());
            pos = next;
        }
        if (file == null) {
            error(ex, "document", "No file was submitted.");
            return;
        }
        int id = nextId++;
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        JsonObject doc = new JsonObject();
        doc.addProperty("id", id);
        doc.addProperty("owner", owner);
        doc.addProperty("doc_type", docType);
        doc.addProperty("document", fileName);
        doc.addProperty("doc_url", root() + "/media/documents/" + id);
        doc.addProperty("created_at", now);
        doc.addProperty("updated_at", now);
        documents.put(id, doc);
        files.put(id, file);
        ok(ex, "Success", doc.deepCopy());
    }

    /**
     * The payment gateway (Billplz/PayPal) is not rebuilt: /bills/{id} is a plain stand-in bill page
     * that sends the browser on to /bills/{id}/return?status=fail, the unpaid answer, unless a test
     * has marked the bill paid with markPaid, then status=success.
     */
    private void bill(HttpExchange ex, int id, boolean isReturn) throws IOException {
        JsonObject d = donations.get(id);
        String html;
        if (isReturn) {
            html = "<html><body><p>Bill " + id + " is " + (paid.contains(id) ? "paid" : "not paid") + ".</p></body></html>";
        } else {
            String next = root() + "/bills/" + id + "/return?status=" + (paid.contains(id) ? "success" : "fail");
            html = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + next + "\"></head><body><h1>Bill " + id + "</h1>"
                    + "<p>Amount: RM " + d.get("amount") + " by " + (d.get("payment_method").toString().equals("0") ? "PayPal" : "Billplz") + "</p>"
                    + "<a href=\"" + next + "\">Continue</a></body></html>";
        }
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject user(HttpExchange ex) {
        Integer id = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
        return id == null ? null : users.get(id);
    }

    private JsonObject find(String mobile) {
        for (JsonObject u : users.values()) if (u.get("mobile").getAsString().equals(mobile)) return u;
        return null;
    }

    private void issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("code for " + mobile + ": " + code);
    }

    private boolean checkCode(JsonObject in) {
        String code = codes.get(str(in, "mobile"));
        return code != null && code.equals(str(in, "code"));
    }

    private static JsonElement byId(JsonArray list, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.deepCopy();
        return null;
    }

    private static JsonObject results(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("results", list.deepCopy());
        return data;
    }

    private static JsonObject envelope(String status, int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private void ok(HttpExchange ex, String message, JsonElement data) throws IOException {
        reply(ex, 200, envelope("success", 200, message, data));
    }

    private void error(HttpExchange ex, String field, String text) throws IOException {
        errors(ex, Map.of(field, text));
    }

    private void errors(HttpExchange ex, Map<String, String> errors) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", "fail");
        o.addProperty("code", 400);
        JsonObject fields = new JsonObject();
        errors.forEach((k, v) -> {
            JsonArray a = new JsonArray();
            a.add(v);
            fields.add(k, a);
        });
        o.add("errors", fields);
        reply(ex, 400, o);
    }

    private static void reply(HttpExchange ex, int http, JsonObject body) throws IOException {
        send(ex, http, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int http, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
