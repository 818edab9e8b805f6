package de.selvivo.android;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.net.spi.URLStreamHandlerProvider;
import java.util.concurrent.TimeUnit;

/**
 * A phone's HttpURLConnection for https URLs, for the host (the JVM finds it through
 * src/test/resources/META-INF/services/java.net.spi.URLStreamHandlerProvider): Android's URL handler is OkHttp 2's, set up
 * as Android's HttpsHandler sets it (no timeouts but the caller's, no redirect from https to http, the default
 * CookieHandler). Where the JVM's differs: its header map ignores case (the server stand-in's JDK HttpServer sends
 * "Set-cookie"), and it shows HttpOnly cookies in the headers while a CookieHandler is installed (the JVM's leaves them out).
 * OkHttp runs in a class loader of its own jars and the JDK: it takes the JVM for a phone where it sees android-all's classes.
 */
public class DeviceHttps extends URLStreamHandlerProvider {

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!"https".equals(protocol)) {
            return null;
        }
        try {
            ClassLoader jdk = new URLClassLoader(new URL[]{jar(OkHttpClient.class), jar(OkUrlFactory.class), jar(okio.Buffer.class),
                    jar(kotlin.Unit.class)}, ClassLoader.getPlatformClassLoader());
            Class<?> clientType = jdk.loadClass(OkHttpClient.class.getName());
            Object client = clientType.getConstructor().newInstance();
            for (String timeout : new String[]{"setConnectTimeout", "setReadTimeout", "setWriteTimeout"}) {
                clientType.getMethod(timeout, long.class, TimeUnit.class).invoke(client, 0L, TimeUnit.MILLISECONDS);
            }
            clientType.getMethod("setFollowSslRedirects", boolean.class).invoke(client, false);
            return ((URLStreamHandlerFactory) jdk.loadClass(OkUrlFactory.class.getName()).getConstructor(clientType).newInstance(client))
                    .createURLStreamHandler(protocol);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static URL jar(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
