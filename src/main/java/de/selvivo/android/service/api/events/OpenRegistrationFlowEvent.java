package de.selvivo.android.service.api.events;

/**
 * A tapped register-flow leaf: registration opens for its topic.
 */
public class OpenRegistrationFlowEvent {

    private final int topicId;

    public OpenRegistrationFlowEvent(int topicId) {
        this.topicId = topicId;
    }

    public int getTopicId() {
        return topicId;
    }
}
