/*
 * Stores search suggestions through BaseModel and the SearchSuggestion DAO and reads them back
 * either as entities via findBy or as a raw Cursor via findAllBy. save passes the suggestion
 * column and text to the base save. findAllBy lists all suggestions when the search text is empty
 * and otherwise filters one column with LIKE.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;

import java.util.List;

public class SearchSuggestionModel extends BaseModel<SearchSuggestion, Long> {

    private final SearchSuggestionDao dao;

    public SearchSuggestionModel(DBHelper selvivoHelper) {
        super(selvivoHelper.getDaoSession().getSearchSuggestionDao());
        dao = selvivoHelper.getDaoSession().getSearchSuggestionDao();
    }

    @Override
    protected Long resolveKey(SearchSuggestion entity) {
        return (entity).getId();
    }

    public SearchSuggestion save(SearchSuggestion event) {
        // The Suggestion property and the suggestion text are the property and value given to the
        // base save.
        return super.save(SearchSuggestionDao.Properties.Suggestion, event.getSuggestion(), event);
    }

    public void update(SearchSuggestion entity) {
        try {
            dao.update(entity);
        } catch (Exception e) {
            // Errors are logged and passed on, so the caller can tell that the update failed.
            Log.e("LOG", "Can not updateCourseChildren Search Suggestion", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public SearchSuggestion findBy(Property where, Object value) {
        QueryBuilder<SearchSuggestion> eventQueryBuilder = dao.queryBuilder();
        eventQueryBuilder.where(where.eq(value));
        List<SearchSuggestion> searchSuggestions = eventQueryBuilder.list();

        // First match or null.
        if (searchSuggestions != null && !searchSuggestions.isEmpty()) {
            return searchSuggestions.get(0);
        }

        return null;
    }

    public Cursor findAllBy(Property where, String value) {

        Cursor cursor = null;

        // Empty text returns all rows, newest first by descending _id; a null value throws
        // NullPointerException here.
        if (value.isEmpty()) {
            String query = String.format("SELECT * FROM %s ORDER BY _id DESC", dao.getTablename());
            cursor = dao.getDatabase().rawQuery(query, null);
        } else {
            // The value is bound as a parameter and used as the whole LIKE pattern, so the caller
            // supplies any % wildcards: ab% matches text starting with ab. The column name comes
            // from the property and is written into the SQL directly.
            String query = String.format("SELECT * FROM %s WHERE %s LIKE %s", dao.getTablename(), where.columnName, "?");
            Log.d("SEA", "S:" + query);
            cursor = dao.getDatabase().rawQuery(query, new String[]{value});
        }

        // The caller owns the returned cursor and must close it.
        return cursor;
    }
}
