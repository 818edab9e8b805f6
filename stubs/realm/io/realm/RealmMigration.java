/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * moves a store from an older schema version to the configured one. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
