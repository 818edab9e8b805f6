/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * told when live results changed. */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
