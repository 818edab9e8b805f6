// Stand-in for the app's backend, which can't be had here: builds the course, lecture, question and
// progress JSON the app's models read (model.Course, model.Lecture, model.Question, model.Progress,
// dao.model.courses.Item …) from the seed and the user's stored progress and answers.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static devserver.Routes.bool;
import static devserver.Routes.num;
import static devserver.Routes.obj;
import static devserver.Store.str;

class Content {

    final Store s;

    Content(Store s) {
        this.s = s;
    }

    String link(String rel) {
        return rel == null || rel.startsWith("http") ? rel : s.root + rel;
    }

    JsonObject course(String idOrSlug) {
        return s.findByKey("courses", idOrSlug);
    }

    JsonObject lecture(String idOrSlug) {
        // The app keys its lectures "l_<id>" (Lecture.getLuid) and sends that key in lectures/%s paths.
        return s.findByKey("lectures", idOrSlug.replaceFirst("^l_(\\d+)$", "$1"));
    }

    JsonArray lecturesOf(JsonObject course) {
        JsonArray a = new JsonArray();
        for (JsonElement id : course.getAsJsonArray("lectures")) {
            JsonObject l = s.find("lectures", id.getAsLong());
            if (l != null) {
                a.add(l);
            }
        }
        return a;
    }

    JsonArray questionsOf(JsonObject lecture) {
        JsonArray a = new JsonArray();
        for (JsonElement id : lecture.getAsJsonArray("questions")) {
            JsonObject q = s.find("questions", id.getAsLong());
            if (q != null) {
                a.add(q);
            }
        }
        return a;
    }

    JsonArray courseQuestions(JsonObject course) {
        JsonArray a = new JsonArray();
        for (JsonElement l : lecturesOf(course)) {
            a.addAll(questionsOf(l.getAsJsonObject()));
        }
        return a;
    }

    /** Access to a lecture: free ones for everybody, the rest with a subscription or trial. */
    boolean canWatch(JsonObject user, JsonObject lecture) {
        return bool(lecture, "isFree") || user != null && Account.hasAccess(Account.accessLevel(user));
    }

    // ---- the user's progress ----

    long seconds(JsonObject user, long lectureId) {
        return user == null ? 0 : num(s.state(user, "progress").getAsJsonObject(String.valueOf(lectureId)), "seconds", 0);
    }

    boolean finished(JsonObject user, JsonObject lecture) {
        return seconds(user, num(lecture, "id", 0)) * 10 >= num(lecture, "duration", 1) * 9;
    }

    int lecturePercent(JsonObject user, JsonObject lecture) {
        long d = Math.max(1, num(lecture, "duration", 1));
        return (int) Math.min(100, seconds(user, num(lecture, "id", 0)) * 100 / d);
    }

    /** -1 unanswered, 0 wrong, 1 correct (as model.Question / QuizOverview read userAnswerState). */
    int answerState(JsonObject user, long questionId) {
        if (user == null) {
            return -1;
        }
        JsonObject a = s.state(user, "answers").getAsJsonObject(String.valueOf(questionId));
        return a == null ? -1 : bool(a, "correct") ? 1 : 0;
    }

    /** model.Progress of a course. */
    JsonObject progress(JsonObject user, JsonObject course) {
        JsonArray lectures = lecturesOf(course);
        int watched = 0;
        long seen = 0;
        long duration = 0;
        for (JsonElement e : lectures) {
            JsonObject l = e.getAsJsonObject();
            watched += finished(user, l) ? 1 : 0;
            seen += Math.min(seconds(user, num(l, "id", 0)), num(l, "duration", 0));
            duration += num(l, "duration", 0);
        }
        int all = 0;
        int correct = 0;
        int wrong = 0;
        for (JsonElement q : courseQuestions(course)) {
            int st = answerState(user, num(q.getAsJsonObject(), "id", 0));
            all++;
            correct += st == 1 ? 1 : 0;
            wrong += st == 0 ? 1 : 0;
        }
        int videoPercent = duration == 0 ? 0 : (int) (seen * 100 / duration);
        return obj("videos_count", lectures.size(), "watched_count", watched, "lectures_count", lectures.size(),
                "finished_count", watched, "questions_count", all, "answers_count", correct + wrong,
                "correct_answers_count", correct, "total", lectures.size() == 0 ? 0 : watched * 100 / lectures.size(),
                "video", obj("percent", videoPercent, "watched", seen, "duration", duration),
                "questions", obj("all", all, "correct", correct, "wrong", wrong,
                        "percentAnswered", all == 0 ? 0 : (correct + wrong) * 100 / all,
                        "percentCorrect", all == 0 ? 0 : correct * 100 / all, "percentWrong", all == 0 ? 0 : wrong * 100 / all),
                "reviews", obj("all", courseArticles(course).size(), "percent", 0),
                "finish_definition", obj("correct_only", false));
    }

