package de.selvivo.android.config;

public final class Constants {

    private Constants() {
    }

    /** The preference key of the user's switch for the quiz pop-ups during videos. */
    public static String GetQuizActiveState(String userUid) {
        return String.format("%s_%s", userUid, "quiz_active_state");
    }
}
