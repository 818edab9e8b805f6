package de.selvivo.android.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;

/** The home dashboard's empty state: a note that there is nothing to show yet. */
public class EmptyHomeFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    public EmptyHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_empty_state, container, false);
        ((TextView) rootView.findViewById(R.id.message_text_view)).setText(R.string.message_empty_home);
        rootView.findViewById(R.id.action_button).setVisibility(View.GONE);
        return rootView;
    }
}
