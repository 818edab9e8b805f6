/*
 * Lists a lecture's learning materials in an expandable card and hides itself when there are none.
 * onCreateView reads the lecture uid from the arguments and runs initCard. initCard copies the
 * materials from Realm, shows or hides the card and, when there are materials, builds its header,
 * expand toggle and list. The card rebuilds itself on an "action_dlms_changed" broadcast. It
 * redraws the list on every DownloadFileProgressEvent from the default EventBus. Both
 * subscriptions are active only between onResume and onPause.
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
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardDlmsFragment extends BaseAppFragment {

    private final String LOG_TAG = CardDlmsFragment.class.getSimpleName();

    @BindView(R.id.dlms_card)
    ExpandableCardView cardView;

    private View rootView;
    private DlmsCardViewAdapter adapter;

    /**
     * Read from the "arg_lecture_uid" argument in onCreateView; initCard uses it on every rebuild.
     */
    String lectureUid;

    @Inject
    SelvivoApplication application;

    @Inject
    ApplicationDownloadManager fileDownloadManager;

    public CardDlmsFragment() {
    }

    /**
     * The state passed in goes to this fragment's root view and also to a separate
     * learning-material card in the activity, so the two are always shown or hidden together.
     */
    private void displayCard(int state) {
        rootView.setVisibility(state);

        // Also toggle the learning material card in the activity, if present
        final View cardLearningMaterial = getActivity().findViewById(R.id.card_learning_material);
        if (cardLearningMaterial != null) {
            cardLearningMaterial.setVisibility(state);
        }
    }

    /**
     * copyFromRealm detaches the materials so the list can be read after the Realm instance
     * closes.
     */
    private List<LearnMaterial> getLocalLectureDlms(String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(Lecture.getLecture(realm, lectureUid).getLearnMaterials());
        }
    }

    /**
     * With no materials the card is hidden and its content is not rebuilt, so the list from any
     * earlier call stays in the hidden card.
     */
    private void initCard() {
        final List<LearnMaterial> dlms = getLocalLectureDlms(lectureUid);

        if (dlms == null || dlms.isEmpty()) {
            displayCard(View.GONE);
        } else {
            displayCard(View.VISIBLE);
            loadData(dlms);
        }
    }

    private void loadData(List<LearnMaterial> dlms) {
        cardView.loadContent(R.layout.notes_content);
        // The header reads the title followed by the count, e.g. three materials give "<title>
        // (3)"; Locale.US fixes how the number is formatted.
        cardView.setHeaderText(String.format(Locale.US, "%s (%s)",
                getString(R.string.title_card_learning_materials), dlms.size()));
        // INVISIBLE hides the header image but keeps its space, unlike the GONE used by the
        // chapter card.
        cardView.headerImageView.setVisibility(View.INVISIBLE);
        // Both branches set the opposite of the current state, so a tap always toggles the card.
        cardView.getExpandButton().setOnClickListener(view -> {
            final boolean expanded = cardView.isExpanded;

            if (expanded) {
                cardView.setExpanded(!expanded);
            } else {
                cardView.setExpanded(!expanded);
            }
        });

        loadDlmsContent(dlms);
        populateDlmsContent(dlms);
    }

    private void loadDlmsContent(List<LearnMaterial> dlms) {
        if (dlms == null || dlms.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);

            // A single material leaves nothing to expand, so the expand button is hidden.
            if (dlms.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    private void populateDlmsContent(List<LearnMaterial> dlms) {
        // A new adapter is built on every rebuild, so the adapter always holds the list from the
        // latest read.
        adapter = new DlmsCardViewAdapter(getContext(), dlms);
        dlmsRecycler = (RecyclerView) cardView.getContent()
                .findViewById(de.selvivo.android.SelvivoMed.R.id.notes_recycler);
        dlmsRecycler.setAdapter(adapter);
        dlmsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    RecyclerView dlmsRecycler;

    ////////////////////////
    //   Broadcast
    ////////////////////////

    private final BroadcastReceiver cardChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on "action_dlms_changed" and rereads the materials, which may show or hide the
            // whole card.
            initCard();
        }
    };

    ////////////////////////
    //   Fragment life cycle
    ////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_dlms, container, false);
        // Views are bound and fields injected before initCard, which needs both cardView and
        // lectureUid.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        lectureUid = getArguments().getString("arg_lecture_uid");
        // The card is built here, when the view is created, not on onStart as in the other cards.
        initCard();
        return rootView;
    }

    @Subscribe
    public void onEvent(DownloadFileProgressEvent event) {

        // The adapter is null until materials have been shown once; each progress event redraws
        // every row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(cardChangedReceiver);
        // Pairs with the registrations in onResume, so neither broadcasts nor download events
        // reach the fragment while it is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        getActivity().registerReceiver(cardChangedReceiver, new IntentFilter("action_dlms_changed"));
    }
}
