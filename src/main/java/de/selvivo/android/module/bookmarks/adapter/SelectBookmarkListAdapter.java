/*
 * Lists the user's bookmark lists, each with a checkbox showing whether the current item is
 * already in it, and toggles that membership on tap. The constructor fixes the course id and scope
 * for every row. When offline, a tap only shows a dialog. Otherwise it starts the add or remove
 * request through ApiService, records an analytics event chosen by scope and current state, and
 * posts a ProgressEvent on the default EventBus. setItems replaces the whole list and redraws
 * every row.
 */
package de.selvivo.android.module.bookmarks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.events.ProgressEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectBookmarkListAdapter
        extends RecyclerView.Adapter<BookmarkViewHolder> {

    /**
     * Not final, because setItems swaps it out. Null counts as an empty list.
     */
    private List<Bookmark> items;

    /**
     * The offline AlertDialog is built with this context, so it must be one that can show a
     * window, such as an Activity.
     */
    private final Context context;

    private int courseId;

    private String scope;

    @Inject
    SelvivoApplication application;

    @Inject
    FirebaseAnalyticsTracker tracker;

    public SelectBookmarkListAdapter(Context context, List<Bookmark> items, int courseId, String scope) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.items = items;
        this.context = context;
        this.courseId = courseId;
        this.scope = scope;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final BookmarkViewHolder holder, final int position) {
        final Bookmark bookmark = items.get(position);

        holder.titleTextView.setText(bookmark.getTitle());
        // The icon shows the row's flag as it was at bind time. Nothing here changes it after a
        // tap, so it only updates when new items arrive through setItems.
        holder.selected.setBackgroundResource(bookmark.isHasBookmarkedItem() ? R.drawable.checkbox_right :
                R.drawable.checkbox_unselected);

        holder.itemView.setOnClickListener(v-> {
            if (!application.isConnected()) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.message_no_internet_connection))
                        .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                        .setPositiveButton(context.getString(R.string.response_ok), (dialog,
                                                                                     which) -> {
                        })
                        .show();
            } else {
                // The first argument is the opposite of the current flag, which makes it the
                // target state. For example, a row whose isHasBookmarkedItem() is false sends
                // true, which adds the item; a row whose flag is true sends false.
                ApiService.startActionAddItemToBookmarkList(context, !bookmark.isHasBookmarkedItem(),
                        scope, bookmark.getId(), courseId);
                // TextUtils.equals accepts a null scope. Any scope other than "lectures", null
                // included, is tracked as a course bookmark event.
                if (TextUtils.equals(scope, "lectures")) {
                    if (!bookmark.isHasBookmarkedItem()) {
                        tracker.trackBookmarksLectureAddEvent();
                    } else {
                        tracker.trackBookmarksLectureRemoveEvent();
                    }
                } else {
                    if (!bookmark.isHasBookmarkedItem()) {
                        tracker.trackBookmarksCourseAddEvent();
                    } else {
                        tracker.trackBookmarksCourseRemoveEvent();
                    }
                }
                // Posted right after the request is started, without waiting for its result.
                EventBus.getDefault().post(new ProgressEvent());
            }
        });
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_choose_bookmark_list, viewGroup, false);
        return new BookmarkViewHolder(view);
    }

    /**
     * Update items list
     */
    public void setItems(List<Bookmark> bookmarkList) {
        items = bookmarkList;
        // notifyDataSetChanged rebinds every visible row, which also redraws each checkbox from
        // the new flags.
        notifyDataSetChanged();
    }
}
