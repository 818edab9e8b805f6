package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * The qbank screen while no question bank is chosen: a note and the button that opens the
 * curriculum picker (whose choice arrives at QbankFragment as SelectedPhaseQbankEvent).
 */
public class EmptyQbankFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_empty_state, container, false);
        ((TextView) rootView.findViewById(R.id.message_text_view)).setText(getMessage());
        rootView.findViewById(R.id.action_button).setOnClickListener(v -> showCurriculumPicker());
        return rootView;
    }

    /** The note shown above the picker button. */
    protected int getMessage() {
        return R.string.message_no_qbank;
    }

    private void showCurriculumPicker() {
        QbankCurriculumPickerFragment.newInstance(
                appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId()), false)
                .show(getChildFragmentManager(), "tag");
    }
}
