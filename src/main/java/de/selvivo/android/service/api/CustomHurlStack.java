package de.selvivo.android.service.api;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Volley's HttpURLConnection stack with the connection settings of HttpConnectionProvider: 60 s
 * timeouts and no kept-alive connection. Cookies come from the process cookie handler.
 */
public class CustomHurlStack extends HurlStack {

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        connection.setConnectTimeout(60 * 1000);
        connection.setReadTimeout(60 * 1000);
        connection.setRequestProperty("Connection", "close");
        return connection;
    }
}
