/*
 * Lets an entity merge fields from another instance of its own type through updateNotNull; each
 * implementation chooses which fields to copy.
 */
package de.selvivo.android.dao.model;

public interface SupportsUpdate<T> {
    public void updateNotNull(T object);
}
