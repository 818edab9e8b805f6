// Part of the server stand-in (see Routes): the learning path catalog that CatalogRepository reads
// (sc/learning_path/catalogs, sc/learning_path/categories/<id>, items?category_id=<step>), with the
// user's progress and study planner assignments. Data: "learningPaths" in data.json.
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

    /** Registered before Discover, so these paths answer for learning paths first. */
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
                detail = obj("id", num(a, "id", 0), "dueDate", str(a, "dueDate"), "status", percent >= 100 ? "completed" : "open", "percent", percent);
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
            }
            item.addProperty("category_id", num(step, "id", 0));
            item.add("progress", obj("percent", percent, "finished_count", percent >= 100 ? 1 : 0, "all", 1));
            out.add(item);
        }
        return out;
    }
}
