/*
 * Holds one category item as Gson reads it from JSON: its id, type, progress counters and a nested
 * content block with details, links and stats. Fields map to the JSON keys given in their
 * SerializedName annotations, so renaming a Java field leaves parsing unchanged but changing an
 * annotation changes which key is read. The three format methods turn the progress counters into
 * display strings from string resources and fall back to zero counts when there is no progress.
 */
package de.selvivo.android.module.qbank.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CategoryItem {

    /**
     * Primitive fields such as this id stay 0 when their key is absent.
     */
    @SerializedName("id")
    private int uid;
    @SerializedName("type")
    private int type;
    /**
     * May be null; the format methods below handle that case.
     */
    @SerializedName("progress")
    private ProgressDetails progress;
    /**
     * Null when the key is absent, so callers of getContent must handle null.
     */
    @SerializedName("content")
    private Content content;

    /**
     * An inner class, so each instance belongs to an enclosing CategoryItem; Content, Details and
     * Link are non-static, while Stats is static.
     */
    public class Content {
        @SerializedName("id")
        private int uid;
        @SerializedName("details")
        private Details details;
        @SerializedName("isPaid")
        private boolean isPaid;
        @SerializedName("mode")
        private String mode;
        /**
         * Reads the value of either the "name" or the "title" key. By Gson's documented rule, when
         * both are present the one that comes last in the JSON wins.
         */
        @SerializedName(value = "name", alternate = {"title"})
        private String name;
        @SerializedName("bookReferences")
        private List<String> bookReferences;
        /**
         * Stays 0 when absent, just as canResume stays false and timeLimit stays 0.
         */
        @SerializedName("lastAttemptId")
        private int lastAttemptId;
        @SerializedName("canResume")
        private boolean canResume;
        @SerializedName("slug")
        private String slug;
        @SerializedName("systems")
        private String systems;
        @SerializedName("subjects")
        private String subjects;
        @SerializedName("timeLimit")
        private int timeLimit;
        @SerializedName("description")
        private String description;
        /**
         * This key is snake_case, while most keys of this block are camelCase.
         */
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("stats")
        private Stats stats;

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Stats getStats() {
            return stats;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getUid() {
            return uid;
        }

        public Details getDetails() {
            return details;
        }

        public void setDetails(Details details) {
            this.details = details;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getBookReferences() {
            return bookReferences;
        }

        public void setBookReferences(List<String> bookReferences) {
            this.bookReferences = bookReferences;
        }

        public int getLastAttemptId() {
            return lastAttemptId;
        }

        public boolean isCanResume() {
            return canResume;
        }

        public void setCanResume(boolean canResume) {
            this.canResume = canResume;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public void setLastAttemptId(int lastAttemptId) {
            this.lastAttemptId = lastAttemptId;
        }

        public String getSystems() {
            return systems;
        }

        public void setSystems(String systems) {
            this.systems = systems;
        }

        public String getSubjects() {
            return subjects;
        }

        public void setSubjects(String subjects) {
            this.subjects = subjects;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public boolean isPaid() {
            return isPaid;
        }

        public void setPaid(boolean paid) {
            isPaid = paid;
        }
    }

    /**
     * Size of a course item of a learning path: duration in seconds, question and video counts.
     */
    public static class Stats {
        @SerializedName("duration")
        private int duration;
        @SerializedName("questionCount")
        private int questionCount;
        @SerializedName("videoCount")
        private int videoCount;

        public int getDuration() {
            return duration;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getVideoCount() {
            return videoCount;
        }
    }

    /**
     * Counts and instructional content of the item; the counts are plain ints read from snake_case
     * keys and default to 0.
     */
    public class Details {
        @SerializedName("free_lectures_count")
        private int freeLecturesCount;
        @SerializedName("free_questions_count")
        private int freeQuestionsCount;
        @SerializedName("instructional_text")
        private String instructionalText;
        /**
         * Entries of the Link type that InstructionalLinksListAdapter renders; null when the key
         * is absent.
         */
        @SerializedName("links")
        private ArrayList<Link> links;
        @SerializedName("lectures_count")
        private int lecturesCount;
        @SerializedName("lectures_duration")
        private int lecturesDuration;
        @SerializedName("questions_count")
        private int questionsCount;
        @SerializedName("articles_count")
        private int articlesCount;

        public int getFreeLecturesCount() {
            return freeLecturesCount;
        }

        public void setFreeLecturesCount(int freeLecturesCount) {
            this.freeLecturesCount = freeLecturesCount;
        }

        public int getFreeQuestionsCount() {
            return freeQuestionsCount;
        }

        public void setFreeQuestionsCount(int freeQuestionsCount) {
            this.freeQuestionsCount = freeQuestionsCount;
        }

        public String getInstructionalText() {
            return instructionalText;
        }

        public void setInstructionalText(String instructionalText) {
            this.instructionalText = instructionalText;
        }

        public ArrayList<Link> getLinks() {
            return links;
        }

        public void setLinks(ArrayList<Link> links) {
            this.links = links;
        }

        public int getLecturesCount() {
            return lecturesCount;
        }

        public void setLecturesCount(int lecturesCount) {
            this.lecturesCount = lecturesCount;
        }

        public int getLecturesDuration() {
            return lecturesDuration;
        }

        public void setLecturesDuration(int lecturesDuration) {
            this.lecturesDuration = lecturesDuration;
        }

        public int getQuestionsCount() {
            return questionsCount;
        }

        public void setQuestionsCount(int questionsCount) {
            this.questionsCount = questionsCount;
        }

        public int getArticlesCount() {
            return articlesCount;
        }

        public void setArticlesCount(int articlesCount) {
            this.articlesCount = articlesCount;
        }
    }

    /**
     * A text label with a URL. Nothing here checks the URL; InstructionalLinksListAdapter tests it
     * with URLUtil.isValidUrl before opening it.
     */
    public class Link {
        @SerializedName("text")
        private String text;
        @SerializedName("url")
        private String url;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public int getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ProgressDetails getProgress() {
        return progress;
    }

    public void setProgress(ProgressDetails progress) {
        this.progress = progress;
    }

    /**
     * Fills the count_videos_watched resource with the watched count and then the total: watched 3
     * of 8 gives the arguments 3 and 8, and without progress both are 0. Locale.US keeps the
     * digits ASCII whatever the device locale.
     */
    public String getVideosWatchedFormatted(Context context) {
        return String.format(Locale.US, context.getString(R.string.count_videos_watched), progress != null ? progress.getWatchedCount() : 0, progress != null ? progress.getVideosCount() : 0);
    }

    /**
     * Follows the same pattern with the finished count and then the lectures count, giving 0 and 0
     * without progress.
     */
    public String getArticlesLearnedFormatted(Context context) {
        return String.format(Locale.US, context.getString(R.string.count_topics_learned), progress != null ? progress.getFinishedCount() : 0, progress != null ? progress.getLecturesCount() : 0);
    }

    /**
     * When the finish definition is correct-only, the correctly-answered string gets the correct
     * answers count; otherwise the answered string gets the answers count. The question count
     * comes second in both. For example, correct-only with 5 correct, 7 answered and 10 questions
     * gives 5 and 10. Without progress, the answered string gets 0 and 0. The finish definition is
     * dereferenced, so it must be non-null whenever progress exists.
     */
    public String getQuestionsAnsweredFormatted(Context context) {
        return progress != null ?
                String.format(Locale.US, context.getString(progress.getFinishDefinition().isCorrectOnly() ? R.string.count_questions_answered_correctly : R.string.count_questions_answered), progress.getFinishDefinition().isCorrectOnly() ? progress.getCorrectAnswersCount() : progress.getAnswersCount(), progress.getQuestionsCount())
                : String.format(Locale.US, context.getString(R.string.count_questions_answered), 0, 0);
    }
}
