package de.selvivo.android.service;

/**
 * The server API versions; the lower-case name is the version segment of every API URL.
 */
public enum ApiVersion {
    V3(3),
    V4(4),
    V5(5);

    private final int index;

    ApiVersion(int index) {
        this.index = index;
    }

    public static ApiVersion getVersion(int index) {
        for (ApiVersion version : values()) {
            if (version.index == index) {
                return version;
            }
        }
        throw new IllegalArgumentException("Api version not found.");
    }

    public static ApiVersion getLatest() {
        return V5;
    }
}
