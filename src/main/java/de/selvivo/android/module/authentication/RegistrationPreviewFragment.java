package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Says how many courses were picked and leads on to the registration, which receives the pick
 * ("courses") in its extras; "back" returns to the course picker.
 */
public class RegistrationPreviewFragment extends BaseAppFragment {

    /** The intent that opens the registration; the component hands out a blank one. */
    @Inject
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_preview, container, false);
        ArrayList<String> courses = getArguments() != null ? getArguments().getStringArrayList("courses") : null;
        int count = courses != null ? courses.size() : 0;
        ((TextView) view.findViewById(R.id.text)).setText(
                getResources().getQuantityString(R.plurals.message_registration_preview, count, count));
        view.findViewById(R.id.action_cta).setOnClickListener(v -> openRegistration());
        view.findViewById(R.id.action_skip).setOnClickListener(v -> requireActivity().finish());
        return view;
    }

    private void openRegistration() {
        intent.setClass(requireActivity(), RegisterActivity.class);
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }
        requireActivity().startActivityForResult(intent, RegistrationModalActivity.REQUEST_REGISTRATION);
    }
}