    JsonArray courseArticles(JsonObject course) {
        return course.has("articles") ? course.getAsJsonArray("articles") : new JsonArray();
    }

    /** model.Progress of one lecture (model.Lecture and model.Course both read "progress" as this object). */
    JsonObject lectureProgress(JsonObject user, JsonObject l) {
        int percent = lecturePercent(user, l);
        int finished = finished(user, l) ? 1 : 0;
        return obj("videos_count", 1, "watched_count", finished, "lectures_count", 1, "finished_count", finished, "total", percent,
                "video", obj("percent", percent, "watched", seconds(user, num(l, "id", 0)), "duration", num(l, "duration", 0)));
    }

    /** model.CourseLearnProgress. */
    JsonObject learnProgress(JsonObject user, JsonObject course) {
        JsonObject p = progress(user, course);
        JsonObject q = p.getAsJsonObject("questions");
        int video = p.getAsJsonObject("video").get("percent").getAsInt();
        int quiz = q.get("percentCorrect").getAsInt();
        return obj("video", video, "quiz", quiz, "videoQuiz", (video + quiz) / 2.0, "value", (video + quiz) / 2,
                "answeredQuestions", num(p, "answers_count", 0), "totalQuestions", num(p, "questions_count", 0),
                "examState", user == null ? null : str(s.state(user, "exams"), str(course, "id")),
                "image", link(str(course, "image")));
    }

    // ---- JSON of the models ----

    JsonObject question(JsonObject user, JsonObject q, int order) {
        JsonObject o = obj("id", num(q, "id", 0), "order", order, "type", str(q, "type"), "title", str(q, "title"),
                "image", q.has("image") ? link(str(q, "image")) : null, "time", num(q, "time", 0),
                "isAnsweredInCurrentRun", answerState(user, num(q, "id", 0)) != -1,
                "userAnswerState", answerState(user, num(q, "id", 0)), "lectureId", num(q, "lectureId", 0));
        o.add("answers", q.get("answers").deepCopy());
        return o;
    }

    JsonArray questions(JsonObject user, JsonArray qs) {
        JsonArray a = new JsonArray();
        int order = 1;
        for (JsonElement q : qs) {
            a.add(question(user, q.getAsJsonObject(), order++));
        }
        return a;
    }

