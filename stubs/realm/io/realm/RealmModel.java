/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the marker type of model classes that a Realm stores. */
package io.realm;

public interface RealmModel {
}
