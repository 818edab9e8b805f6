/*
 * Shows a lecture's chapters in an expandable card and lets the user pick one. On each onStart,
 * initCard reads the lecture named by the "arg_lecture_uid" argument from Realm and copies its
 * chapters out. It then sets the card's content and expand-button visibility and binds a
 * ChapterCardViewAdapter to the card's recycler. A tapped chapter goes out as an
 * "action_chapter_selected" broadcast carrying that chapter's time, but only when the lecture has
 * content. Between onResume and onPause, an "action_chapter_changed" broadcast moves the adapter's
 * selection to the position it carries. cardView must be bound in onCreateView before onStart runs
 * initCard.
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

import de.selvivo.android.R;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.lecture.adapter.ChapterCardViewAdapter;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;

public class CardChapterFragment extends BaseAppFragment {

    private final String LOG_TAG = CardChapterFragment.class.getSimpleName();

    @BindView(R.id.cardview)
    ExpandableCardView cardView;

    private View rootView;

    private ChapterCardViewAdapter adapter;
    /**
     * Set from lecture.hasContent() on every initCard; when false, tapping a chapter neither moves
     * the selection nor broadcasts.
     */
    private boolean isLectureAccessible;
    private RecyclerView chaptersRecycler;

    public CardChapterFragment() {
    }

    private void initCard() {
        cardView.loadContent(R.layout.notes_content);
        cardView.setHeaderText(getString(R.string.title_card_chapter));
        cardView.headerImageView.setVisibility(View.GONE);

        // The adapter is told to collapse or expand from the card's state before the flip, so both
        // change together: an expanded card collapses the adapter and is then set to not expanded.
        cardView.getExpandButton().setOnClickListener(view -> {
            final boolean expanded = cardView.isExpanded;

            if (expanded) {
                adapter.collapse();
            } else {
                adapter.expand();
            }

            cardView.setExpanded(!expanded);
        });

        // With no argument the lookup runs with an empty uid.
        final String lectureUid = getArguments().getString("arg_lecture_uid", "");
        final List<Chapter> chapters;

        // copyFromRealm detaches the chapters, so the list stays readable after try-with-resources
        // closes the Realm instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            final Lecture lecture = Lecture.getLecture(realm, lectureUid);
            isLectureAccessible = lecture.hasContent();
            chapters = realm.copyFromRealm(lecture.getChapters());
        }

        loadChapterContent(chapters);
        populateChapterContent(chapters);
    }

    private void loadChapterContent(List<Chapter> chapters) {

        if (chapters == null || chapters.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);

            // One chapter leaves nothing to expand, so the expand button is hidden; two or more
            // show it.
            if (chapters.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    private void populateChapterContent(List<Chapter> chapters) {

        // The adapter is built only on the first initCard; later onStart calls reuse it, and the
        // chapters passed then are not handed to it.
        if (adapter == null) {
            adapter = new ChapterCardViewAdapter(getContext(), chapters);
        }

        // The recycler is looked up inside the content loaded by initCard, so this must run after
        // cardView.loadContent.
        chaptersRecycler = (RecyclerView) cardView.getContent()
                .findViewById(de.selvivo.android.SelvivoMed.R.id.notes_recycler);
        chaptersRecycler.setAdapter(adapter);
        chaptersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setOnItemClickListener((view, position) -> {
            // A position of -1 falls back to the adapter's current selection, so the currently
            // selected chapter is broadcast again.
            if (position == -1) {
                position = adapter.getSelectedPosition();
            }

            if (isLectureAccessible) {
                adapter.setSelectedPosition(position);

                getActivity().sendBroadcast(new Intent("action_chapter_selected")
                        .putExtra("selected_chapter", adapter.getItem(position).getTime()));
            }
        });
    }

    ////////////////////////
    //   Broadcasts
    ////////////////////////

    private final BroadcastReceiver chapterChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0, the first chapter.
            final int position = intent.getIntExtra("selected_chapter_position", 0);

            // The adapter is only updated when the broadcast names a different chapter from the
            // one already selected.
            if (position != adapter.getSelectedPosition()) {
                adapter.setSelectedPosition(position);
            }
        }
    };

    ////////////////////////
    //   Fragment life cycle
    ////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_chapters, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is live only while the fragment
        // is resumed.
        getActivity().unregisterReceiver(chapterChangedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(chapterChangedReceiver, new IntentFilter("action_chapter_changed"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running initCard here rebuilds the card's content each time the fragment starts, not
        // only when the view is created.
        initCard();
    }
}
