/*
 * Shows a lecture's comments read-only in an expandable card. On onStart, initCard loads the
 * comments layout, wires the header button and the expand toggle, and then runs loadComments.
 * loadComments copies the lecture's comments from Realm, sets visibility from their count and
 * fills a DiscussionAdapter. While the fragment is resumed, an "action_comments_changed" broadcast
 * reruns loadComments. The header button only broadcasts "action_add_comment"; the card does not
 * add a comment itself. onCreateView injects the fragment's own fields from the application's
 * component before binding views.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class CardCommentsFragment extends BaseAppFragment {

    private final String LOG_TAG = CardCommentsFragment.class.getSimpleName();

    @BindView(R.id.comments_card)
    ExpandableCardView cardView;

    private View rootView;
    private DiscussionAdapter adapter;
    private RecyclerView commentsRecycler;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    public CardCommentsFragment() {
    }

    /**
     * copyFromRealm returns detached objects, so the returned list stays usable after the Realm
     * instance closes at the end of the try block.
     */
    private List<Comment> getLocalLectureComments(String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(Lecture.getLecture(realm, lectureUid).getCommentsList());
        }
    }

    private void initCard() {
        cardView.loadContent(R.layout.comments_content);
        cardView.setHeaderText(getString(R.string.title_discussion));
        // Adding a comment is left to whichever receiver handles "action_add_comment"; the card
        // only announces the tap.
        cardView.setHeaderButtonOnClickListener(view -> {
            getActivity().sendBroadcast(new Intent("action_add_comment"));
        });

        // Both branches set the opposite of the current state, so a tap always toggles the card.
        cardView.getExpandButton().setOnClickListener(view -> {
            final boolean expanded = cardView.isExpanded;

            if (expanded) {
                cardView.setExpanded(!expanded);
            } else {
                cardView.setExpanded(!expanded);
            }
        });

        loadComments();
    }

    private void loadComments() {
        // With no argument the uid is null; that value goes straight to Lecture.getLecture.
        final String lectureUid = getArguments().getString("arg_lecture_uid");
        final List<Comment> comments = getLocalLectureComments(lectureUid);

        loadCommentsContent(comments);
        populateCommentsContent(comments);
    }

    private void loadCommentsContent(List<Comment> comments) {

        // An empty or null list hides both the content and the expand button, so the card shows
        // only its header.
        if (comments == null || comments.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
            cardView.setExpandButtonVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);

            if (comments.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    private void populateCommentsContent(List<Comment> comments) {

        // The first call builds the adapter; later calls, such as after a broadcast, swap in the
        // new comments through setComments and keep the same adapter.
        if (adapter == null) {
            adapter = new DiscussionAdapter(getContext(), null, comments, new DiscussionAdapter.OnItemClickListener() {
                // The card only shows the comments: edit, delete and reply are not handled from it.
                @Override
                public void onEdit(Comment comment) { }

                @Override
                public void onDelete(Comment comment) { }

                @Override
                public void onReply(Comment comment) { }
            });
        } else {
            adapter.setComments(comments);
        }

        // Adapter and layout manager are set again on each call, since initCard reloads the
        // content layout every onStart.
        commentsRecycler = (RecyclerView) cardView.getContent()
                .findViewById(de.selvivo.android.SelvivoMed.R.id.comments_recycler);
        commentsRecycler.setAdapter(adapter);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    ////////////////////////
    //   Broadcasts
    ////////////////////////

    private final BroadcastReceiver cardChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on "action_comments_changed" and re-reads the comments from Realm, so changes
            // made elsewhere show up while the card is on screen.
            loadComments();
        }
    };

    ////////////////////////
    //   Fragment life cycle
    ////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_comments, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(cardChangedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(cardChangedReceiver, new IntentFilter("action_comments_changed"));
    }

    @Override
    public void onStart() {
        super.onStart();
        initCard();
    }
}
