// Stand-in for the app's backend, which can't be had here: the in-memory store behind DevServer. It is
// seeded from one data file (stubs/server/data.json) and keeps everything the app writes (users,
// sessions, progress, notes, comments, answers, bookmarks, patient notes …) until the server stops.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class Store {

    private final JsonObject data;
    private final Map<String, Long> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;
    /** The server's own root URL ("https://127.0.0.1:port/"), for links in answers. */
    volatile String root = "/";

    private Store(JsonObject data) {
        this.data = data;
        for (JsonElement u : users()) {
            JsonObject user = u.getAsJsonObject();
            nextId = Math.max(nextId, user.get("id").getAsLong() + 1);
        }
    }

    static Store load(Path file) throws IOException {
        return new Store(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** A seed section of data.json, e.g. "courses", "lectures", "qotd". */
    public synchronized JsonElement seed(String key) {
        return data.get(key);
    }

    public synchronized JsonArray array(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    public synchronized JsonObject find(String key, long id) {
        for (JsonElement e : array(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    /** Looks an entry of a seed list up by id or normalizedTitle/slug. */
    public synchronized JsonObject findByKey(String key, String idOrSlug) {
        for (JsonElement e : array(key)) {
            JsonObject o = e.getAsJsonObject();
            if (idOrSlug.equals(str(o, "id")) || idOrSlug.equals(str(o, "normalizedTitle")) || idOrSlug.equals(str(o, "slug"))) {
                return o;
            }
        }
        return null;
    }

    public synchronized long newId() {
        return nextId++;
    }

    public synchronized JsonArray users() {
        return array("users");
    }

    public synchronized JsonObject userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (JsonElement u : users()) {
            if (email.trim().equalsIgnoreCase(str(u.getAsJsonObject(), "email"))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized JsonObject createUser(String email, String password, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", newId());
        user.addProperty("email", email.trim());
        user.addProperty("password", password);
        user.addProperty("name", name);
        user.addProperty("acknowledged", false);
        user.addProperty("newRegistration", true);
        user.addProperty("ackToken", token());
        users().add(user);
        return user;
    }

    /** Marks the user's e-mail as confirmed when the token matches (the link of the confirmation mail). */
    public synchronized JsonObject confirm(String ackToken) {
        for (JsonElement u : users()) {
            JsonObject user = u.getAsJsonObject();
            if (ackToken != null && ackToken.equals(str(user, "ackToken"))) {
                user.addProperty("acknowledged", true);
                user.remove("ackToken");
                return user;
            }
        }
        return null;
    }

    /** For tests: confirm a registered user's e-mail as the link in the mail would. */
    public synchronized boolean confirmEmail(String email) {
        JsonObject user = userByEmail(email);
        return user != null && confirm(str(user, "ackToken")) != null;
    }

    public synchronized String newSession(JsonObject user) {
        String sid = token();
        sessions.put(sid, user.get("id").getAsLong());
        return sid;
    }

    public synchronized void endSession(String sid) {
        if (sid != null) {
            sessions.remove(sid);
        }
    }

    public synchronized JsonObject sessionUser(String sid) {
        Long id = sid == null ? null : sessions.get(sid);
        return id == null ? null : find("users", id);
    }

    /** Per-user mutable state: an object stored under the user, made on first use. */
    public synchronized JsonObject state(JsonObject user, String key) {
        if (!user.has(key) || !user.get(key).isJsonObject()) {
            user.add(key, new JsonObject());
        }
        return user.getAsJsonObject(key);
    }

    public synchronized JsonArray list(JsonObject owner, String key) {
        if (!owner.has(key) || !owner.get(key).isJsonArray()) {
            owner.add(key, new JsonArray());
        }
        return owner.getAsJsonArray(key);
    }

    synchronized String userSummary() {
        StringBuilder sb = new StringBuilder();
        for (JsonElement u : users()) {
            JsonObject o = u.getAsJsonObject();
            sb.append(sb.length() == 0 ? "" : ", ").append(str(o, "email")).append(" / ").append(str(o, "password"));
        }
        return sb.toString();
    }

    private String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
