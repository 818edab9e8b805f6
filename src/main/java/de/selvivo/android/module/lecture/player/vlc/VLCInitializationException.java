package de.selvivo.android.module.lecture.player.vlc;

/**
 * Exception signalling that the VLC player could not be initialized.
 */
public final class VLCInitializationException extends Exception {
    /**
     * generated serialVersionUID
     */
    private static final long serialVersionUID = -5760373399068936730L;

    /**
     * Creates the Exception.
     *
     * @param message  Exception message.
     * @param previous Cause of the exception.
     */
    public VLCInitializationException(String message, Throwable previous) {
        // Keeps the cause so the underlying failure stays in the stack trace.
        super(message, previous);
    }
}
