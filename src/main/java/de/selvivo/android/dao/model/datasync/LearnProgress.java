/*
 * Plain entity that LearnProgressDao maps onto one LEARN_PROGRESS row, field by field.
 */
package de.selvivo.android.dao.model.datasync;

/**
 * A watched part of a lecture (second and time), kept until it is sent to the server.
 */
public class LearnProgress {

    /**
     * Null until the row is inserted; LearnProgressDao then writes the SQLite row id back here.
     */
    private Long id;
    private long userId;
    /**
     * May be null: the column is nullable, and the DAO binds nothing for it then.
     */
    private String leactureUId;
    private int second;
    private int time;

    public LearnProgress() {
    }

    public LearnProgress(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order LearnProgressDao reads from a cursor: id,
     * userId, leactureUId, second, time.
     */
    public LearnProgress(Long id, long userId, String leactureUId, int second, int time) {
        this.id = id;
        this.userId = userId;
        this.leactureUId = leactureUId;
        this.second = second;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getLeactureUId() {
        return leactureUId;
    }

    public void setLeactureUId(String leactureUId) {
        this.leactureUId = leactureUId;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
