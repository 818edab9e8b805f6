package de.selvivo.android.service.api.events;

/**
 * A topic without further steps was picked: the registration opens for it.
 */
public class OpenRegistrationFlowEvent {
    private int topicId;
    private boolean networkConnectivity;

    public OpenRegistrationFlowEvent(int topicId) {
        this.topicId = topicId;
    }

    public OpenRegistrationFlowEvent(int topicId, boolean networkConnectivity) {
        this.topicId = topicId;
        this.networkConnectivity = networkConnectivity;
    }

    public int getTopicId() {
        return topicId;
    }

    public boolean hasNetworkConnectivity() {
        return networkConnectivity;
    }
}
