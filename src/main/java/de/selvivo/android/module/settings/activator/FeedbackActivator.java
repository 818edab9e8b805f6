package de.selvivo.android.module.settings.activator;

/**
 * The checks behind the feedback screen: whether a text can be sent, and the data of a support
 * ticket, which needs all of its parts.
 */
public class FeedbackActivator {

    /** The data of one support ticket. */
    public static class ZenDeskData {
        public final String email;
        public final String text;
        public final String subject;
        public final String tag;
        public final String url;

        ZenDeskData(String email, String text, String subject, String tag, String url) {
            this.email = email;
            this.text = text;
            this.subject = subject;
            this.tag = tag;
            this.url = url;
        }
    }

    /** A feedback can be sent when it has text. */
    public boolean sendUserFeedback(String feedback) {
        return feedback != null && !feedback.trim().isEmpty();
    }

    /** Null unless email, text, subject, tag and URL are all given. */
    public ZenDeskData getZenDeskData(String email, String text, String subject, String tag, String url) {
        if (isEmpty(email) || isEmpty(text) || isEmpty(subject) || isEmpty(tag) || isEmpty(url)) {
            return null;
        }
        return new ZenDeskData(email, text, subject, tag, url);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
