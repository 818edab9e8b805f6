/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * a Realm is one thread's handle on the in-memory store of its configuration (RealmStore). Instances are
 * cached per thread and configuration and counted, as Realm does; writes happen inside transactions, which
 * are exclusive across threads and can be rolled back. */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps one counted instance per thread and store name and runs writes under the store's lock;
 * several Realm checks are absent here, as the comments below note.
 */
public class Realm implements java.io.Closeable {
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();
    private static volatile RealmConfiguration defaultConfiguration;
    static Context applicationContext;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private int references;
    private Object[] rollback;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess { void onSuccess(); }

        interface OnError { void onError(Throwable error); }
    }

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(defaultConfiguration);
    }

    /** Opens (or reuses on this thread) the realm of a configuration; an older schema version runs the migration. */
    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.getRealmFileName());
        if (realm == null) {
            RealmStore store;
            synchronized (RealmStore.STORES) {
                store = RealmStore.STORES.get(configuration.getRealmFileName());
                if (store == null) {
                    store = new RealmStore(configuration.getRealmFileName(), configuration.getSchemaVersion());
                    RealmStore.STORES.put(store.name, store);
                } else if (store.schemaVersion < configuration.getSchemaVersion()) {
                    if (configuration.getMigration() != null)
                        configuration.getMigration().migrate(new DynamicRealm(store), store.schemaVersion, configuration.getSchemaVersion());
                    else if (configuration.shouldDeleteRealmIfMigrationNeeded()) store.clear();
                    store.schemaVersion = configuration.getSchemaVersion();
                }
            }
            realm = new Realm(configuration, store);
            open.put(configuration.getRealmFileName(), realm);
        }
        realm.references++;
        return realm;
    }

    /** Deletes the data of a configuration; fails while a thread still has it open, as Realm does. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (RealmStore.STORES) {
            RealmStore store = RealmStore.STORES.get(configuration.getRealmFileName());
            if (store == null) return false;
            // Only instances open on the calling thread, or a held write lock, block deletion
            // here, whereas Realm refuses while any thread has the realm open.
            if (store.writeLock.isLocked() || OPEN.get().containsKey(store.name))
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm.");
            store.clear();
            RealmStore.STORES.remove(store.name);
            return true;
        }
    }

    public RealmConfiguration getConfiguration() { return configuration; }

    public void close() {
        if (references <= 0) return;
        if (--references == 0) {
            if (isInTransaction()) cancelTransaction();
            OPEN.get().remove(configuration.getRealmFileName());
            // As with Realm, the listeners this thread registered end with its instance.
            synchronized (store) {
                store.listeners.removeIf(l -> l[4] == Thread.currentThread());
            }
        }
    }

    public boolean isClosed() { return references <= 0; }

    /** The store is shared by all threads, so reads are always current; refresh makes live results re-read it. */
    public void refresh() { store.version++; }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        // No closed or thread check is made, unlike Realm, which throws IllegalStateException on a
        // closed instance.
        return new RealmQuery<>(store, clazz, () -> new ArrayList<Object>(store.rows(clazz)));
    }

    public boolean isInTransaction() { return rollback != null; }

    public void beginTransaction() {
        if (isInTransaction()) throw new IllegalStateException("The Realm is already in a write transaction");
        store.writeLock.lock();
        rollback = store.snapshot();
    }

    public void commitTransaction() {
        if (!isInTransaction()) throw new IllegalStateException("Changes cannot be committed outside a write transaction");
        store.adoptLinked();
        rollback = null;
        store.writeLock.unlock();
        store.notifyListeners();
    }

    public void cancelTransaction() {
        if (!isInTransaction()) throw new IllegalStateException("Changes cannot be cancelled outside a write transaction");
        store.restore(rollback);
        rollback = null;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) { executeTransactionAsync(transaction, null, null); }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /** Runs the transaction on a worker thread; the callbacks come back on this thread's looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        Handler handler = looper != null ? new Handler(looper) : null;
        // Without a Looper the callbacks run on the worker thread here, unlike Realm, which throws
        // when callbacks are given on such a thread.
        ASYNC.execute(() -> {
            Throwable failure = null;
            Realm realm = getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                realm.close();
            }
            Throwable error = failure;
            Runnable callback = () -> {
                if (error == null && onSuccess != null) onSuccess.onSuccess();
                else if (error != null && onError != null) onError.onError(error);
            };
            if (handler != null) handler.post(callback); else callback.run();
        });
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        // No write transaction is required here, unlike Realm, which throws IllegalStateException
        // outside one.
        return (E) store.copyIn(object, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealm(e));
        return out;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealmOrUpdate(e));
        return out;
    }

    public void insert(RealmModel object) { copyToRealm(object); }

    public void insert(Collection<? extends RealmModel> objects) { for (RealmModel o : objects) copyToRealm(o); }

    public void insertOrUpdate(RealmModel object) { copyToRealmOrUpdate(object); }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) { for (RealmModel o : objects) copyToRealmOrUpdate(o); }

    public <E extends RealmModel> E copyFromRealm(E object) { return copyFromRealm(object, Integer.MAX_VALUE); }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        // A negative maxDepth is not rejected here, unlike Realm, which throws
        // IllegalArgumentException.
        return (E) RealmStore.copyOut(object, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) { return copyFromRealm(objects, Integer.MAX_VALUE); }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E e : objects) {
            @SuppressWarnings("unchecked") E copy = (E) RealmStore.copyOut(e, maxDepth, done);
            out.add(copy);
        }
        return out;
    }
}