    /** model.Lecture (full = with media, captions, questions, comments and the user's notes). */
    JsonObject lecture(JsonObject user, JsonObject l, boolean full) {
        String id = str(l, "id");
        JsonObject course = s.find("courses", num(l, "courseId", 0));
        boolean watch = canWatch(user, l);
        JsonObject o = obj("uid", id, "id", id, "title", str(l, "title"), "normalizedTitle", str(l, "normalizedTitle"),
                "author", str(l, "author"), "image", link("media/lecture-" + id + ".png"), "productId", str(l, "courseId"),
                "courseTitle", course == null ? null : str(course, "title"),
                "isFree", bool(l, "isFree"), "showBuy", !watch, "sellableInCourseOnly", true,
                "purchasableState", bool(l, "isFree") ? "free-for-logged-in" : "in-course-only",
                "relation", obj("state", watch ? (Account.hasAccess(user == null ? "" : Account.accessLevel(user))
                        && !bool(l, "isFree") ? "owned" : "available") : "available"),
                "is_bookmarked", isBookmarked(user, "lectures", num(l, "id", 0)),
                "duration", num(l, "duration", 0), "has_video", true, "fileSize", num(l, "duration", 0) * 40000,
                "order", indexIn(course, num(l, "id", 0)), "progress", lectureProgress(user, l),
                "seconds", seconds(user, num(l, "id", 0)), "type", "lecture", "times", obj("stats", num(l, "duration", 0)),
                "details", obj("questionsCount", questionsOf(l).size(), "lecturesDuration", num(l, "duration", 0), "lecturesCount", 1,
                        "freeQuestionsCount", bool(l, "isFree") ? questionsOf(l).size() : 0, "freeLecturesCount", bool(l, "isFree") ? 1 : 0,
                        "articlesCount", 0, "freeArticlesCount", 0, "dlmCount", l.getAsJsonArray("dlms").size()));
        o.add("chapters", l.get("chapters").deepCopy());
        float sum = 0;
        int rated = 0;
        for (JsonElement e : s.array("reviews")) {
            if (num(e.getAsJsonObject(), "lectureId", 0) == num(l, "id", 0)) {
                sum += num(e.getAsJsonObject(), "rating", 0);
                rated++;
            }
        }
        o.add("rating", obj("count", rated, "value", rated == 0 ? 0 : sum / rated));
        if (course != null) {
            o.add("learnProgress", learnProgress(user, course));
        }
        if (full) {
            JsonArray media = new JsonArray();
            if (watch) {
                // File sizes are not measured. They are the lecture's duration times a fixed
                // factor: 40000 for the 360p file and 90000 for the 720p file. A 60-second lecture
                // therefore reports 2400000 and 5400000 bytes.
                media.add(obj("label", "360p", "file", link("media/lecture-" + id + "-360.mp4"), "fileSize", num(l, "duration", 0) * 40000, "default", false));
                media.add(obj("label", "720p", "file", link("media/lecture-" + id + "-720.mp4"), "fileSize", num(l, "duration", 0) * 90000, "default", true));
            }
            o.add("content", obj("id", id, "type", "video", "lectureMedia", media));
            JsonArray captions = new JsonArray();
            captions.add(obj("url", link("media/lecture-" + id + ".en.vtt"), "languageCode", "en", "translatedLanguageCode", "en"));
            o.add("captions", captions);
            o.addProperty("vtt", link("media/lecture-" + id + ".en.vtt"));
            o.add("questions", questions(user, questionsOf(l)));
            // A material's downloadUrl is the status the app polls (lectures/<id>/dlms/<n>), which then names its file.
            JsonArray dlms = new JsonArray();
            for (JsonElement d : l.getAsJsonArray("dlms")) {
                JsonObject dd = d.getAsJsonObject().deepCopy();
                dd.addProperty("downloadUrl", link("api/en/v4/android/lectures/" + id + "/dlms/" + dlms.size()));
                dlms.add(dd);
            }
            o.add("dlms", dlms);
            o.add("comments", comments(num(l, "id", 0)));
            o.add("notes", user == null ? new JsonArray() : notes(user, num(l, "id", 0)));
        }
        return o;
    }

