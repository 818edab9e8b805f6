/*
 * A concrete entity that adds just two constructors, and the id constructor passes its key on to
 * QuestionsDataBase.
 */
package de.selvivo.android.dao.model.lecture;

/**
 * Questions data entity.
 */
public class QuestionsData extends QuestionsDataBase {

    public QuestionsData() {
    }

    public QuestionsData(Long id) {
        super(id);
    }
}
