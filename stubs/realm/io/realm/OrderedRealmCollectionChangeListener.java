/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * told when live results changed, with which positions changed. */
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
