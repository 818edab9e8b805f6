/*
 * Holds a category's overall percent and two lists of ProgressDetails entries read by Gson.
 * ExamSubCategoryListAdapter picks the status icon from the percent and builds row subtitles from
 * the details list.
 */
package de.selvivo.android.module.qbank.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryProgress {

    @SerializedName("percent")
    private int percent;
    /**
     * Null when the key is absent; the row adapter then hides the progress section.
     */
    @SerializedName("details")
    private ArrayList<ProgressDetails> progressDetails;
    /** The learning path statistics; the learning path screen shows the statistics card when there are some. */
    @SerializedName("statistics")
    private ArrayList<ProgressDetails> statistics;

    public ArrayList<ProgressDetails> getStatistics() {
        return statistics;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public ArrayList<ProgressDetails> getProgressDetails() {
        return progressDetails;
    }

    public void setProgressDetails(ArrayList<ProgressDetails> progressDetails) {
        this.progressDetails = progressDetails;
    }
}
