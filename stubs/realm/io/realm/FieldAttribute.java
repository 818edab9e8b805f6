/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * attributes of a field added by a migration. */
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
