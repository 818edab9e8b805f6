package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter;
import de.selvivo.android.module.discover.service.DiscoverCourseService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;

/**
 * The content tab of a course page: the course's lectures as the discovery endpoint lists them
 * (course/content/{normalized_title}.json?is_discovery=1), loaded when online.
 */
public class DiscoverCourseContentFragment extends BaseAppFragment implements CommunicationService<Course> {

    @Inject
    SelvivoApplication application;

    private RecyclerView lecturesRecycler;
    private View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_discover_course_content, container, false);
        lecturesRecycler = rootView.findViewById(R.id.lectures_list_recycler);
        lecturesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        progress = rootView.findViewById(R.id.progress);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && application.isConnected()) {
            progress.setVisibility(View.VISIBLE);
            new DiscoverCourseService(this, requireActivity(), WSConfig.WS_DISCOVER_COURSE_FORMAT)
                    .execute(getArguments().getString("normalized_title", ""), getArguments().getString("arg_course_uid", ""));
        }
    }

    @Override
    public void onRequestCompleted(Course course) {
        if (!isAdded()) {
            return;
        }
        progress.setVisibility(View.GONE);
        if (course != null && course.getLectures() != null) {
            lecturesRecycler.setAdapter(new LecturesCardViewAdapter(requireContext(), course.getLectures()));
        }
    }
}
