package de.selvivo.android.service.provider;

import de.selvivo.android.service.response.RequestResponse;

import java.util.Map;

/**
 * Blocking HTTP calls of the background services; each returns null while offline.
 */
public interface IHTTPConnectionProvider {
    RequestResponse executeHttpDelete(String url, String postData) throws Exception;

    RequestResponse executeHttpGet(String url) throws Exception;

    RequestResponse executeHttpPost(String url, String postData) throws Exception;

    RequestResponse executeHttpPost(String url, Map<String, Object> postDataParams) throws Exception;

    boolean isNetworkConnected();
}
