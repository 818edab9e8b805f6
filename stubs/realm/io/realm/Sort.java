/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the sort order of a query. */
package io.realm;

public enum Sort {
    ASCENDING(true), DESCENDING(false);

    private final boolean ascending;

    Sort(boolean ascending) { this.ascending = ascending; }

    public boolean getValue() { return ascending; }
}
