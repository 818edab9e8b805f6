/*
 * Shows bookmark lists as title-only rows in a RecyclerView and sends each tap through the
 * injected "medicine" ModuleMediator. The constructor pulls the mediator and preferences from the
 * application component, and the click listener set in onBindViewHolder reads both at tap time. A
 * user with access has the bookmark's id passed on under the "bookmark" key, and anyone else is
 * sent to the unlock flow with view state 0.
 */
package de.selvivo.android.module.bookmarks.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BookmarksAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {

    /**
     * Kept exactly as passed in. A null list counts as empty in getItemCount, so no row is ever
     * bound from it.
     */
    private final List<Bookmark> items;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Injection runs before the list is stored, so the context's application must be a
     * SelvivoApplication or the cast fails.
     */
    public BookmarksAdapter(Context context, List<Bookmark> items) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final BookmarkViewHolder holder, final int position) {
        final Bookmark bookmark = items.get(position);

        holder.titleTextView.setText(bookmark.getTitle());

        // Access is checked on each tap, not at bind time, so a change in access takes effect
        // without rebinding the rows.
        holder.itemView.setOnClickListener(v-> {
            if (preferences.hasUserAccess()) {
                Bundle bundle = new Bundle();
                // The id is stored as a Serializable, so the receiving side must read it back with
                // getSerializable under the same key.
                bundle.putSerializable("bookmark", bookmark.getId());
                moduleMediator.showBookmarkList(bundle);
            } else {
                Bundle bundle = new Bundle();
                int viewState = 0;
                // The book list footer uses this same key with the value 5.
                bundle.putInt("free_trial_on_demand_view_state", viewState);
                moduleMediator.unlockContent(bundle);
            }
        });
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_bookmark, viewGroup, false);
        return new BookmarkViewHolder(view);
    }
}
