/*
 * Hosts the question-bank screen and swaps one child fragment into qbank_frame_layout. It reads
 * the stored curriculum id and name for the logged-in user, and looks the name up in the Realm
 * Phase table when it is empty. An id of -1 gives the empty-state fragment; any other id gives a
 * home fragment for that item. onCreateView injects dependencies, binds views, reads and clears
 * two one-shot preference flags, builds the child, then starts the qbank id request. EventBus
 * events received from onCreate onward drive later changes: a refresh with a different id rebuilds
 * the child, a phase selection replaces it, and a loading event hides the action bar and shows
 * progress.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.model.Phase;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QbankRefreshEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QbankFragment extends BaseAppFragment {

    public static final String LOG_TAG = "QbankFragment";

    /**
     * Resolved from the imported SelvivoMed R class, while the toolbar and layout ids use
     * de.selvivo.android.R; both are bound by ButterKnife in onCreateView.
     */
    @BindView(R.id.progress_view)
    View progressView;

    @BindView(de.selvivo.android.R.id.toolbar_qbank)
    Toolbar toolbar;

    /**
     * Assigned only when the empty-state child is shown; the home-fragment paths in initView and
     * onSelectionChanged use local variables instead.
     */
    private Fragment fragment;

    private View rootView;

    private String title;
    /**
     * Curriculum id read from preferences; -1 selects the empty-state child, and onQbankRefreshed
     * compares incoming ids against it.
     */
    private int qbankId;
    /**
     * Captured before the preference is reset to false, so it keeps the value the flag had when
     * this view was created; passed to the curriculum picker.
     */
    private boolean isPreviousTest;
    /**
     * Captured the same way as isPreviousTest, before its preference is reset.
     */
    private boolean showTestResultPage;

    /**
     * Argument key written by createInstance and read in onCreate.
     */
    private static String SHOULD_SHOW_BACK_BUTTON = "SHOULD_SHOW_BACK_BUTTON";

    /**
     * Stays false when the fragment has no arguments; if arguments exist but lack the key,
     * onCreate turns it true.
     */
    private Boolean hasBackButton = false;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    UserRepository userRepository;

    /**
     * The injectable no-arg constructor lets the dependency factory create the fragment; the
     * framework also needs it to re-create the fragment.
     */
    @Inject
    public QbankFragment() {
        // Required empty public constructor.
    }

    /**
     * Puts the flag in the arguments bundle so it survives re-creation; onCreate reads it back
     * into hasBackButton.
     */
    public static QbankFragment createInstance(Boolean shouldShowBackButton) {
        QbankFragment qbankFragment = new QbankFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOULD_SHOW_BACK_BUTTON, shouldShowBackButton);
        qbankFragment.setArguments(bundle);
        return qbankFragment;
    }

    /**
     * Both preference reads are keyed by the logged-in user's uid, so each user keeps a separate
     * curriculum choice.
     */
    private void initQbank() {

        qbankId = appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId());
        title = appSharedPreferences.getQbankCurriculumName(application.getLoggedInUser().getUId());
        if (TextUtils.isEmpty(title)) {
            // The Realm fallback runs only when no name is stored; try-with-resources closes the
            // instance. If no Phase has that uid, title keeps its empty value.
            try (Realm realm = Realm.getDefaultInstance()) {
                Phase phase = realm.where(Phase.class).equalTo("uid", qbankId).findFirst();
                if (phase != null) {
                    title = phase.getTitle();
                }
            }
        }

        initView();
    }

    /**
     * Progress is shown and hidden inside the same call, because executePendingTransactions
     * applies the replace synchronously before the view is hidden again.
     */
    private void initView() {
        progressView.setVisibility(View.VISIBLE);
        if (qbankId == -1) {
            fragment = new EmptyQbankHomeFragment();
            // commitAllowingStateLoss lets the swap happen even after state is saved, as when an
            // event arrives in the background; the transaction is then run at once.
            getChildFragmentManager().beginTransaction().replace(de.selvivo.android.R.id.qbank_frame_layout, fragment).commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        } else {

            // The home fragment receives only the id and the title resolved in initQbank.
            QbankItem qbankItem = new QbankItem();
            qbankItem.setId(qbankId);
            qbankItem.setTitle(title);
            Log.d("http", "Selected: " + title + ":id:" + qbankId);
            final QbankHomeFragment fragment = QbankHomeFragment.getInstance(qbankItem);
            getChildFragmentManager().beginTransaction().replace(de.selvivo.android.R.id.qbank_frame_layout, fragment).commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }
        progressView.setVisibility(View.GONE);
    }

    /**
     * Reads the current id from preferences again instead of the qbankId field, and shows the
     * picker as a dialog on the child fragment manager.
     */
    private void showCurriculumPicker() {
        FragmentManager fm = getChildFragmentManager();
        QbankCurriculumPickerFragment pickerDialog = QbankCurriculumPickerFragment.newInstance(appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId()),
                isPreviousTest);
        pickerDialog.show(fm, "tag");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDetach.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            hasBackButton = getArguments().getBoolean(SHOULD_SHOW_BACK_BUTTON, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dependencies are injected right after inflation because the preference and repository
        // calls below need them.
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_qbank, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ButterKnife.bind(this, rootView);

        // The getters take no uid but the setters do, so each flag is read once and then cleared
        // for this user.
        isPreviousTest = appSharedPreferences.getShowPreviousTests();
        // Called before the getLoggedInUser calls that follow.
        userRepository.requireUserOrForceLogout();
        appSharedPreferences.setShowPreviousTests(application.getLoggedInUser().getUId(), false);

        showTestResultPage = appSharedPreferences.getShowTestResultPage();
        appSharedPreferences.setShowTestResultPage(application.getLoggedInUser().getUId(), false);

        // Must come after ButterKnife.bind, because initView touches progressView.
        initQbank();

        // The id request starts only after the stored curriculum is already on screen.
        ApiService.startGetQbankIdAction(getContext());

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the default posting thread mode, unlike the other two subscribers, which run on the
     * main thread.
     */
    @Subscribe
    public void onLoadingStarted(LoadingQbankEvent event) {
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the curriculum-picker item is handled here; every other item goes to the
        // superclass.
        if (item.getItemId() == de.selvivo.android.R.id.action_curriculum_picker_qbank) {
            showCurriculumPicker();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankRefreshed(QbankRefreshEvent event) {
        // Rebuilds only when the id differs, and initQbank then reads the id from preferences
        // rather than from the event. For example, with qbankId 12, an event with id 12 does
        // nothing, while one with id 15 reloads.
        if(event.getId() != qbankId) {
            initQbank();
        }
    }

    @Override
    public void onResume() {
        // On every resume the toolbar is installed as the activity's action bar, the up arrow
        // follows hasBackButton, and the title is reset.
        super.onResume();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(hasBackButton);
        toolbar.setTitle(de.selvivo.android.R.string.qbank_title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionChanged(SelectedPhaseQbankEvent event) {
        // Replaces the child directly with the selected item; qbankId and title are left
        // unchanged.
        QbankHomeFragment fragment = QbankHomeFragment.getInstance(event.getItem());
        getChildFragmentManager().beginTransaction().replace(de.selvivo.android.R.id.qbank_frame_layout, fragment).commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
    }

}
