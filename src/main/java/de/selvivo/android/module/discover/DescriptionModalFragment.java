package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment;

/** A course's full description ("arg_description", HTML) in the course shop's modal screen. */
public class DescriptionModalFragment extends BaseAppFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_course_details, container, false);
        String description = getArguments() != null ? getArguments().getString("arg_description") : null;
        ((TextView) rootView.findViewById(R.id.description)).setText(
                description != null ? Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT) : "");
        for (int id : new int[]{R.id.imageview, R.id.action_buy, R.id.action_take_free_course, R.id.action_test_course, R.id.action_continue}) {
            rootView.findViewById(id).setVisibility(View.GONE);
        }
        return rootView;
    }
}
