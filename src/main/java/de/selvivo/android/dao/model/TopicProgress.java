package de.selvivo.android.dao.model;

/**
 * Progress counters of a mission, phase or course topic: all, correct and wrong answers.
 */
public class TopicProgress implements SupportsUpdate<TopicProgress> {

    private Long id;
    private int all;
    private int correct;
    private int wrong;

    public TopicProgress() {
    }

    public TopicProgress(Long id) {
        this.id = id;
    }

    public TopicProgress(Long id, int all, int correct, int wrong) {
        this.id = id;
        this.all = all;
        this.correct = correct;
        this.wrong = wrong;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    /**
     * Only the id is merged, so saving this object replaces the stored row of the other one.
     */
    @Override
    public void updateNotNull(TopicProgress other) {
        if (other == null || other == this) {
            return;
        }
        if (other.id != null) {
            id = other.id;
        }
    }

}
