/*
 * Holds a list of Question objects with the query text and a flag for the first quiz search,
 * filled by setters; the list is kept by reference and stays null until set.
 */
package de.selvivo.android.module.search;

import de.selvivo.android.model.Question;

import java.util.List;

public class SelectedQuizEvent {
    /**
     * False until setQuizInitialSearch is called.
     */
    private boolean isQuizInitialSearch;
    private List<Question> questions;
    private String searchCriteria;


    public List<Question> getQuestions() {
        return questions;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }


    public boolean isQuizInitialSearch() {
        return isQuizInitialSearch;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setQuizInitialSearch(boolean quizInitialSearch) {
        this.isQuizInitialSearch = quizInitialSearch;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }
}
