/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * whether string conditions of a query heed letter case. */
package io.realm;

public enum Case {
    SENSITIVE(true), INSENSITIVE(false);

    private final boolean sensitive;

    Case(boolean sensitive) { this.sensitive = sensitive; }

    public boolean getValue() { return sensitive; }
}
