/*
 * Holds the views of one listitem_comment row for DiscussionAdapter. ButterKnife binds every
 * annotated field in the constructor, so they can be used as soon as onCreateViewHolder returns.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class DiscussionViewHolder extends RecyclerView.ViewHolder {

    /**
     * This id comes from the de.selvivo.android.SelvivoMed R class, not the R imported for the
     * other bindings.
     */
    @BindView(de.selvivo.android.SelvivoMed.R.id.profile_image)
    ImageView profileImage;

    @BindView(R.id.card_main_inner_simple_title)
    TextView titleTextView;

    @BindView(R.id.created_at)
    TextView createdAtTextView;

    @BindView(R.id.expanded_text)
    TextView expandedTextView;

    @BindView(R.id.action_read_full_description)
    TextView actionReadFullDescriptionTextView;

    /**
     * Shown only for the logged-in author's own comments; it opens the edit and delete menu.
     */
    @BindView(R.id.card_header_button_overflow)
    View overflowButton;

    @BindView(R.id.show_replies_button)
    Button showReplies;

    @BindView(R.id.add_reply_button)
    Button addReply;

    /**
     * Holds a nested DiscussionAdapter for the replies and starts hidden until the show-replies
     * button is clicked.
     */
    @BindView(R.id.replies_recycler)
    RecyclerView repliesRecycler;

    /**
     * Hidden on the last row of the list.
     */
    @BindView(R.id.line_divider)
    public View divider;

    public DiscussionViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
