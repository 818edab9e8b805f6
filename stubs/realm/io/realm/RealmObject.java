/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * base class of the stored models. A managed object is the row itself in its store (RealmStore). */
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    transient RealmStore store;
    transient boolean deleted;

    public final boolean isManaged() { return store != null; }

    public final boolean isValid() { return store == null || !deleted; }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        store.delete(Collections.singletonList(this));
    }
}