    private int indexIn(JsonObject course, long lectureId) {
        if (course == null) {
            return 0;
        }
        JsonArray ids = course.getAsJsonArray("lectures");
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsLong() == lectureId) {
                return i + 1;
            }
        }
        return 0;
    }

    /** model.Course plus the card fields of dao.model.courses.Item / CurriculumContentItem. */
    JsonObject course(JsonObject user, JsonObject c, boolean withLectures) {
        String id = str(c, "id");
        JsonArray lectures = lecturesOf(c);
        long duration = 0;
        int free = 0;
        int questions = 0;
        int freeQuestions = 0;
        JsonArray lectureJson = new JsonArray();
        for (JsonElement e : lectures) {
            JsonObject l = e.getAsJsonObject();
            duration += num(l, "duration", 0);
            int qs = l.getAsJsonArray("questions").size();
            questions += qs;
            if (bool(l, "isFree")) {
                free++;
                freeQuestions += qs;
            }
            if (withLectures) {
                lectureJson.add(lecture(user, l, false));
            }
        }
        int articles = courseArticles(c).size();
        boolean owned = user != null && (Account.hasAccess(Account.accessLevel(user)) || s.list(user, "courses").contains(c.get("id")));
        JsonObject o = obj("uid", id, "id", num(c, "id", 0), "title", str(c, "title"), "normalizedTitle", str(c, "normalizedTitle"),
                "nt", str(c, "normalizedTitle"), "description", str(c, "description"), "duration", duration,
                "image", link(str(c, "image")), "logo", link(str(c, "image")), "url", link("courses/" + str(c, "normalizedTitle")),
                "productId", id, "price", null, "showBuy", !owned, "purchasableState", "purchasable", "isPackage", false,
                "hasExam", bool(c, "hasExam"), "is_bookmarked", isBookmarked(user, "courses", num(c, "id", 0)),
                "relation", obj("state", owned ? "owned" : "available"), "type", "course", "phaseId", num(c, "phase", 0),
                "videosCount", lectures.size(), "questionsCount", questions, "articlesCount", articles,
                "freeVideosCount", free, "freeQuestionsCount", freeQuestions, "freeLecturesCount", String.valueOf(free),
                "details", obj("questionsCount", questions, "lecturesDuration", duration, "lecturesCount", lectures.size(),
                        "freeQuestionsCount", freeQuestions, "freeLecturesCount", free, "freeMobileLecturesCount", free,
                        "articlesCount", articles, "freeArticlesCount", 0, "dlmCount", 0),
                "learnProgress", learnProgress(user, c), "progress", progress(user, c));
        if (withLectures) {
            o.add("lectures", lectureJson);
        }
        return o;
    }

    JsonArray coursesOfPhase(JsonObject user, long phase) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.array("courses")) {
            if (num(e.getAsJsonObject(), "phase", 0) == phase) {
                a.add(course(user, e.getAsJsonObject(), false));
            }
        }
        return a;
    }

    long userPhase(JsonObject user) {
        JsonObject topic = s.find("topics", num(user, "topicId", 0));
        return topic == null ? 1 : num(topic, "phaseId", 1);
    }

    boolean isBookmarked(JsonObject user, String kind, long id) {
        if (user == null) {
            return false;
        }
        for (JsonElement list : s.list(user, "bookmarkLists")) {
            for (JsonElement item : s.list(list.getAsJsonObject(), kind)) {
                if (num(item.getAsJsonObject(), "id", -1) == id) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- comments and notes ----

    JsonArray comments(long lectureId) {
        JsonArray all = s.array("comments");
        JsonArray a = new JsonArray();
        for (JsonElement e : all) {
            if (num(e.getAsJsonObject(), "lectureId", 0) == lectureId) {
                a.add(commentJson(e.getAsJsonObject()));
            }
        }
        return a;
    }

    /** model.Comment: uid, authorUid, authorNames, createdAt, content, replies. */
    JsonObject commentJson(JsonObject c) {
        JsonObject o = obj("uid", num(c, "uid", 0), "authorUid", str(c, "authorUid"), "authorNames", str(c, "authorNames"),
                "createdAt", num(c, "createdAt", 0), "content", str(c, "content"));
        JsonArray replies = new JsonArray();
        for (JsonElement r : s.list(c, "replies")) {
            replies.add(commentJson(r.getAsJsonObject()));
        }
        o.add("replies", replies);
        return o;
    }

    JsonArray notes(JsonObject user, long lectureId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.list(user, "notes")) {
            if (lectureId == 0 || num(e.getAsJsonObject(), "lectureId", 0) == lectureId) {
                a.add(noteJson(e.getAsJsonObject()));
            }
        }
        return a;
    }

    /** model.Note: uid, content, createdAt, position, time (+ lecture and isRetrievalPractice for the notes list). */
    JsonObject noteJson(JsonObject n) {
        JsonObject l = s.find("lectures", num(n, "lectureId", 0));
        return obj("uid", num(n, "uid", 0), "content", str(n, "content"), "createdAt", num(n, "createdAt", 0),
                "position", num(n, "position", 0), "time", str(n, "time"), "isRetrievalPractice", bool(n, "isRetrievalPractice"),
                "lecture", l == null ? null : obj("id", num(l, "id", 0), "uid", str(l, "id"), "title", str(l, "title"),
                        "normalizedTitle", str(l, "normalizedTitle"), "productId", str(l, "courseId")));
    }
}
