/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the classes of a store by name: the model classes it has held and the classes migrations created. */
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final RealmStore store;
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema(RealmStore store) { this.store = store; }

    synchronized void known(Class<?> c) {
        if (!classes.containsKey(c.getSimpleName())) classes.put(c.getSimpleName(), new RealmObjectSchema(c.getSimpleName(), c));
    }

    public synchronized RealmObjectSchema get(String className) { return classes.get(className); }

    public synchronized RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema s = new RealmObjectSchema(className, null);
        classes.put(className, s);
        return s;
    }
}
