/*
 * Stand-in for the Zendesk support SDK (zendesk.support / com.zendesk.service), which is not served
 * here: only the types and calls the app uses. No support service stands behind it: calls that need
 * one answer through their callback with an error (or an empty result).
 */
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

public class RequestProvider {
    /** No support service can be reached here, so every request is answered with an error. */
    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(new ErrorResponseAdapter("No support service is available.")));
        }
    }
}
