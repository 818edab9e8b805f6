/*
 * Stand-in for the Zendesk support SDK (zendesk.support / com.zendesk.service), which is not served
 * here: only the types and calls the app uses. No support desk stands behind it: the request
 * provider keeps the tickets it creates in memory and answers with them; no help center is set up.
 */
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

public class RequestProvider {
    private final List<Request> requests = new ArrayList<>();

    /** Makes the ticket from the request (a new id, its subject, description and tags), keeps it and answers it on the main thread. */
    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        Request created;
        synchronized (requests) {
            created = new Request(String.valueOf(requests.size() + 1), request.getSubject(), request.getDescription(),
                    new ArrayList<>(request.getTags()));
            requests.add(created);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(created));
        }
    }

    /** The tickets created so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
