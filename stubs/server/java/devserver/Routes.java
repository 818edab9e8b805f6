// Stand-in for the app's backend, which can't be had here: the paths DevServer answers (relative to
// ROOT + "api/<localization>/<version>/android/", plus a few root paths), each doing its work on the Store.
// Field names are the ones the app's parsers and models read (Gson @SerializedName, JSONObject keys).
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static devserver.Store.str;

class Routes {

    static class Req {
        String method;
        String kind; // "api", "web" (android/<ver>/…) or "root"
        String path; // without prefix and query
        Map<String, String> query;
        JsonObject params; // query + body fields
        JsonElement body;
        String sessionId;
        String range; // the Range header, if any
        JsonObject user;
        Matcher m;

        String param(String... names) {
            for (String n : names) {
                JsonElement e = params.get(n);
                if (e != null && !e.isJsonNull()) {
                    String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    if (!s.isEmpty()) {
                        return s;
                    }
                }
            }
            return null;
        }

        int intParam(String name, int def) {
            String s = param(name);
            try {
                return s == null ? def : Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long id(int group) {
            return Long.parseLong(m.group(group));
        }

        JsonObject bodyObject() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : params;
        }
    }

    static class Res {
        int status = 200;
        JsonElement body;
        boolean html;
        byte[] bytes; // a file's content, sent as it is with its type
        String type;
        List<Map.Entry<String, String>> headers = new ArrayList<>();

        static Res ok(JsonElement body) {
            Res r = new Res();
            r.body = body;
            return r;
        }

        static Res error(int status, String code, String message) {
            Res r = ok(obj("status", code, "message", message));
            r.status = status;
            return r;
        }

        static Res html(String page) {
            Res r = ok(new JsonPrimitive(page));
            r.html = true;
            return r;
        }

        /** A file; a Range request ("bytes=a-" or "bytes=a-b", as a player seeking sends it) gets that part (206). */
        static Res file(Path f, String range) {
            Res r = new Res();
            try {
                r.bytes = Files.readAllBytes(f);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            String name = f.getFileName().toString();
            r.type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".vtt") ? "text/vtt" : name.endsWith(".pdf") ? "application/pdf"
                    : "application/octet-stream";
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
            if (m.matches() && Integer.parseInt(m.group(1)) < r.bytes.length) {
                int from = Integer.parseInt(m.group(1));
                int to = m.group(2).isEmpty() ? r.bytes.length - 1 : Math.min(r.bytes.length - 1, Integer.parseInt(m.group(2)));
                r.header("Content-Range", "bytes " + from + "-" + to + "/" + r.bytes.length);
                r.bytes = java.util.Arrays.copyOfRange(r.bytes, from, to + 1);
                r.status = 206;
            }
            return r.header("Accept-Ranges", "bytes");
        }

        Res header(String k, String v) {
            headers.add(new AbstractMap.SimpleEntry<>(k, v));
            return this;
        }
    }

    private static class Route {
        String kind;
        Pattern methods;
        Pattern path;
        boolean auth;
        Function<Req, Res> handler;
    }

    final Store store;
    private final List<Route> routes = new ArrayList<>();

    Routes(Store store) {
        this.store = store;
        Account.register(this);
        LearningPaths.register(this);
        Home.register(this);
        Learning.register(this);
        Discover.register(this);
    }

    /** Registers a handler; kind "api" paths are relative to the API prefix, "root" to the server root. */
    void on(String kind, String methods, String pathRegex, boolean auth, Function<Req, Res> handler) {
        Route r = new Route();
        r.kind = kind;
        r.methods = Pattern.compile(methods);
        r.path = Pattern.compile(pathRegex);
        r.auth = auth;
        r.handler = handler;
        routes.add(r);
    }

    Res dispatch(Req req) {
        boolean pathKnown = false;
        for (Route r : routes) {
            if (!r.kind.equals(req.kind)) {
                continue;
            }
            Matcher m = r.path.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.methods.matcher(req.method).matches()) {
                continue;
            }
            if (r.auth && req.user == null) {
                return Res.error(401, "UNAUTHORIZED", "No valid session. Log in first.");
            }
            req.m = m;
            synchronized (store) {
                Res res = r.handler.apply(req);
                if (res != null) { // null: not this handler's item, a later route answers
                    return res;
                }
            }
        }
        return pathKnown ? Res.error(405, "METHOD_NOT_ALLOWED", req.method + " " + req.path)
                : Res.error(404, "NOT_FOUND", "No such path: " + req.path);
    }

    // ---- small JSON helpers shared by the handler groups ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject items(JsonArray items) {
        return obj("items", items);
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static long num(JsonObject o, String key, long def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean()
                : "1".equals(e.getAsString()) || "true".equalsIgnoreCase(e.getAsString()));
    }

    static String format(Date d, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static Date parse(String s, String pattern) {
        if (s == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(s);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    static String now() {
        return format(new Date(), "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    /** An absolute link on this server, e.g. link("media/lecture-101.mp4"). */
    String link(String rel) {
        return store.root + rel;
    }
}
