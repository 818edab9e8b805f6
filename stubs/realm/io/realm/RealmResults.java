/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * live results of a query. They re-run the query when the store has changed since they last looked, and
 * registered listeners hear of committed changes. Iterating walks a snapshot, so deleting while iterating
 * is safe, as with Realm's own iterators. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    final Class<E> type;
    private final Supplier<List<Object>> source;
    private List<Object> data;
    private long seen = -1;

    @SuppressWarnings("unchecked")
    RealmResults(RealmStore store, Class<?> type, Supplier<List<Object>> source) {
        this.store = store;
        this.type = (Class<E>) type;
        this.source = source;
    }

    private List<Object> data() {
        long v = store == null ? 0 : store.version;
        if (data == null || v != seen) {
            seen = v;
            data = source.get();
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) { return (E) data().get(index); }

    @Override
    public int size() { return data().size(); }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<E> iterator() { return (Iterator<E>) new ArrayList<>(data()).iterator(); }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    /**
     * This is always true here. Realm's returns false once the Realm instance the results came
     * from is closed.
     */
    public boolean isValid() { return true; }

    public boolean isManaged() { return store != null; }

    public RealmQuery<E> where() { return new RealmQuery<>(store, type, () -> new ArrayList<>(data())); }

    public RealmResults<E> sort(String field) { return where().sort(field).findAll(); }

    public RealmResults<E> sort(String field, Sort sort) { return where().sort(field, sort).findAll(); }

    public RealmResults<E> sort(String[] fields, Sort[] sorts) { return where().sort(fields, sorts).findAll(); }

    public Number max(String field) { return aggregate(data(), field, 1); }

    public Number min(String field) { return aggregate(data(), field, -1); }

    /** Largest (sign 1) or smallest (sign -1) value of a number field, or null when there is none. */
    static Number aggregate(List<Object> rows, String field, int sign) {
        Object best = null;
        for (Object o : rows)
            for (Object v : RealmQuery.values(o, field))
                if (v != null && (best == null || RealmQuery.compare(v, best) * sign > 0)) best = v;
        return (Number) best;
    }

    /**
     * No write transaction is required here. Realm throws IllegalStateException when this is
     * called outside one.
     */
    public boolean deleteAllFromRealm() {
        List<Object> all = new ArrayList<>(data());
        if (all.isEmpty()) return false;
        store.delete(all);
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) { register(listener); }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) { register(listener); }

    private void register(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        // A thread without a Looper is accepted here and gets a null Handler, so its listener runs
        // on whichever thread notifies. Realm throws IllegalStateException instead.
        Looper looper = Looper.myLooper();
        synchronized (store) {
            store.listeners.add(new Object[]{this, listener, looper != null ? new Handler(looper) : null, new ArrayList<>(data()), Thread.currentThread()});
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) { unregister(listener); }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) { unregister(listener); }

    private void unregister(Object listener) {
        synchronized (store) {
            store.listeners.removeIf(l -> l[0] == this && l[1] == listener);
        }
    }

    @SuppressWarnings("unchecked")
    void deliver(Object listener, List<Object> before, List<Object> now) {
        if (listener instanceof RealmChangeListener) ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
        else ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, new OrderedCollectionChangeSet(before, now));
    }
}
