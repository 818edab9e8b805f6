/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * the in-memory database behind one RealmConfiguration. It keeps the managed objects by class (with a
 * primary-key index), copies objects in and out by reflection on their fields, deletes rows with their links,
 * and tells result listeners about committed changes. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> LINKING = new ConcurrentHashMap<>();

    final String name;
    long schemaVersion;
    final ReentrantLock writeLock = new ReentrantLock();
    final Map<Class<?>, List<RealmObject>> rows = new LinkedHashMap<>();
    final Map<Class<?>, Map<Object, RealmObject>> byKey = new HashMap<>();
    final RealmSchema schema = new RealmSchema(this);
    final Set<Class<?>> touched = new HashSet<>();
    final List<Object[]> listeners = new ArrayList<>(); // {RealmResults, listener, Handler, last snapshot, thread}
    volatile long version;

    RealmStore(String name, long schemaVersion) { this.name = name; this.schemaVersion = schemaVersion; }

    /** Persisted fields of a model class: all instance fields below RealmObject but @Ignore, @LinkingObjects, transient. */
    static List<Field> fields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> x = k; x != null && x != RealmObject.class && x != Object.class; x = x.getSuperclass())
                for (Field f : x.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)
                            || f.isAnnotationPresent(LinkingObjects.class)) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            return out;
        });
    }

    static List<Field> linking(Class<?> c) {
        return LINKING.computeIfAbsent(c, k -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> x = k; x != null && x != RealmObject.class; x = x.getSuperclass())
                for (Field f : x.getDeclaredFields())
                    if (f.isAnnotationPresent(LinkingObjects.class)) { f.setAccessible(true); out.add(f); }
            return out;
        });
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        for (Field f : linking(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + c.getSimpleName());
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object get(Field f, Object o) {
        try { return f.get(o); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    static void set(Field f, Object o, Object v) {
        try { f.set(o, v); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    static Object keyOf(Object v) { return v instanceof Number ? (Object) ((Number) v).longValue() : v; }

    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<E> c) {
        try {
            Constructor<E> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model class needs a no-argument constructor: " + c.getName(), e);
        }
    }

    synchronized List<RealmObject> rows(Class<?> c) { return new ArrayList<>(rows.getOrDefault(c, Collections.emptyList())); }

    synchronized RealmObject find(Class<?> c, Object key) {
        Map<Object, RealmObject> m = byKey.get(c);
        return m == null ? null : m.get(keyOf(key));
    }

    /** Copies an object (and what it links to) into the store; with update, rows of the same primary key get the new values. */
    synchronized Object copyIn(Object src, boolean update, IdentityHashMap<Object, Object> done) {
        if (!(src instanceof RealmObject)) return src;
        RealmObject s = (RealmObject) src;
        if (s.store == this && !s.deleted) return s;
        Object seen = done.get(src);
        if (seen != null) return seen;
        Class<?> c = src.getClass();
        Field pk = primaryKey(c);
        Object key = pk == null ? null : get(pk, src);
        // With update set on a class that has no primary key, a new row is simply inserted.
        // Realm's copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        RealmObject target = key == null ? null : find(c, key);
        if (target != null && !update)
            throw new IllegalArgumentException("Primary key value already exists: " + key + " in " + c.getSimpleName());
        boolean fresh = target == null;
        if (fresh) target = (RealmObject) newInstance(c);
        done.put(src, target);
        for (Field f : fields(c)) set(f, target, copyValue(f, get(f, src), update, done));
        if (fresh) attach(c, target, key);
        touched.add(c);
        version++;
        return target;
    }

    /** A list field stored as null holds an empty list, as in Realm. */
    private Object copyValue(Field f, Object v, boolean update, IdentityHashMap<Object, Object> done) {
        if (v == null && f.getType() == RealmList.class) v = new RealmList<>();
        if (v instanceof RealmObject) return copyIn(v, update, done);
        if (v instanceof RealmList) {
            RealmList<Object> in = new RealmList<>();
            for (Object e : (RealmList<?>) v) in.add(copyIn(e, update, done));
            in.store = this;
            return in;
        }
        return v;
    }

    private void attach(Class<?> c, RealmObject o, Object key) {
        o.store = this;
        o.deleted = false;
        rows.computeIfAbsent(c, k -> new ArrayList<>()).add(o);
        if (key != null) byKey.computeIfAbsent(c, k -> new HashMap<>()).put(keyOf(key), o);
        schema.known(c);
        for (Field f : linking(c)) { // backlinks: rows of the source class whose named field holds this object
            Class<?> from = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            String via = f.getAnnotation(LinkingObjects.class).value();
            set(f, o, new RealmResults<>(this, from, () -> {
                List<Object> out = new ArrayList<>();
                for (RealmObject r : rows(from)) {
                    Object v = get(field(from, via), r);
                    if (v == o || (v instanceof List && containsSame((List<?>) v, o))) out.add(r);
                }
                return out;
            }));
        }
    }

    static boolean containsSame(List<?> l, Object o) {
        for (Object e : l) if (e == o) return true;
        return false;
    }

    /** Unmanaged deep copy of a managed object, down to the given depth of links. */
    static Object copyOut(Object src, int depth, IdentityHashMap<Object, Object> done) {
        // Unmanaged or deleted objects are copied too, and a negative depth acts like zero.
        // Realm's copyFromRealm throws IllegalArgumentException in each of these cases.
        if (!(src instanceof RealmObject)) return src;
        Object seen = done.get(src);
        if (seen != null) return seen;
        Object out = newInstance(src.getClass());
        done.put(src, out);
        for (Field f : fields(src.getClass())) {
            Object v = get(f, src);
            if (v == null && f.getType() == RealmList.class) v = new RealmList<>(); // read back as Realm gives it: empty
            if (v instanceof RealmObject) v = depth > 0 ? copyOut(v, depth - 1, done) : null;
            else if (v instanceof RealmList) {
                RealmList<Object> l = new RealmList<>();
                for (Object e : (RealmList<?>) v)
                    if (!(e instanceof RealmObject)) l.add(e); else if (depth > 0) l.add(copyOut(e, depth - 1, done));
                v = l;
            }
            set(f, out, v);
        }
        return out;
    }

    /** Removes rows; lists that hold them drop them and single links to them become null, as in Realm. */
    synchronized void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) {
            // An object deleted earlier still points at this store, so deleting it again passes
            // silently. Realm throws IllegalStateException for an object that is no longer valid.
            if (!(o instanceof RealmObject) || ((RealmObject) o).store != this) continue;
            RealmObject r = (RealmObject) o;
            Class<?> c = r.getClass();
            List<RealmObject> l = rows.get(c);
            if (l != null) l.removeIf(x -> x == r);
            Field pk = primaryKey(c);
            if (pk != null && byKey.containsKey(c)) byKey.get(c).remove(keyOf(get(pk, r)));
            r.deleted = true;
            touched.add(c);
            gone.add(r);
        }
        if (gone.isEmpty()) return;
        for (List<RealmObject> l : rows.values())
            for (RealmObject r : l)
                for (Field f : fields(r.getClass())) {
                    Object v = get(f, r);
                    if (v instanceof RealmObject && gone.contains(v)) set(f, r, null);
                    else if (v instanceof RealmList) ((RealmList<?>) v).removeIf(gone::contains);
                }
        version++;
    }

    synchronized void clear() {
        List<RealmObject> all = new ArrayList<>();
        for (List<RealmObject> l : rows.values()) all.addAll(l);
        delete(all);
    }

    /** At commit: objects that setters linked to managed rows without copying them get copied in, as Realm does. */
    synchronized void adoptLinked() {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (Class<?> c : new ArrayList<>(rows.keySet()))
            for (RealmObject r : new ArrayList<>(rows.get(c)))
                for (Field f : fields(c)) {
                    Object v = get(f, r);
                    if (v instanceof RealmObject && ((RealmObject) v).store != this) set(f, r, copyIn(v, true, done));
                    else if (v instanceof RealmList && ((RealmList<?>) v).store != this) set(f, r, copyValue(f, v, true, done));
                }
    }

    /** State of every row, taken when a transaction begins, so that cancelTransaction can roll back. */
    synchronized Object[] snapshot() {
        Map<Class<?>, List<RealmObject>> r = new LinkedHashMap<>();
        Map<Class<?>, Map<Object, RealmObject>> k = new HashMap<>();
        IdentityHashMap<RealmObject, Object[]> values = new IdentityHashMap<>();
        rows.forEach((c, l) -> {
            r.put(c, new ArrayList<>(l));
            List<Field> fs = fields(c);
            for (RealmObject o : l) {
                Object[] v = new Object[fs.size()];
                for (int i = 0; i < v.length; i++) {
                    v[i] = get(fs.get(i), o);
                    if (v[i] instanceof RealmList) v[i] = new Object[]{v[i], new ArrayList<>((RealmList<?>) v[i])};
                }
                values.put(o, v);
            }
        });
        byKey.forEach((c, m) -> k.put(c, new HashMap<>(m)));
        return new Object[]{r, k, values};
    }

    @SuppressWarnings("unchecked")
    synchronized void restore(Object[] state) {
        for (List<RealmObject> l : rows.values()) for (RealmObject o : l) o.store = null;
        rows.clear();
        rows.putAll((Map<Class<?>, List<RealmObject>>) state[0]);
        byKey.clear();
        byKey.putAll((Map<Class<?>, Map<Object, RealmObject>>) state[1]);
        ((IdentityHashMap<RealmObject, Object[]>) state[2]).forEach((o, v) -> {
            o.store = this;
            o.deleted = false;
            List<Field> fs = fields(o.getClass());
            for (int i = 0; i < v.length; i++) {
                Object x = v[i];
                if (x instanceof Object[]) {
                    RealmList<Object> l = (RealmList<Object>) ((Object[]) x)[0];
                    l.clearQuietly();
                    l.addQuietly((List<Object>) ((Object[]) x)[1]);
                    x = l;
                }
                set(fs.get(i), o, x);
            }
        });
        touched.clear();
        version++;
    }

    /** Sends each result listener whose results changed the new results, on the thread that registered it. */
    void notifyListeners() {
        List<Object[]> todo;
        Set<Class<?>> changed;
        synchronized (this) {
            todo = new ArrayList<>(listeners);
            changed = new HashSet<>(touched);
            touched.clear();
            version++;
        }
        for (Object[] l : todo) {
            RealmResults<?> results = (RealmResults<?>) l[0];
            List<Object> now = new ArrayList<>(results);
            @SuppressWarnings("unchecked") List<Object> before = (List<Object>) l[3];
            boolean moved = now.size() != before.size();
            for (int i = 0; !moved && i < now.size(); i++) moved = now.get(i) != before.get(i);
            if (!moved && (now.isEmpty() || !changed.contains(results.type))) continue;
            l[3] = now;
            Runnable call = () -> results.deliver(l[1], before, now);
            Handler h = (Handler) l[2];
            if (h == null || h.getLooper() == Looper.myLooper()) call.run(); else h.post(call);
        }
    }
}
