/*
 * Screen that waits for a newly registered user to confirm the account. On each resume it
 * registers for EventBus events and repeats a login with the email and password from its
 * arguments, showing a progress view meanwhile. The LoginEvent that comes back hides the progress
 * and, if the account is active, opens the main screen through the medicine ModuleMediator. The
 * refresh control repeats the check, and the call-to-action button goes to the main screen without
 * waiting.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmAccountFragment extends BaseAppFragment {

    /**
     * Argument keys read in onCreate; onRefresh sends the values stored under them as the login
     * credentials.
     */
    public static String EXTRA_EMAIL = "EXTRA_EMAIL";
    public static String EXTRA_PASSWORD = "EXTRA_PASSWORD";

    @BindView(R.id.action_cta)
    Button ctaButton;
    @BindView(R.id.email_view)
    TextView userWelcomeMessageTextView;
    @BindView(de.selvivo.android.SelvivoMed.R.id.progress_view)
    View progressView;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;

    private String username;
    private String password;

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
      // Without arguments, username and password stay null and are passed to the login request
      // that way.
      if (getArguments() != null) {
          username = getArguments().getString(EXTRA_EMAIL);
          password = getArguments().getString(EXTRA_PASSWORD);
      }
  }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_account, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        User user = application.getLoggedInUser();
        // Puts the logged-in user's name into the format of the description string.
        userWelcomeMessageTextView.setText(String.format(getString(R.string.message_confirm_account_description), user.getUsername()));
        init();
    }

    private void init() {
        ctaButton.setOnClickListener(view -> {
            // Disabling the button first keeps a second tap from opening the main screen again.
            ctaButton.setEnabled(false);
            moduleMediator.showMainScreen();
        });
    }

    @OnClick(R.id.action_refresh_imageview)
    public void onClick() {
        onRefresh();
    }

    @Subscribe
    public void onAuthReceived(LoginEvent event) {
        progressView.setVisibility(View.GONE);

        // An inactive account keeps this screen, with progress hidden, until the next refresh.
        if (event.isActive()) {
            // The user has confirmed his e-mail address
            moduleMediator.showMainScreen();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        progressView.setVisibility(View.VISIBLE);
        ApiService.startActionLogin(getContext(), username, password);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After this, LoginEvents posted while the fragment is paused no longer reach
        // onAuthReceived.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before onRefresh means the subscriber is already in place when the reply to
        // that login is posted.
        EventBus.getDefault().register(this);
        onRefresh();
    }
}
