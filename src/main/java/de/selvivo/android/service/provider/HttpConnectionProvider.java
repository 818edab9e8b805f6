/*
 * Sends GET, POST and DELETE requests over HttpsURLConnection and turns each reply into a
 * RequestResponse holding the status code and body text. Every execute method first checks the
 * application's connectivity flag and returns null when offline. Otherwise it opens a connection
 * through getHttpConnection, writes any body and reads the status. It then reads the body from the
 * input stream on success or from the error stream otherwise. Cookies are shared through a static
 * CookieManager installed as the process default CookieHandler, and saveCookie copies each
 * Set-Cookie header both into that store and into the WebView cookie manager. Every connection is
 * disconnected in a finally block.
 */
package de.selvivo.android.service.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.service.response.RequestResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * A class for making the connection through HttpURLConnection.
 */
public class HttpConnectionProvider implements IHTTPConnectionProvider {
    private static final String LOG_TAG = "HttpConnectionProvider";

    /**
     * Holds the last provider built; getInstance overwrites it on every call and never reuses it.
     */
    private static HttpConnectionProvider instance = null;
    /**
     * Static, so one cookie manager serves every instance, and each new provider replaces it with
     * a fresh one.
     */
    private static CookieManager cmrCookieManager;

    private HttpConnectionProvider(Context appContext) {
        CookieStore cookieStore = new SiCookieStore(appContext);
        // Wraps the context-based cookie store in a manager that accepts all cookies, then makes
        // it the process-wide default CookieHandler so URL connections read and write cookies
        // through it.
        cmrCookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cmrCookieManager);
    }

    /**
     * readLine drops line terminators, so lines are joined with no separator; the stream is closed
     * afterwards. A missing stream (an error status without a body) reads as an empty string.
     */
    public static String getConvertedStreamResponse(InputStream is) throws IOException {
        if (is == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer responseBuffer = new StringBuffer();
        String line;

        while ((line = reader.readLine()) != null) {
            responseBuffer.append(line);
        }
        reader.close();

        return responseBuffer.toString();
    }

    public static HttpConnectionProvider getInstance() {
        return getInstance(SelvivoApplication.getInstance().getApplicationContext());
    }

    /**
     * Each call constructs a new provider, which replaces the static cookie manager and the
     * default CookieHandler.
     */
    public static HttpConnectionProvider getInstance(Context appContext) {
        instance = new HttpConnectionProvider(appContext);

        return instance;
    }

    /**
     * Builds a form-encoded body in the map's iteration order, URL-encoding each key and value as
     * UTF-8. For example, {a="x y", b=null} gives "a=x+y&b=null", and an empty map gives an empty
     * string.
     */
    public static String getPostDataString(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");

            if (entry.getValue() != null) {
                result.append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
            } else {
                // A null value is sent as the literal text null, which the server cannot tell
                // apart from the string "null".
                result.append("null");
            }
        }

        return result.toString();
    }

    /**
     * The method is receiving the response for the last request and saving the cookies.
     * @param connection - HttpURLConnection object.
     */
    private void saveCookie(HttpURLConnection connection) {
        // getHeaderFields sends the request and waits for the reply if that has not happened yet,
        // so this works even when connect was not called first.
        Map<String, List<String>> headerFields = connection.getHeaderFields();

        List<String> cookiesHeader = headerFields.get("Set-Cookie");

        if (cookiesHeader != null) {
            for (String rawCookieValue : cookiesHeader) {
                // write values to cookies storage
                List<HttpCookie> cookies = HttpCookie.parse(rawCookieValue);
                // Only the first cookie parsed from each header is stored, and it is stored under
                // a null URI.
                cmrCookieManager.getCookieStore().add(null, cookies.get(0));
                // write values to cookies WebView storage
                int separatorIndex = rawCookieValue.indexOf(";");
                if (separatorIndex >= 0) {
                    rawCookieValue = rawCookieValue.substring(0, separatorIndex);
                }
                // Cookies are set for the root URL taken from the selvivo.root system property,
                // which falls back to a fixed default.
                android.webkit.CookieManager.getInstance().setCookie(System.getProperty("selvivo.root", "https://app.coursehub.example/"), rawCookieValue);
            }
        }
    }

    @Override
    public RequestResponse executeHttpDelete(String url, String postData) throws Exception {
        HttpURLConnection connection;
        RequestResponse response = null;

        // When offline, no request is made and null is returned.
        if (isNetworkConnected()) {
            connection = getHttpConnection(url, "DELETE");
            Log.d(LOG_TAG, "Sending 'DELETE' request to URL : " + url);
            try {
                // The body is sent as JSON in chunked mode, and chunked mode must be set before
                // getOutputStream is called.
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true) ;
                connection.setChunkedStreamingMode(0);
                OutputStream outStream = connection.getOutputStream();
                // getBytes encodes the body with the platform default charset.
                outStream.write(postData.getBytes());
                outStream.flush();
                outStream.close();
                connection.connect();
                saveCookie(connection);

                // Only 200 counts as success here, so any other code, even 204, reads the error
                // stream; a null error stream yields an empty body.
                if (connection.getResponseCode() != 200) {
                    response = new RequestResponse(connection.getResponseCode(), getConvertedStreamResponse(connection.getErrorStream()));
                } else {
                    response = new RequestResponse(connection.getResponseCode(), getConvertedStreamResponse(connection.getInputStream()));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        return response;
    }

    /**
     * A DELETE that sends no body (the comment or note services name the item in the URL).
     */
    public RequestResponse executeHttpDelete(String url) throws Exception {
        RequestResponse response = null;

        if (isNetworkConnected()) {
            HttpURLConnection connection = getHttpConnection(url, "DELETE");
            Log.d(LOG_TAG, "Sending 'DELETE' request to URL : " + url);
            try {
                connection.connect();
                saveCookie(connection);
                int connStatusCode = connection.getResponseCode();
                // Uses the same rule as the DELETE with a body: only 200 reads the input stream.
                InputStream stream = connStatusCode != 200 ? connection.getErrorStream() : connection.getInputStream();
                response = new RequestResponse(connStatusCode, getConvertedStreamResponse(stream));
            } finally {
                connection.disconnect();
            }
        }

        return response;
    }

    @Override
    public RequestResponse executeHttpGet(String url) throws Exception {
        HttpURLConnection connection;
        RequestResponse response = null;

        if (isNetworkConnected()) {
            connection = getHttpConnection(url, "GET");
            Log.d(LOG_TAG, "Sending 'GET' request to URL : " + url);
            try {
                connection.connect();
                saveCookie(connection);
                int connStatusCode = connection.getResponseCode();

                // GET also treats 204 as success; reading the input stream of a 204 reply yields
                // an empty string.
                if (connStatusCode != 200 && connStatusCode != 204) {
                    response = new RequestResponse(connection.getResponseCode(), getConvertedStreamResponse(connection.getErrorStream()));
                } else {
                    response = new RequestResponse(connection.getResponseCode(), getConvertedStreamResponse(connection.getInputStream()));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        return response;
    }

    @Override
    public RequestResponse executeHttpPost(String url, String postData) throws Exception {
        HttpURLConnection connection;
        RequestResponse response = null;

        if (isNetworkConnected()) {
            connection = getHttpConnection(url, "POST");
            Log.d(LOG_TAG, "Sending 'POST' request to URL : " + url);
            try {
                // Unlike the JSON DELETE, this method sets no Content-Type header.
                connection.setDoOutput(true) ;
                connection.setChunkedStreamingMode(0);
                OutputStream outStream = connection.getOutputStream();
                outStream.write(postData.getBytes());
                outStream.flush();
                outStream.close();
                // connect is never called here; the header read in saveCookie triggers the
                // exchange after the body has been written.
                saveCookie(connection);
                int connStatusCode = connection.getResponseCode();

                if (connection.getResponseCode() != 200) {
                    response = new RequestResponse(connStatusCode, getConvertedStreamResponse(connection.getErrorStream()));
                } else {
                    response = new RequestResponse(connStatusCode, getConvertedStreamResponse(connection.getInputStream()));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        return response;
    }

    @Override
    public RequestResponse executeHttpPost(String url, Map<String, Object> postDataParams) throws Exception {
        HttpsURLConnection connection;
        RequestResponse response = null;

        if (isNetworkConnected()) {
            connection = getHttpConnection(url, "POST");
            try {
                connection.setDoOutput(true) ;
                // Disables the response cache for this form post.
                connection.setUseCaches(false);
                // Should be called before any content is written to the stream
                connection.setChunkedStreamingMode(0); // 0 - default chunk size

                // The form string is written as UTF-8, the same encoding getPostDataString uses
                // for its values.
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(outputStream, "UTF-8"));
                writer.write(getPostDataString(postDataParams));

                writer.flush();
                writer.close();
                outputStream.close();

                connection.connect();

                int connStatusCode = connection.getResponseCode();
                Log.d(LOG_TAG, "Sending 'POST' request to URL : " + url);
                // update Crashlytics
                FirebaseCrashlytics.getInstance().log(url);
                saveCookie(connection);

                if (connStatusCode != 200) {
                    response = new RequestResponse(connStatusCode, getConvertedStreamResponse(connection.getErrorStream()));
                } else {
                    response = new RequestResponse(connStatusCode, getConvertedStreamResponse(connection.getInputStream()));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        return response;
    }

    /**
     * The method is preparing HttpsURLConnection object.
     * @param urlString - string URL
     * @param connMethod - HTTP request method, e.g. "GET", "POST" or "DELETE"
     * @return the prepared connection, or null if it could not be opened
     */
    public HttpsURLConnection getHttpConnection(String urlString, String connMethod) {
        HttpsURLConnection urlConnection = null;

        try {
            URL url = new URL(urlString);
            urlConnection = (HttpsURLConnection) url.openConnection();

            // setup request method
            urlConnection.setRequestMethod(connMethod);

            String cookies = TextUtils.join(";", cmrCookieManager.getCookieStore().getCookies());

            urlConnection.setDoInput(true);
            // Limits both the connect wait and the read wait to 60 seconds.
            urlConnection.setConnectTimeout(60 * 1000);
            urlConnection.setReadTimeout(60 * 1000);
            // Asks the server to close the socket after each exchange instead of keeping it alive.
            urlConnection.setRequestProperty("Connection", "close");
        } catch (Exception e) {
            Log.e(LOG_TAG, "connection i/o failed", e);
        }

        return urlConnection;
    }

    @Override
    public boolean isNetworkConnected() {
        return SelvivoApplication.getInstance().isConnected();
    }
}
