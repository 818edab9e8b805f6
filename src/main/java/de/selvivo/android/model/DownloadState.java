/*
 * Lists the download states, each with a fixed integer code so a state can be stored as a number
 * and turned back into the enum.
 */
package de.selvivo.android.model;

import java.io.Serializable;

public enum DownloadState implements Serializable {
    NONE(0), INQUEUE(1), DOWNLOADING(2), COMPLETED(3), PAUSED(4), PREPARING(5);

    private int code;

    DownloadState(int code) {
        this.code = code;
    }

    /**
     * Scans every state for a matching code, so 4 gives PAUSED; a code no state has, such as 9,
     * gives null.
     */
    public static DownloadState valueFor(int code) {
        for (DownloadState state : DownloadState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        return null;
    }

    public int getDownloadStateCode() {
        return this.code;
    }

}
