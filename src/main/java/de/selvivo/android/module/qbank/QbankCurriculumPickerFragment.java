/*
 * Shows a title-less dialog that loads the qbank curriculum list. onRefresh starts an ApiService
 * action, and the outcome comes back later on the default EventBus. A CurriculumListResponseEvent
 * fills the RecyclerView with a new QbankCurriculumListAdapter, while a CurriculumListErrorEvent
 * reveals the no-connection view. Tapping that view, or any connectivity change, runs onRefresh
 * again. The fragment listens on the bus from onCreate until onDetach.
 */
package de.selvivo.android.module.qbank;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QbankCurriculumPickerFragment extends DialogFragment {

    private static final String LOG_TAG = QbankCurriculumPickerFragment.class.getSimpleName();

    public static final String EXTRA_QBANK_ID = "qbank_id";
    public static final String EXTRA_QBANK_PREV_TEST = "qbank_prev_test";

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(R.id.curriculum_recycler_view)
    RecyclerView curriculumRecyclerView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    View noInternetConnectionView;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    private View rootView;
    private int qbankId;
    private boolean isPreviousTest;

    @Inject
    public QbankCurriculumPickerFragment() {
    }


    /**
     * The arguments bundle, unlike plain fields, survives the system recreating the fragment
     * through its no-argument constructor.
     */
    public static QbankCurriculumPickerFragment newInstance(int qbankId, boolean isPreviousTest) {
        QbankCurriculumPickerFragment fragment = new QbankCurriculumPickerFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_QBANK_ID, qbankId);
        args.putBoolean(EXTRA_QBANK_PREV_TEST, isPreviousTest);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A connectivity change in either direction triggers a new fetch; the list or the error
     * arrives afterwards as an event.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDetach; without it, none of the @Subscribe methods
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed right after the dialog is built, because requestFeature only
        // works before the dialog's content view is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_curriculum_picker_qbank, container, false);

        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);

        // Must run before titleTextView or noInternetConnectionView is touched, since the
        // @BindView fields stay null until this call.
        ButterKnife.bind(this, rootView);

        titleTextView.setText(getString(R.string.select_a_qbank));

        // A missing id gives -1; the flag falls back to its current value, which is false for a
        // new instance.
        qbankId = getArguments().getInt(EXTRA_QBANK_ID, -1);
        isPreviousTest = getArguments().getBoolean(EXTRA_QBANK_PREV_TEST, isPreviousTest);

        onRefresh();

        noInternetConnectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        return rootView;
    }

    @Subscribe
    public void onCurriculumListReceived(CurriculumListErrorEvent event) {
        noInternetConnectionView.setVisibility(View.VISIBLE);

        Log.d(LOG_TAG, "Curriculum list error.");
    }

    @Subscribe
    public void onCurriculumListReceived(CurriculumListResponseEvent event) {
        noInternetConnectionView.setVisibility(View.GONE);

        // A new adapter is built for every response and replaces the previous one, so a refetch
        // after reconnecting redraws the list from the latest data.
        QbankCurriculumListAdapter adapter = new QbankCurriculumListAdapter(getContext(),
            event.getResponse());
        curriculumRecyclerView.setAdapter(adapter);
        curriculumRecyclerView.setLayoutManager(
            new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        Log.d(LOG_TAG, "Curriculum list received" + event.getResponse());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onItemSelected(SelectedPhaseQbankEvent event) {
    }

    public void onRefresh() {
        ApiService.startActionGetCurriculumListForQbank(getContext());
    }
}
