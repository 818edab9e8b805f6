// Part of the server stand-in (see Routes): the learning path catalog that CatalogRepository reads
// (sc/learning_path/catalogs, sc/learning_path/categories/<id>, items?category_id=<step>), with the
// user's progress and study planner assignments; a path's final exam (QuizRepository: its questions are
// those of the path's courses) and the SCORM module player the app's web view opens (selvivo.scorm).
// Data: "learningPaths" in data.json.
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import devserver.Routes.Res;

import static devserver.Routes.items;
import static devserver.Routes.num;
import static devserver.Routes.obj;
import static devserver.Store.str;

final class LearningPaths {
    private LearningPaths() {
    }

    /** Pass mark of a path's final exam, in percent. */
    static final int EXAM_THRESHOLD = 60;

    /** Registered before Home, Learning and Discover, so these paths answer for learning paths first. */
    static void register(Routes rt) {
        Store s = rt.store;
        Content c = new Content(s);
        rt.on("api", "GET", "sc/learning_path/catalogs", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.array("learningPaths")) {
                JsonObject cat = e.getAsJsonObject();
                JsonArray categories = new JsonArray();
                for (JsonElement cg : cat.getAsJsonArray("categories")) {
                    categories.add(path(s, c, r.user, cat, cg.getAsJsonObject()));
                }
                out.add(obj("id", num(cat, "id", 0), "title", str(cat, "title"), "categories", categories));
            }
            return Res.ok(items(out));
        });
        rt.on("api", "GET", "sc/learning_path/categories/(\\d+)", true, r -> {
            JsonObject path = category(s, c, r.user, r.id(1));
            return path == null ? null : Res.ok(path); // not a learning path: Discover's catalog categories answer
        });
        rt.on("api", "GET", "items", true, r -> {
            long stepId = r.intParam("category_id", 0);
            for (JsonElement e : s.array("learningPaths")) {
                for (JsonElement cg : e.getAsJsonObject().getAsJsonArray("categories")) {
                    for (JsonElement st : cg.getAsJsonObject().getAsJsonArray("steps")) {
                        if (num(st.getAsJsonObject(), "id", 0) == stepId) {
                            return Res.ok(items(stepItems(s, c, r.user, st.getAsJsonObject())));
                        }
                    }
                }
            }
            return null; // not a learning path step: Discover's items route answers
        });
        // A path's due date, changed or cleared (data.dueDate null) through its assignment's id.
        rt.on("api", "PUT", "assignments/(\\d+)", true, r -> {
            JsonElement data = r.bodyObject().get("data");
            for (JsonElement e : s.list(r.user, "assignments")) {
                JsonObject a = e.getAsJsonObject();
                if ("catalog_category".equals(str(a, "type")) && num(a, "id", 0) == r.id(1) && data != null && data.isJsonObject()) {
                    a.add("dueDate", data.getAsJsonObject().get("dueDate"));
                    return Res.ok(obj("status", "OK", "id", r.id(1)));
                }
            }
            return null; // not a path's assignment: Home's route answers
        });
        rt.on("api", "GET", "sc/exam/questions/(\\d+)", true, r -> {
            JsonObject cg = pathData(s, r.id(1));
            return cg == null ? Res.error(404, "NOT_FOUND", "No learning path " + r.id(1))
                    : Res.ok(obj("questions", c.questions(r.user, examQuestions(s, c, cg))));
        });
        rt.on("api", "GET", "sc/exam/state/(\\d+)", true, r -> pathData(s, r.id(1)) == null
                ? Res.error(404, "NOT_FOUND", "No learning path " + r.id(1)) : Res.ok(examState(s, r.user, r.id(1))));
        rt.on("api", "POST", "lp/exam/(\\d+)/save-answers\\.json", true, r -> {
            JsonObject cg = pathData(s, r.id(1));
            return cg == null ? null : Res.ok(saveExam(s, c, r, cg)); // null: not a path, Learning's course exam answers
        });
        // The SCORM player (the app adds "#/scorm-course/<id>"): the page names the module from that fragment.
        rt.on("root", "GET", "", false, r -> Res.html("<html><body><h1>SCORM module</h1><p id=\"m\"></p><script>"
                + "document.getElementById('m').textContent=decodeURIComponent(location.hash.split('?')[0].substring(2));"
                + "</script><a href=\"?return=close-webview\">Close</a></body></html>"));
    }

    /** A learning path's data (its steps and items), or null. */
    private static JsonObject pathData(Store s, long id) {
        for (JsonElement e : s.array("learningPaths")) {
            for (JsonElement cg : e.getAsJsonObject().getAsJsonArray("categories")) {
                if (num(cg.getAsJsonObject(), "id", 0) == id) {
                    return cg.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The final exam's questions: those of the courses in the path's steps. */
    private static JsonArray examQuestions(Store s, Content c, JsonObject cg) {
        JsonArray out = new JsonArray();
        for (JsonElement st : cg.getAsJsonArray("steps")) {
            for (JsonElement it : st.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject course = num(it.getAsJsonObject(), "type", 0) == 1
                        ? s.find("courses", num(it.getAsJsonObject().getAsJsonObject("content"), "id", 0)) : null;
                if (course != null) {
                    out.addAll(c.courseQuestions(course));
                }
            }
        }
        return out;
    }

    /** model.Exam of the user's last attempt: percentage, threshold and state ("not-completed" before any). */
    private static JsonObject examState(Store s, JsonObject user, long pathId) {
        JsonObject last = s.state(user, "learningPathExams").getAsJsonObject(String.valueOf(pathId));
        return obj("percentageThreshold", EXAM_THRESHOLD, "percentage", last == null ? 0 : num(last, "percentage", 0),
                "state", last == null ? "not-completed" : str(last, "state"));
    }

    /**
     * Grades an attempt (questions[{id, answers:[answer ids]}]): a question counts when exactly its right answers
     * were chosen, one without a chosen answer is skipped. Stores it as the user's last attempt.
     */
    private static JsonObject saveExam(Store s, Content c, Routes.Req r, JsonObject cg) {
        java.util.Map<Long, java.util.Set<Long>> chosen = new java.util.HashMap<>();
        JsonElement given = r.bodyObject().get("questions");
        for (JsonElement e : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
            java.util.Set<Long> ids = new java.util.HashSet<>();
            JsonElement answers = e.getAsJsonObject().get("answers");
            if (answers != null && answers.isJsonArray()) {
                answers.getAsJsonArray().forEach(a -> ids.add(a.getAsLong()));
            }
            chosen.put(num(e.getAsJsonObject(), "id", 0), ids);
        }
        JsonArray questions = examQuestions(s, c, cg);
        int solved = 0;
        int skipped = 0;
        for (JsonElement q : questions) {
            java.util.Set<Long> right = new java.util.HashSet<>();
            q.getAsJsonObject().getAsJsonArray("answers").forEach(a -> {
                if (Routes.bool(a.getAsJsonObject(), "correct")) {
                    right.add(num(a.getAsJsonObject(), "id", 0));
                }
            });
            java.util.Set<Long> picked = chosen.getOrDefault(num(q.getAsJsonObject(), "id", 0), java.util.Set.of());
            solved += picked.equals(right) ? 1 : 0;
            skipped += picked.isEmpty() ? 1 : 0;
        }
        int percentage = questions.size() == 0 ? 0 : solved * 100 / questions.size();
        JsonObject exams = s.state(r.user, "learningPathExams");
        JsonObject before = exams.getAsJsonObject(str(cg, "id"));
        JsonObject attempt = obj("percentage", percentage, "state", percentage >= EXAM_THRESHOLD ? "passed" : "failed",
                "solved", solved, "skipped", skipped, "attempts", before == null ? 1 : num(before, "attempts", 0) + 1);
        exams.add(str(cg, "id"), attempt);
        return obj("status", "OK", "percentage", percentage, "state", str(attempt, "state"));
    }

    /** A learning path (category) by id with its steps, or null. */
    static JsonObject category(Store s, Content c, JsonObject user, long id) {
        for (JsonElement e : s.array("learningPaths")) {
            for (JsonElement cg : e.getAsJsonObject().getAsJsonArray("categories")) {
                if (num(cg.getAsJsonObject(), "id", 0) == id) {
                    return path(s, c, user, e.getAsJsonObject(), cg.getAsJsonObject());
                }
            }
        }
        return null;
    }

    private static JsonObject path(Store s, Content c, JsonObject user, JsonObject cat, JsonObject cg) {
        JsonArray steps = new JsonArray();
        int sum = 0;
        for (JsonElement st : cg.getAsJsonArray("steps")) {
            JsonArray its = stepItems(s, c, user, st.getAsJsonObject());
            int done = 0;
            for (JsonElement it : its) {
                done += num(it.getAsJsonObject().getAsJsonObject("progress"), "percent", 0);
            }
            int percent = its.size() == 0 ? 0 : done / its.size();
            sum += percent;
            steps.add(obj("id", num(st.getAsJsonObject(), "id", 0), "title", str(st.getAsJsonObject(), "title"),
                    "description", str(st.getAsJsonObject(), "description"), "hasChildren", false,
                    "progress", obj("percent", percent, "details", new JsonArray(), "statistics", new JsonArray()),
                    "mastery_based_progress", obj("isLocked", false, "isMastered", percent >= 100)));
        }
        int percent = steps.size() == 0 ? 0 : sum / steps.size();
        JsonArray assignments = new JsonArray();
        JsonObject detail = null;
        for (JsonElement e : s.list(user, "assignments")) {
            JsonObject a = e.getAsJsonObject();
            if ("catalog_category".equals(str(a, "type")) && num(a, "itemId", 0) == num(cg, "id", 0)) {
                assignments.add(num(a, "id", 0));
                detail = obj("id", num(a, "id", 0), "dueDate", str(a, "dueDate"), "status", percent >= 100 ? "completed" : percent > 0 ? "in-progress" : "not-attempted", "percent", percent);
            }
        }
        return obj("id", num(cg, "id", 0), "title", str(cg, "title"), "description", str(cg, "description"), "icon", c.link(str(cg, "icon")),
                "hasChildren", true, "categories", steps, "catalog", obj("id", num(cat, "id", 0), "name", str(cat, "title")),
                "progress", obj("percent", percent, "details", new JsonArray(), "statistics", new JsonArray()),
                "mastery_based_progress", obj("isLocked", false, "isMastered", percent >= 100),
                "assignments", assignments, "assignmentsDetail", detail);
    }

    /** A step's items (CategoryItem): int type (1 course), content and the user's progress (ProgressDetails). */
    private static JsonArray stepItems(Store s, Content c, JsonObject user, JsonObject step) {
        JsonArray out = new JsonArray();
        for (JsonElement it : step.getAsJsonArray("items")) {
            JsonObject item = it.getAsJsonObject().deepCopy();
            JsonObject content = item.getAsJsonObject("content");
            JsonObject course = num(item, "type", 0) == 1 ? s.find("courses", num(content, "id", 0)) : null;
            int percent = course == null ? 0 : (int) num(c.progress(user, course), "total", 0);
            if (course != null) {
                content.addProperty("name", str(course, "title"));
                content.addProperty("slug", str(course, "normalizedTitle"));
                content.addProperty("description", str(course, "description"));
                int seconds = 0;
                for (JsonElement l : c.lecturesOf(course)) {
                    seconds += (int) num(l.getAsJsonObject(), "duration", 0);
                }
                content.add("stats", obj("duration", seconds, "questionCount", c.courseQuestions(course).size(),
                        "videoCount", c.lecturesOf(course).size()));
            }
            item.addProperty("category_id", num(step, "id", 0));
            item.add("progress", obj("percent", percent, "finished_count", percent >= 100 ? 1 : 0, "all", 1));
            if (course != null) { // a course's counts (lessons, videos, questions) as the course card reads them
                JsonObject counts = c.progress(user, course);
                counts.addProperty("percent", percent);
                item.add("progress", counts);
            }
            JsonObject path = num(item, "type", 0) == 5 ? pathData(s, num(content, "id", 0)) : null;
            if (path != null) { // the path's final exam (content id: the path), with the user's last attempt
                JsonObject last = s.state(user, "learningPathExams").getAsJsonObject(str(path, "id"));
                boolean passed = last != null && "passed".equals(str(last, "state"));
                item.add("progress", obj("percent", passed ? 100 : 0, "all", examQuestions(s, c, path).size(),
                        "performed", last != null, "passed", passed, "failed", last != null && !passed,
                        "solved", num(last, "solved", 0), "skipped", num(last, "skipped", 0),
                        "attemptDetail", num(last, "percentage", 0) + "%"));
            }
            out.add(item);
        }
        return out;
    }
}
