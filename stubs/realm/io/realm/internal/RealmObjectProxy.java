/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the type of the classes Realm's transformer generates for managed objects. The in-memory store manages
 * the model objects themselves, so no class implements it and model constructors skip this step. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
