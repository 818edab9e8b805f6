/*
 * Shows a lecture's learning objectives in an ExpandableCardView, reading them from the local
 * Realm database for the lecture uid passed in the arguments. When there are none, initCard hides
 * the card and the activity's learning-material container. Otherwise loadData fills the card,
 * wires the expand button and restores the expanded state saved in preferences. The card is
 * rebuilt when the "action_learning_objectives_changed" broadcast arrives while the fragment is
 * resumed, and the list is redrawn on each download progress event while it is started.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.LearningObjective;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.lecture.adapter.LearningObjectiveCardViewAdapter;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LearningObjectivesFragment extends BaseAppFragment
{
    private final String LOG_TAG = LearningObjectivesFragment.class.getSimpleName();
    /**
     * Built again on each populateDlmsContent run; onEvent redraws whichever adapter is current.
     */
    private LearningObjectiveCardViewAdapter adapter;

    @BindView(R.id.learning_objectives_card)
    ExpandableCardView cardView;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Not bound by ButterKnife: populateDlmsContent looks it up inside the card's content, so it
     * stays null until a list with objectives has been shown. The expand click listener depends on
     * it.
     */
    RecyclerView learningObjectivesRecycler;

    /**
     * Set in onCreateView; displayCard needs it, so initCard can only run after inflation.
     */
    private View rootView;

    private void displayCard(int visibility)
    {
        rootView.setVisibility(visibility);

        // The container is in the activity's layout, not this fragment's, so it may be missing;
        // the null check then skips it.
        View container = getActivity().findViewById(R.id.card_learning_material);
        if (container != null) {
            container.setVisibility(visibility);
        }
    }

    private List<LearningObjective> getLocalLectureLearningObjectives(String lectureUid)
    {
        // The try block closes the Realm instance on return. Before that, copyFromRealm detaches
        // the objectives, so the returned list can still be read once the instance is closed.
        try (Realm realm = Realm.getDefaultInstance())
        {
            Lecture lecture = Lecture.getLecture(realm, lectureUid);
            return realm.copyFromRealm(lecture.getLearningObjectives());
        }
    }

    private void initCard()
    {
        // Check the local database for learning objectives
        String lectureUid = getArguments().getString("arg_lecture_uid");
        List<LearningObjective> learningObjectives = getLocalLectureLearningObjectives(lectureUid);

        // There are two cases. A list with at least one objective shows the card and fills it. A
        // null or empty list hides the card and its container.
        if (learningObjectives != null && !learningObjectives.isEmpty())
        {
            displayCard(View.VISIBLE);
            loadData(learningObjectives);
        }
        else
        {
            displayCard(View.GONE);
        }
    }

    private void loadData(List<LearningObjective> learningObjectives)
    {
        // loadContent inflates only once, so repeated loadData calls reuse the same content view.
        cardView.loadContent(R.layout.notes_content);

        cardView.setHeaderText(getString(R.string.title_card_learning_objectives));
        cardView.headerImageView.setVisibility(View.INVISIBLE);

        // The click reads isExpanded. If it is true, the click hides the recycler, collapses the
        // card and saves false; otherwise it does the reverse. The saved value is read again at
        // the end of each loadData, so the state survives a rebuild.
        cardView.getExpandButton()
                .setOnClickListener(v -> {
                    boolean expanded = cardView.isExpanded;
                    Log.d("http", "Expand:" + expanded);
                    if (expanded)
                    {
                        learningObjectivesRecycler.setVisibility(View.GONE);
                        cardView.setExpanded(false);
                        preferences.setUserLearningObjectivesCardExpanded(false);
                    }
                    else
                    {
                        learningObjectivesRecycler.setVisibility(View.VISIBLE);
                        cardView.setExpanded(true);
                        preferences.setUserLearningObjectivesCardExpanded(true);
                    }
                });

        // loadData only receives non-empty lists, so here exactly one objective hides the expand
        // button and two or more show it.
        loadDlmsContent(learningObjectives);

        // Must run before the lines below, because it assigns learningObjectivesRecycler, whose
        // visibility they set.
        populateDlmsContent(learningObjectives);

        boolean learningObjectivesCardExpanded = preferences.isUserLearningObjectivesCardExpanded();
        Log.d("http", "userLearningObjectivesCardExpanded:" + learningObjectivesCardExpanded);

        // A stored true starts the card with the "show less" label and the recycler visible; false
        // gives "view all" with the recycler gone.
        cardView.setExpanded(learningObjectivesCardExpanded);

        learningObjectivesRecycler.setVisibility(learningObjectivesCardExpanded ? View.VISIBLE : View.GONE);
    }

    private void loadDlmsContent(List<LearningObjective> learningObjectives)
    {
        // nothing to show
        if (learningObjectives == null || learningObjectives.isEmpty())
        {
            cardView.setContentVisibility(View.GONE);
        }
        else
        {
            cardView.setContentVisibility(View.VISIBLE);
            if (learningObjectives.size() == 1)
            {
                cardView.setExpandButtonVisibility(View.GONE);
            }
            else
            {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    private void populateDlmsContent(List<LearningObjective> learningObjectives)
    {
        // Each initCard run builds the adapter again with the list it just loaded.
        adapter = new LearningObjectiveCardViewAdapter(getContext(), learningObjectives);

        View content = cardView.getContent();
        // The id is resolved in the notes_content layout that loadData put into the card.
        learningObjectivesRecycler = content.findViewById(de.selvivo.android.SelvivoMed.R.id.notes_recycler);
        learningObjectivesRecycler.setAdapter(adapter);
        // Each call replaces both the adapter and the layout manager on the same recycler.
        learningObjectivesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_card_learning_objectives, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // initCard needs cardView from the bind and preferences from injection, so it must come
        // after both.
        initCard();

        return rootView;
    }

    @Subscribe
    public void onEvent(DownloadFileProgressEvent event)
    {
        // Null until a list with objectives has been loaded.
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    private final BroadcastReceiver cardChangedReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Reads the database again and reapplies the card's visibility, content and expanded
            // state.
            initCard();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so broadcasts rebuild the card only while the
        // fragment is resumed.
        getActivity().unregisterReceiver(cardChangedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(cardChangedReceiver, new IntentFilter("action_learning_objectives_changed"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart until onStop, so progress events reach onEvent only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
