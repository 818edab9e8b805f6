/*
 * A fragment that lists onboarding items from a register flow and sends the user on to
 * registration. init either renders a flow passed in its arguments (load_user_flow true) by
 * calling onUserRegistrationFlowEvent directly, or shows the progress bar and starts an ApiService
 * request; the list then stays empty until a UserRegisterFlowEvent arrives on the bus. An
 * OpenNextRegFlowEventStep is packed into a bundle and handed to the mediator to show another
 * onboarding screen. OpenRegistrationFlowEvent and the action button both open RegisterActivity
 * with the current userTypeId. Bus events are handled only between onStart and onPause, and
 * injection in onCreate must come before init reads application.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.onbording.adapter.OnbordingAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.OpenNextRegFlowEventStep;
import de.selvivo.android.service.api.events.OpenRegistrationFlowEvent;
import de.selvivo.android.service.api.events.UserRegisterFlowEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicineOnbordingFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("medicine")
    ModuleMediator mediator;

    @BindView(R.id.heading_text)
    TextView headingText;

    @BindView(R.id.title_topics)
    TextView titleTopics;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.action_cta)
    Button actionButton;

    @BindView(de.selvivo.android.SelvivoMed.R.id.recycler_view)
    RecyclerView topicsGridView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    View noInternetConnectionView;

    @BindView(com.facebook.login.R.id.progress_bar)
    View progressBar;

    private View rootView;

    private OnbordingAdapter onbordingAdapter;

    /**
     * Argument key for the serialized flow. init reads it and onOpenNextRegFlowStep writes it, so
     * both sides must keep the same key.
     */
    private final String REG_FLOW = "reg_flow";
    private UserRegisterFlow userRegisterFlow;
    /**
     * Stays 0 when the arguments carry no "user_type_id". It is passed on both to the next
     * onboarding step and to RegisterActivity.
     */
    private int userTypeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The component injection below must run here, before onCreateView, because init reads the
        // injected application field.
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_medical_topics, container, false);
        // Binding must come before init, which touches every bound view.
        ButterKnife.bind(this, rootView);
        init();
        getActionBar().setTitle("");
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRegistrationFlowEvent(UserRegisterFlowEvent event) {
        // The spinner is hidden even when the event has no flow, so a null result still ends
        // loading.
        progressBar.setVisibility(View.GONE);
        if (event.getUserRegisterFlow() != null) {
            noInternetConnectionView.setVisibility(application.isConnected() == true ? View.GONE : View.VISIBLE);
            UserRegisterFlow mUserRegisterFlow = event.getUserRegisterFlow();
            headingText.setText(event.getUserRegisterFlow().getHeadingText());
            // The first event creates the adapter. Later events only swap its items, so the same
            // adapter instance is kept.
            if (onbordingAdapter == null) {
                onbordingAdapter = new OnbordingAdapter(mUserRegisterFlow.getItems());
            } else {
                onbordingAdapter.setItems(mUserRegisterFlow.getItems());
            }

            // Set again here because on the API path init attached a still-null adapter before
            // this event arrived.
            topicsGridView.setLayoutManager(new LinearLayoutManager(getContext()));
            topicsGridView.setAdapter(onbordingAdapter);
        }
    }

    public void init() {

        // Offline, init returns before reading arguments or fetching. onConnectionChanged calls
        // init again once connectivity returns.
        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
            return;
        }

        boolean isLoadUserFlow = false;
        // Without arguments the API path is taken, userRegisterFlow stays null and userTypeId
        // keeps its current value.
        if (getArguments() != null) {
            isLoadUserFlow = getArguments().getBoolean("load_user_flow");
            userRegisterFlow = (UserRegisterFlow) getArguments().getSerializable(REG_FLOW);
            userTypeId = getArguments().getInt("user_type_id", 0);
        }
        // A flow passed in arguments is rendered at once, with no request. Screens opened through
        // onOpenNextRegFlowStep always take this branch, so they hide the title and subtitle.
        if (isLoadUserFlow) {
            onUserRegistrationFlowEvent(new UserRegisterFlowEvent(userRegisterFlow));
            titleTopics.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
        } else {
            // The spinner stays visible until onUserRegistrationFlowEvent hides it.
            progressBar.setVisibility(View.VISIBLE);
            ApiService.startActionUserOnbording(getContext());
        }

        topicsGridView.setLayoutManager(new LinearLayoutManager(getContext()));
        topicsGridView.setAdapter(onbordingAdapter);

        // The button passes an empty product id, unlike onOpenRegFlow, which passes the topic id.
        actionButton.setOnClickListener(v -> {
            navigatoToRegistrationWall("");
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenNextRegFlowStep(OpenNextRegFlowEventStep step) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("load_user_flow", true);
        bundle.putSerializable(REG_FLOW, step.getUserRegisterFlow());
        // The id is taken from the new flow only when its type is "user_type" or "user_subtype".
        // For example, a flow of type "user_type" with id 7 sends 7, while any other type carries
        // forward the current userTypeId.
        bundle.putInt("user_type_id", step.getUserRegisterFlow().getType().equals("user_type") || step.getUserRegisterFlow().getType().equals("user_subtype") ? step.getUserRegisterFlow().getId() : userTypeId);
        mediator.showOnbording(bundle);
        // This fragment stops receiving bus events after handing over to the next screen. onResume
        // registers it again if it returns.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenRegFlow(OpenRegistrationFlowEvent event) {
        navigatoToRegistrationWall(String.valueOf(event.getTopicId()));
    }


    /**
     * The activity, not the fragment, starts RegisterActivity, so the result arrives at the
     * activity under MedicineTopicsActivity.REQUEST_REGISTRATION.
     */
    private void navigatoToRegistrationWall(String productId) {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("product_id", productId);
        intent.putExtra("user_type_id", userTypeId);
        getActivity().startActivityForResult(intent, MedicineTopicsActivity.REQUEST_REGISTRATION);
    }

    /**
     * Bus events are received from onStart, and again from each onResume, until onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already registered on a fresh start, and EventBus rejects a second
        // registration of the same subscriber. Hence the check here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    /**
     * On reconnect, init runs in full again. It either refetches the flow or re-renders the one in
     * the arguments, and it resets the button listener.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        if (event.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);
            init();
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }
}
