/*
 * Stores a lecture category in Realm and fills it from JSON through Gson: the persisted fields
 * hold the id, title, order, icon, description and the child categories and courses, while the
 * @Ignore fields (progress, assignments, catalog, item type) live only on the in-memory instance
 * and are lost once the object is read back from Realm. Parents are not stored on the category
 * itself but resolved through Realm inverse links from any Category or Catalog whose categories
 * list holds it. Incoming child lists are merged by uid: an existing stored category keeps its
 * other fields and only gets a new title and an order equal to its position in the incoming list,
 * while an unknown one is stored as received. All writes here need a Realm write transaction
 * already open on the calling thread.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.module.qbank.model.CategoryProgress;
import de.selvivo.android.module.qbank.model.MasteryBasedProgress;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * An entity representing a lecture category. A lecture category may have parent
 * and child categories or have multiple courses directly. Categories may also
 * carry a usual or a mastery based progress.
 */
public class Category extends RealmObject {

    /**
     * Realm primary key, read from the JSON key "id"; lookups in createCategory and updateCategory
     * match on it.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private int uid;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    private int order;

    private RealmList<Category> categories;
    private RealmList<Course> courses;

    /**
     * Not persisted by Realm, so it is only set on an instance that came straight from JSON or was
     * set in code.
     */
    @SerializedName("progress")
    @Ignore
    private CategoryProgress progress;

    @SerializedName("mastery_based_progress")
    @Ignore
    private MasteryBasedProgress masteryBasedProgress;

    @SerializedName("assignments")
    @Ignore
    private int[] assignments;

    @Expose
    @SerializedName("hasChildren")
    private boolean hasChildren;

    /**
     * Not persisted, so a category read from Realm always starts at the value 1 set in the
     * constructor.
     */
    @Ignore
    private int itemType;

    /**
     * The study planner assignment of this category (learning path), if the user has one.
     */
    @SerializedName("assignmentsDetail")
    @Ignore
    private AssignmentsDetail assignmentsDetail;

    @SerializedName("icon")
    private String icon;

    @SerializedName("description")
    private String description;

    @Ignore
    private Catalog catalog;

    /**
     * Realm fills this for managed objects with every Category whose categories list contains this
     * one; it stays null on an unmanaged instance.
     */
    @LinkingObjects("categories")
    private final RealmResults<Category> parents;

    /**
     * Same inverse link as parents, but from Catalog objects whose categories field contains this
     * category.
     */
    @LinkingObjects("categories")
    private final RealmResults<Catalog> parentCatalog;

    public Category() {
        super();
        categories = new RealmList<>();
        courses = new RealmList<>();
        itemType = 1;
        parents = null;
        parentCatalog = null;
    }

    /**
     * Upserts by uid: an existing row keeps its children and courses and only gets the new title,
     * a missing one is created empty with this uid and title.
     */
    public static void createCategory(Realm realm, int uid, String title) {
        Category category = realm.where(Category.class)
                .equalTo("uid", uid)
                .findFirst();

        if (category == null) {
            category = new Category();
            category.setUid(uid);
        }

        category.setTitle(title);
        realm.copyToRealmOrUpdate(category);
    }

    /**
     * Each category's order is its index in the input list, so [A, B, C] get orders 0, 1 and 2,
     * and resultList receives them in that order.
     */
    private static void updateCategories(List<Category> categories, RealmList<Category> resultList) {
        Category category;
        for (int i = 0; i < categories.size(); i++) {
            category = updateCategory(categories.get(i), i);
            resultList.add(category);
        }
    }

    /**
     * Opens the default Realm and closes it by try-with-resources; it does not begin a
     * transaction, so the caller must already hold one. For a new category the unmanaged input is
     * returned, not the copy that copyToRealmOrUpdate stored.
     */
    private static Category updateCategory(Category category, int index) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Category localCategory = realm.where(Category.class).equalTo("uid", category.getUid()).findFirst();

            if (localCategory != null) {
                localCategory.setOrder(index);
                localCategory.setTitle(category.getTitle());
                realm.copyToRealmOrUpdate(localCategory);

                return localCategory;
            }

            category.setOrder(index);
            realm.copyToRealmOrUpdate(category);
        }
        return category;
    }

    /**
     * Appends to the existing courses without clearing them, unlike update, so a course already in
     * the list can appear twice.
     */
    public void add(List<Course> courses) {
        RealmList<Course> resultList = new RealmList<>();
        Course.updateCourses(courses, resultList);
        getCourses().addAll(resultList);
    }

    public int[] getAssignments() {
        return assignments;
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public int getItemType() {
        return itemType;
    }

    public MasteryBasedProgress getMasteryBasedProgress() {
        return masteryBasedProgress;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Returns the first linking Category, or null when the object is unmanaged or nothing links to
     * it.
     */
    public Category getParent() {
        if (parents != null && !parents.isEmpty()) {
            return parents.first();
        }
        return null;
    }

    public Catalog getParentCatalog() {
        if (parentCatalog != null && !parentCatalog.isEmpty()) {
            return parentCatalog.first();
        }
        return null;
    }

    public RealmResults<Category> getParents() {
        return parents;
    }

    public CategoryProgress getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public AssignmentsDetail getAssignmentsDetail() {
        return assignmentsDetail;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    /**
     * False for both a null array and an empty one.
     */
    public boolean hasAssignments() {
        return assignments != null && assignments.length > 0;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setAssignments(int[] assignments) {
        this.assignments = assignments;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    public void setCategories(RealmList<Category> categories) {
        this.categories = categories;
    }

    public void setCourses(RealmList<Course> courses) {
        this.courses = courses;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMasteryBasedProgress(MasteryBasedProgress masteryBasedProgress) {
        this.masteryBasedProgress = masteryBasedProgress;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProgress(CategoryProgress progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Replaces the whole course list with the merged result, so courses missing from the input
     * drop out of this category.
     */
    public void update(List<Course> courses) {
        RealmList<Course> resultList = new RealmList<>();
        Course.updateCourses(courses, resultList);
        getCourses().clear();
        getCourses().addAll(resultList);
    }

    /**
     * Replaces the child list with the merged result; children absent from the input are unlinked,
     * and each kept child's order is reset to its new position.
     */
    public void updateCategories(List<Category> categories) {
        RealmList<Category> resultList = new RealmList<>();
        Category.updateCategories(categories, resultList);
        getCategories().clear();
        getCategories().addAll(resultList);
    }
}
