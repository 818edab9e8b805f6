package de.selvivo.android.module.structure.adapter;

/** Posted by a paged course list that scrolled near its end: load page {@code page} of {@code limit} courses. */
public class LoadMoreCoursesEvent {
    private final int page;
    private final int limit;

    public LoadMoreCoursesEvent(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }
}
