/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * a list field of a model. Once its owner is managed, objects added to it are copied into the store, as in
 * Realm (rows with a primary key are updated). */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends ArrayList<E> {
    transient RealmStore store;

    public RealmList() {
    }

    @SuppressWarnings("unchecked")
    private E adopt(E e) {
        return store != null && e instanceof RealmObject ? (E) store.copyIn(e, true, new IdentityHashMap<>()) : e;
    }

    @Override
    public boolean add(E e) { return super.add(adopt(e)); }

    @Override
    public void add(int index, E e) { super.add(index, adopt(e)); }

    @Override
    public E set(int index, E e) { return super.set(index, adopt(e)); }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        for (E e : c) add(e);
        return !c.isEmpty();
    }

    void clearQuietly() { super.clear(); }

    void addQuietly(List<E> l) { super.addAll(l); }

    public boolean isManaged() { return store != null; }

    public boolean isValid() { return true; }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        Class<E> type = (Class<E>) (isEmpty() ? Object.class : get(0).getClass());
        return new RealmQuery<>(store, type, () -> new ArrayList<Object>(this));
    }

    /** Deletes every object of the list from the store (which also empties the list). */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        if (store != null) store.delete(new ArrayList<>(this));
        clear();
        return true;
    }
}
