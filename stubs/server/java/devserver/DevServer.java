// Stand-in for the app's backend, which can't be had here: a local HTTPS server on 127.0.0.1 that
// serves the URL shapes config/WSConfig builds, from the in-memory Store seeded by stubs/server/data.json.
// Its certificate is made at the first start (keytool into target/devserver/), never shipped.
package devserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DevServer {

    public static final String STORE_PASSWORD = "devserver";
    static final String COOKIE = "SELVIVO_SESSION";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // "/api/<loc>/<ver>/android/<rel>", "/api-r/…/android/<rel>", "/api/<loc>/<ver>/<rel>" (books),
    // "/android/<ver>/<rel>" (qbank web pages); anything else is a root path (article-redirect, search host …).
    private static final Pattern API = Pattern.compile("^/api(?:-r)?/[^/]+/[^/]+/android/(.*)$");
    private static final Pattern API_NO_PLATFORM = Pattern.compile("^/api/[^/]+/[^/]+/(.*)$");
    private static final Pattern WEB = Pattern.compile("^/android/[^/]+/(.*)$");

    private static DevServer shared;

    private final HttpsServer server;
    private final ExecutorService executor;
    private final Path data;
    private volatile Store store;
    private volatile Routes routes;

    private DevServer(int port, Path data) throws Exception {
        this.data = data;
        store = Store.load(data);
        routes = new Routes(store);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "devserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        store.root = url();
    }

    /**
     * One server for the whole JVM, started on first use: trusts it (trustJvm) and points the app at it
     * (pointAppHere). WSConfig reads selvivo.root once, so tests in one JVM should share this one.
     */
    public static synchronized DevServer shared() throws Exception {
        if (shared == null) {
            trustJvm();
            shared = start().pointAppHere();
        }
        return shared;
    }

    /** Drops everything stored since the start (users, sessions, progress …) and reloads the data file. */
    public synchronized void reset() throws Exception {
        Store fresh = Store.load(data);
        fresh.root = url();
        routes = new Routes(fresh);
        store = fresh;
    }

    /** Starts on a free port with the default data file (stubs/server/data.json). */
    public static DevServer start() throws Exception {
        return start(0);
    }

    /** Starts on the given port (0 = a free one) with the default data file. */
    public static DevServer start(int port) throws Exception {
        return new DevServer(port, dataFile());
    }

    public static DevServer start(int port, Path dataFile) throws Exception {
        return new DevServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Value for the system property selvivo.root, ends with "/". */
    public String url() {
        return "https://127.0.0.1:" + port() + "/";
    }

    /** Value for the system property selvivo.search (the search host, no trailing "/"). */
    public String searchUrl() {
        return "https://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (DevServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    /** Points the app's settings (selvivo.root, selvivo.search, selvivo.scorm) at this server. */
    public DevServer pointAppHere() {
        System.setProperty("selvivo.root", url());
        System.setProperty("selvivo.search", searchUrl());
        System.setProperty("selvivo.scorm", url());
        return this;
    }

    /**
     * Sets javax.net.ssl.trustStore/-Password/-Type to the server's trust store. Must run before the JVM
     * builds its default SSLContext (before the first HTTPS call).
     */
    public static void trustJvm() throws Exception {
        System.setProperty("javax.net.ssl.trustStore", trustStorePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** The server's key store (made if missing or older than 20 days): target/devserver/devserver.p12 , password STORE_PASSWORD. */
    public static synchronized Path keystorePath() throws Exception {
        Path dir = baseDir().resolve("target").resolve("devserver");
        Path keys = dir.resolve("devserver.p12");
        if (!Files.exists(keys) || Files.getLastModifiedTime(keys).toMillis() < System.currentTimeMillis() - 20L * 86400_000L) {
            Files.createDirectories(dir);
            // Made under a temporary name and moved in, so a parallel JVM never reads a half-written store.
            Path tmp = dir.resolve("devserver.p12." + ProcessHandle.current().pid() + ".tmp");
            Files.deleteIfExists(tmp);
            keytool("-genkeypair", "-alias", "devserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", tmp.toString(),
                    "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
            Files.move(tmp, keys, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            Files.deleteIfExists(dir.resolve("devserver-trust.p12"));
        }
        return keys;
    }

    /** Trust store holding only the server's certificate: target/devserver/devserver-trust.p12 (and devserver.cer, PEM). */
    public static synchronized Path trustStorePath() throws Exception {
        Path keys = keystorePath();
        Path trust = keys.resolveSibling("devserver-trust.p12");
        if (!Files.exists(trust)) {
            Path cer = keys.resolveSibling("devserver.cer");
            Path tmp = keys.resolveSibling("devserver-trust.p12." + ProcessHandle.current().pid() + ".tmp");
            Files.deleteIfExists(tmp);
            keytool("-exportcert", "-rfc", "-alias", "devserver", "-keystore", keys.toString(), "-storepass", STORE_PASSWORD,
                    "-file", cer.toString());
            keytool("-importcert", "-noprompt", "-alias", "devserver", "-file", cer.toString(), "-storetype", "PKCS12",
                    "-keystore", tmp.toString(), "-storepass", STORE_PASSWORD);
            Files.move(tmp, trust, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
        return trust;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystorePath())) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** The project root: the nearest folder upwards from the working directory holding stubs/server. */
    static Path baseDir() {
        Path p = Paths.get("").toAbsolutePath();
        for (Path q = p; q != null; q = q.getParent()) {
            if (Files.isDirectory(q.resolve("stubs").resolve("server"))) {
                return q;
            }
        }
        return p;
    }

    static Path dataFile() {
        String prop = System.getProperty("devserver.data");
        return prop != null ? Paths.get(prop) : baseDir().resolve("stubs").resolve("server").resolve("data.json");
    }

    private void handle(HttpExchange ex) throws IOException {
        Routes.Res res;
        Routes current = routes;
        try {
            res = current.dispatch(request(ex, current.store));
        } catch (Exception e) {
            e.printStackTrace();
            res = Routes.Res.error(500, "SERVER_INTERNAL_ERROR", String.valueOf(e));
        }
        byte[] body = res.bytes != null ? res.bytes : res.body == null ? new byte[0]
                : (res.body.isJsonPrimitive() && res.html ? res.body.getAsString() : GSON.toJson(res.body))
                        .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type != null ? res.type : res.html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : res.headers) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        boolean empty = res.status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Routes.Req request(HttpExchange ex, Store store) throws IOException {
        Routes.Req r = new Routes.Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        Matcher m;
        if ((m = API.matcher(path)).matches()) {
            r.kind = "api";
        } else if ((m = API_NO_PLATFORM.matcher(path)).matches()) {
            r.kind = "api";
        } else if ((m = WEB.matcher(path)).matches()) {
            r.kind = "web";
        } else {
            m = null;
            r.kind = "root";
        }
        r.path = decode(m != null ? m.group(1) : path.substring(1));
        String rawQuery = ex.getRequestURI().getRawQuery();
        // Some app paths carry a query without "?" before it (e.g. "suggest/selvivo_com/s=5&term…").
        r.query = parseForm(rawQuery);
        r.params = new JsonObject();
        r.query.forEach(r.params::addProperty);

        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    r.body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    r.body = null;
                }
            }
            if (r.body == null) {
                JsonObject form = new JsonObject();
                parseForm(text).forEach(form::addProperty);
                r.body = form;
            }
            if (r.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
                    r.params.add(e.getKey(), e.getValue());
                }
            }
        }
        String cookieHeader = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of()));
        for (String c : cookieHeader.split(";")) {
            int eq = c.indexOf('=');
            if (eq > 0 && c.substring(0, eq).trim().equals(COOKIE)) {
                r.sessionId = c.substring(eq + 1).trim().replace("\"", "");
            }
        }
        r.range = ex.getRequestHeaders().getFirst("Range");
        r.user = store.sessionUser(r.sessionId);
        return r;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Starts the server alone: java … devserver.DevServer [port]; prints the URL it serves at. */
    public static void main(String[] args) throws Exception {
        DevServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in serving at " + s.url());
        System.out.println("  app setting:  -Dselvivo.root=" + s.url() + " -Dselvivo.search=" + s.searchUrl() + " -Dselvivo.scorm=" + s.url());
        System.out.println("  trust store:  -Djavax.net.ssl.trustStore=" + trustStorePath()
                + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD + " (curl: --cacert "
                + keystorePath().resolveSibling("devserver.cer") + " or -k)");
        System.out.println("  users:        " + s.store.userSummary());
        Thread.currentThread().join();
    }
}
