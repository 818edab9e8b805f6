/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * base class of the stored models. A managed object is the row itself in its store (RealmStore). */
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    transient RealmStore store;
    transient boolean deleted;

    public final boolean isManaged() { return store != null; }

    public final boolean isValid() { return store == null || !deleted; }

    public final boolean isLoaded() { return true; }

    public final boolean load() { return true; }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        store.delete(Collections.singletonList(this));
    }

    public static boolean isManaged(RealmModel object) { return object instanceof RealmObject && ((RealmObject) object).isManaged(); }

    public static boolean isValid(RealmModel object) { return !(object instanceof RealmObject) || ((RealmObject) object).isValid(); }

    public static void deleteFromRealm(RealmModel object) { ((RealmObject) object).deleteFromRealm(); }
}
