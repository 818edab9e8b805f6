package de.selvivo.android.module.authentication;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.ui.BaseAppFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Options when the confirmation mail has not arrived: send it again, open the mail app, register
 * with another address (logout, then registration) or ask support.
 */
public class VerifyEmailOptionsFragment extends BaseAppFragment {

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    private View progressView;

    @Inject
    public VerifyEmailOptionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_email_options, container, false);
        progressView = view.findViewById(de.selvivo.android.SelvivoMed.R.id.progress_view);
        User user = application.getLoggedInUser();
        String email = user != null ? user.getUsername() : "";
        ((TextView) view.findViewById(R.id.textview_email))
                .setText(String.format(getString(R.string.label_email_sent_to), email));

        view.findViewById(R.id.action_resend_email).setOnClickListener(v -> {
            progressView.setVisibility(View.VISIBLE);
            ApiService.startActionResendEmail(getActivity(), email);
        });
        view.findViewById(R.id.action_open_mail_app).setOnClickListener(v -> {
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_no_mail_app));
            }
        });
        view.findViewById(R.id.action_register_again).setOnClickListener(v -> moduleMediator.logout(false));
        view.findViewById(R.id.action_contact_support).setOnClickListener(v ->
                moduleMediator.showFeedbackView(getActivity(), "feedback"));
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResendEmail(ResendEmailEvent event) {
        progressView.setVisibility(View.GONE);
        User user = application.getLoggedInUser();
        new AlertDialog.Builder(getContext())
                .setMessage(String.format(getString(R.string.message_resent_email_successfully),
                        user != null ? user.getUsername() : ""))
                .setPositiveButton(R.string.response_got_it, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
