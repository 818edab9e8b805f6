/*
 * Looks up the discussion row's child views inside a given root view and stores them in the
 * matching fields of a DiscussionViewHolder. The constructor does every lookup at once. Unbind
 * clears the fields again and may run only once per binding, because a second call finds the
 * target already cleared and throws.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class DiscussionViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; unbind sets it to null, which marks this binding
     * as used up.
     */
    private DiscussionViewHolder target;

    public DiscussionViewHolder_ViewBinding(DiscussionViewHolder target, View source) {
        this.target = target;

        // Both divider and overflowButton use plain findViewById, so a layout without those ids
        // leaves them null. The other fields go through the optional Butterknife lookup, which
        // also gives null for a missing view but casts a found view to the stated class.
        target.divider = source.findViewById(R.id.line_divider);
        target.titleTextView = Utils.findOptionalViewAsType(source, R.id.card_main_inner_simple_title, "field 'titleTextView'", TextView.class);
        target.profileImage = Utils.findOptionalViewAsType(source, de.selvivo.android.SelvivoMed.R.id.profile_image, "field 'profileImage'", ImageView.class);
        target.actionReadFullDescriptionTextView = Utils.findOptionalViewAsType(source, R.id.action_read_full_description, "field 'actionReadFullDescriptionTextView'", TextView.class);
        target.createdAtTextView = Utils.findOptionalViewAsType(source, R.id.created_at, "field 'createdAtTextView'", TextView.class);
        target.expandedTextView = Utils.findOptionalViewAsType(source, R.id.expanded_text, "field 'expandedTextView'", TextView.class);
        target.overflowButton = source.findViewById(R.id.card_header_button_overflow);
        target.showReplies = Utils.findOptionalViewAsType(source, R.id.show_replies_button, "field 'showReplies'", Button.class);
        target.addReply = Utils.findOptionalViewAsType(source, R.id.add_reply_button, "field 'addReply'", Button.class);
        target.repliesRecycler = Utils.findOptionalViewAsType(source, R.id.replies_recycler, "field 'repliesRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscussionViewHolder target = this.target;
        // The field is read into a local and nulled before the views are cleared, so a repeated
        // call fails here instead of touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference means the holder no longer points into the old view tree
        // after unbinding.
        target.divider = null;
        target.titleTextView = null;
        target.profileImage = null;
        target.actionReadFullDescriptionTextView = null;
        target.createdAtTextView = null;
        target.expandedTextView = null;
        target.overflowButton = null;
        target.showReplies = null;
        target.addReply = null;
        target.repliesRecycler = null;
    }
}
