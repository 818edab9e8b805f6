/*
 * Binds a list of comments to rows. Any comment with replies gets its own nested DiscussionAdapter
 * in the row's repliesRecycler, sharing the same listener and taking that comment as its
 * parentComment. The overflow menu appears only for comments written by the logged-in user and
 * sends edit and delete to the listener. Reply clicks go to the comment the list hangs under, or
 * to the row's own comment at the top level. Whether a comment is expanded is stored on the
 * Comment inside a Realm transaction, so the state survives rebinding and the next bind restores
 * it.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.User;
import de.selvivo.android.ui.image.ImageWrapper;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class DiscussionAdapter extends RecyclerView.Adapter<DiscussionViewHolder> {

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private Context context;
    private List<Comment> commentsList;
    /**
     * Null for the top-level adapter. For a nested adapter it is the comment whose replies this
     * adapter lists.
     */
    private Comment parentComment;
    /**
     * Must be non-null before a menu item or the reply button is clicked, because both call it
     * without checking.
     */
    private OnItemClickListener listener;

    public DiscussionAdapter(Context context, Comment parentComment, List<Comment> list, OnItemClickListener listener) {
        this.context = context;
        commentsList = list;
        this.parentComment = parentComment;

        this.listener = listener;

        // Injection runs in the constructor, so the context's application context must be a
        // SelvivoApplication or the cast throws.
        SelvivoApplication selvivoApplication = (SelvivoApplication) context.getApplicationContext();
        selvivoApplication.component().inject(this);
    }

    @Override
    public void onBindViewHolder(final DiscussionViewHolder holder, int position) {
        final Comment comment = commentsList.get(position);

        holder.titleTextView.setText(comment.getContent());

        // createdAt is in seconds, and Date expects milliseconds. The 1000L makes the product a
        // long, so large second values do not overflow int arithmetic.
        long contentTimestamp = comment.getCreatedAt() * 1000L;
        Date date = new Date(contentTimestamp);

        if (holder.createdAtTextView != null) {
            holder.createdAtTextView.setText(
                    String.format("%s %s %s",
                            new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date),
                            context.getString(R.string.label_from),
                            comment.getAuthorNames()));
        }

        User loggedInUser = application.getLoggedInUser();

        // INVISIBLE rather than GONE in the else branch keeps the button's space, so rows from
        // owners and non-owners line up.
        if (loggedInUser != null && comment.getAuthorUid().equals(loggedInUser.getUId())) {
            holder.overflowButton.setVisibility(View.VISIBLE);

            holder.overflowButton.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(context, holder.overflowButton);

                popup.getMenuInflater().inflate(R.menu.context_entry_action_mode, popup.getMenu());

                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.delete:
                            listener.onDelete(comment);
                            break;

                        case R.id.edit:
                            listener.onEdit(comment);
                            break;
                    }

                    return true;
                });

                popup.show();
            });
        } else {
            holder.overflowButton.setVisibility(View.INVISIBLE);
        }

        if (comment.hasReplies()) {
            holder.showReplies.setVisibility(View.VISIBLE);
            holder.showReplies.setText(String.format(context.getString(R.string.show_replies), comment.getRepliesCount()));

            // A new child adapter is built on every bind. The replies list starts collapsed on
            // each bind even if it was open before the row was recycled.
            holder.repliesRecycler.setAdapter(new DiscussionAdapter(context, comment, comment.getReplies(), listener));
            holder.repliesRecycler.setLayoutManager(new LinearLayoutManager(context));
            holder.repliesRecycler.setVisibility(View.GONE);
        } else {
            holder.showReplies.setVisibility(View.GONE);
            holder.repliesRecycler.setVisibility(View.GONE);
        }

        holder.addReply.setOnClickListener(v -> {
            // A reply to a nested comment is sent to the listener with parentComment, so replies
            // are attached under the comment that owns this list rather than under the reply.
            if (parentComment == null) {
                listener.onReply(comment);
            } else {
                listener.onReply(parentComment);
            }
        });

        holder.showReplies.setOnClickListener(v -> {
            if (holder.repliesRecycler.getVisibility() == View.VISIBLE) {
                holder.showReplies.setText(String.format(context.getString(R.string.show_replies), comment.getRepliesCount()));
                holder.repliesRecycler.setVisibility(View.GONE);
            } else {
                holder.showReplies.setText(String.format(context.getString(R.string.hide_replies), comment.getRepliesCount()));
                holder.repliesRecycler.setVisibility(View.VISIBLE);
            }
        });

        // Posted so the check runs after the title has been laid out; before that getLayout can be
        // null, and then the toggle visibility is left as it was.
        holder.titleTextView.post(() -> {
            if (comment.isExpanded()) {
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));

                holder.expandedTextView.setVisibility(View.VISIBLE);
                holder.actionReadFullDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                holder.expandedTextView.setVisibility(View.GONE);

                Layout layout = holder.titleTextView.getLayout();

                if (layout != null) {
                    // Example: 3 lines with an ellipsis count of 12 on the last line shows "show
                    // more"; 3 lines with no ellipsis hides it; 5 lines shows it; 2 lines hides
                    // it.
                    int lines = layout.getLineCount();
                    int ellipsis = layout.getEllipsisCount(lines - 1);

                    if (lines == 3) {
                        if (ellipsis > 0) {
                            holder.actionReadFullDescriptionTextView.setVisibility(View.VISIBLE);
                        } else {
                            holder.actionReadFullDescriptionTextView.setVisibility(View.GONE);
                        }
                    } else {
                        if (lines > 3) {
                            holder.actionReadFullDescriptionTextView.setVisibility(View.VISIBLE);
                        } else {
                            holder.actionReadFullDescriptionTextView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        holder.expandedTextView.setText(comment.getContent());

        holder.actionReadFullDescriptionTextView.setOnClickListener(v -> {
            // setExpanded is written inside a Realm transaction. notifyDataSetChanged rebinds
            // every row, and the posted block above then rebuilds the toggle from the stored flag.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    if (holder.expandedTextView.getVisibility() == View.VISIBLE) {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                        holder.expandedTextView.setVisibility(View.GONE);

                        comment.setExpanded(false);
                    } else {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));
                        holder.expandedTextView.setVisibility(View.VISIBLE);

                        comment.setExpanded(true);
                    }

                    notifyDataSetChanged();
                });
            }
        });

        // Example: with 4 comments, only the row at position 3 hides its divider.
        holder.divider.setVisibility(position == commentsList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public DiscussionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_comment, parent, false);

        return new DiscussionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any comments exist.
        return commentsList != null ? commentsList.size() : 0;
    }

    public List<Comment> getComments() {
        return commentsList;
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setComments(List<Comment> comments) {
        commentsList = comments;

        notifyDataSetChanged();
    }

    /**
     * Each method receives the comment the action is about; for onReply this may be the parent
     * comment rather than the row clicked.
     */
    public interface OnItemClickListener {
        void onEdit(Comment comment);

        void onDelete(Comment comment);

        void onReply(Comment comment);
    }
}
