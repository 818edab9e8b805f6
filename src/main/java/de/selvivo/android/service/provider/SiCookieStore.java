/*
 * Cookies come in through add, which keeps them in an in-memory map, writes a JSON copy to one
 * preferences file and the bare name-to-value pair to a second file read by another client. The
 * constructor rebuilds the map from the JSON copies. get and getURIs read through getCookies,
 * which purges expired entries on every call. All public methods are synchronized on the store, so
 * the map is only touched under that lock.
 */
package de.selvivo.android.service.provider;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A CookieStore that keeps the session cookies in SharedPreferences, so the login survives a
 * restart of the app. Cookies are keyed by domain, path and name; expired ones are dropped.
 */
public class SiCookieStore implements CookieStore {
    private static final String PREFS = "si_cookie_store";

    private final SharedPreferences prefs;
    /** The ktor client's store (app.api.SelvivoCookieStore) reads the session from here: cookie name -> value. */
    private final SharedPreferences shared;
    /**
     * Keyed by key(cookie); a LinkedHashMap keeps first-insertion order, and replacing a cookie
     * under an existing key keeps its place.
     */
    private final Map<String, HttpCookie> cookies = new LinkedHashMap<>();

    public SiCookieStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        shared = context.getApplicationContext().getSharedPreferences(context.getPackageName() + ".CookieStore", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                JSONObject json = new JSONObject(String.valueOf(entry.getValue()));
                HttpCookie cookie = new HttpCookie(json.getString("name"), json.getString("value"));
                cookie.setDomain(json.optString("domain", null));
                cookie.setPath(json.optString("path", null));
                cookie.setSecure(json.optBoolean("secure"));
                long expires = json.optLong("expires", -1);
                // The stored expiry is absolute milliseconds, turned back into a max-age from now
                // because HttpCookie counts max-age from when the object is created. Example:
                // expires 90,000 ms ahead gives 90; a past expiry gives 0, which hasExpired
                // reports as expired, so getCookies drops it. -1 keeps a session cookie.
                cookie.setMaxAge(expires < 0 ? -1 : Math.max(0, (expires - System.currentTimeMillis()) / 1000));
                cookies.put(entry.getKey(), cookie);
            } catch (JSONException e) {
                // An entry that is not valid JSON, or lacks name or value, is deleted from the
                // file.
                prefs.edit().remove(entry.getKey()).apply();
            }
        }
    }

    private static String key(HttpCookie cookie) {
        // Example: domain example.org, path / and name SID give "example.org|/|SID"; a null part
        // appears as "null".
        return cookie.getDomain() + "|" + cookie.getPath() + "|" + cookie.getName();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // Host-only cookies take the request host as domain, so the key and the domain matching in
        // get have a domain to use.
        if (cookie.getDomain() == null && uri != null) {
            cookie.setDomain(uri.getHost());
        }
        String key = key(cookie);
        // A cookie that arrives already expired, e.g. with max-age 0, deletes the stored cookie
        // with the same key.
        if (cookie.hasExpired()) {
            cookies.remove(key);
            prefs.edit().remove(key).apply();
            shared.edit().remove(cookie.getName()).apply();
            return;
        }
        cookies.put(key, cookie);
        // The shared file is keyed by name only, so cookies with the same name on different
        // domains or paths overwrite each other there.
        shared.edit().putString(cookie.getName(), cookie.getValue()).apply();
        try {
            JSONObject json = new JSONObject();
            json.put("name", cookie.getName());
            json.put("value", cookie.getValue());
            json.put("domain", cookie.getDomain());
            json.put("path", cookie.getPath());
            json.put("secure", cookie.getSecure());
            // Example: max-age 3600 stores now + 3,600,000 ms; -1 stays -1 for a session cookie.
            json.put("expires", cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000);
            prefs.edit().putString(key, json.toString()).apply();
        } catch (JSONException ignored) {
            // the cookie still lives in memory for this process
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        for (HttpCookie cookie : getCookies()) {
            String domain = cookie.getDomain();
            // A null domain or host matches anything; otherwise the cookie domain match or a
            // case-insensitive host equality decides.
            boolean domainMatches = domain == null || uri.getHost() == null
                    || HttpCookie.domainMatches(domain, uri.getHost()) || domain.equalsIgnoreCase(uri.getHost());
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            // Path matching is a plain prefix test: cookie path /api matches /api/v1 and also
            // /apix.
            boolean pathMatches = cookie.getPath() == null || path.startsWith(cookie.getPath());
            // Secure cookies are only returned for https URIs.
            if (domainMatches && pathMatches && (!cookie.getSecure() || "https".equalsIgnoreCase(uri.getScheme()))) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        // An explicit iterator lets expired entries be removed while looping.
        Iterator<Map.Entry<String, HttpCookie>> it = cookies.entrySet().iterator();
        List<HttpCookie> result = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, HttpCookie> entry = it.next();
            if (entry.getValue().hasExpired()) {
                it.remove();
                prefs.edit().remove(entry.getKey()).apply();
            } else {
                result.add(entry.getValue());
            }
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> uris = new ArrayList<>();
        for (HttpCookie cookie : getCookies()) {
            if (cookie.getDomain() != null) {
                uris.add(URI.create("https://" + cookie.getDomain().replaceFirst("^\\.", "") + (cookie.getPath() == null ? "/" : cookie.getPath())));
            }
        }
        return uris;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        String key = key(cookie);
        prefs.edit().remove(key).apply();
        shared.edit().remove(cookie.getName()).apply();
        // Returns true only when the map held the key; both files are cleared either way.
        return cookies.remove(key) != null;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean had = !cookies.isEmpty();
        // Only names still in the map are removed from the shared file; other entries there stay.
        for (HttpCookie c : cookies.values()) {
            shared.edit().remove(c.getName()).apply();
        }
        cookies.clear();
        prefs.edit().clear().apply();
        return had;
    }
}
