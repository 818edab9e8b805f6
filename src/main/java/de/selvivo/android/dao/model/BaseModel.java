package de.selvivo.android.dao.model;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Common data access over one greenDAO table. Subclasses name the key of an entity and how a single
 * row is looked up; saving, batch saving, deleting and transactions are shared here.
 */
public abstract class BaseModel<T, K> {

    private final AbstractDao<T, K> dao;

    protected BaseModel(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    protected abstract K resolveKey(T entity);

    public abstract T findBy(Property property, Object value);

    /**
     * Stores the entity. With a property, the stored row whose property equals value is the one the
     * entity replaces (any other key it had is dropped); without, the entity is inserted or replaces
     * the row of its own key.
     */
    public T save(Property property, Object value, T entity) {
        if (property != null) {
            T existing = findBy(property, value);
            if (existing != null) {
                K key = resolveKey(existing);
                if (key != null && !key.equals(resolveKey(entity))) {
                    dao.deleteByKey(key);
                }
            }
        }
        dao.insertOrReplace(entity);
        return entity;
    }

    /**
     * Saves every entity, as {@link #save}, in one transaction.
     */
    public List<T> saveAll(final Property property, final Object value, final List<T> entities) {
        final List<T> saved = new ArrayList<>();
        runInTx(new Runnable() {
            @Override
            public void run() {
                for (T entity : entities) {
                    saved.add(save(saved.isEmpty() ? property : null, value, entity));
                }
            }
        });
        return saved;
    }

    public T load(K key) {
        return dao.load(key);
    }

    public long countAll() {
        return dao.count();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    public void runInTx(Runnable runnable) {
        dao.getSession().runInTx(runnable);
    }
}
