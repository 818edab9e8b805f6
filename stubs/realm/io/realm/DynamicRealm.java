/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the schema-level view of a store that a migration works on. */
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) { this.store = store; }

    public RealmSchema getSchema() { return store.schema; }
}
