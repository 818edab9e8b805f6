/*
 * Shows the reviews of one course in a full-screen modal. The course UId and display values come
 * from the fragment arguments. onCreateView builds a one-column list, then onActivityCreated loads
 * the course from Realm and shows its stored reviews. It also starts a blurred header image load
 * and a ReviewsService request. When that request returns, onRequestCompleted swaps its reviews
 * into the adapter. The Realm instance opened for the lookup stays open until onDestroy.
 */
package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Review;
import de.selvivo.android.module.discover.adapter.CourseReviewAdapter;
import de.selvivo.android.module.discover.service.ReviewsService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.BlurredImageViewAsyncTask;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class ReviewsModalFragment extends BaseAppFragment
        implements CommunicationService<List<Review>> {

    /**
     * Created in onCreateView, which runs before onActivityCreated, so it is set by the time the
     * adapter is attached.
     */
    private RecyclerView coursesGridView;

    private CourseReviewAdapter courseReviewAdapter;

    /**
     * Opened lazily in onActivityCreated and closed in onDestroy; the stored reviews handed to the
     * adapter are read through this instance, so it must stay open while they are displayed.
     */
    private Realm realm;


    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getActionBar().setTitle(getString(R.string.title_modal_reviews));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupActionBar();

        // A missing argument yields an empty UId; the lookup then finds no course and the screen
        // stays empty.
        String courseUId = getArguments().getString("arg_course_uid", "");

        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        Course course = Course.getCourse(realm, courseUId);

        // With no stored course nothing is shown and no network request is made, so
        // onRequestCompleted never runs without an adapter.
        if (course != null) {
            RealmList<Review> coursesReviewData = course.getReview().getReviews();

            courseReviewAdapter = new CourseReviewAdapter(getActivity(),
                    coursesReviewData,
                    R.layout.item_review_converted,
                    getArguments().getString("total_reviews"));
            coursesGridView.setAdapter(courseReviewAdapter);

            BlurredImageViewAsyncTask blurredImage = new BlurredImageViewAsyncTask(getActivity(),
                    (ImageView) getActivity().findViewById(R.id.image));
            blurredImage.execute(getArguments().getString("image_url"));
            
            // Results come back through onRequestCompleted on this fragment.
            ReviewsService courseReviewsService = new ReviewsService(getActivity(), this);
            courseReviewsService.execute(getArguments().getString("normalized_title"));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.modal_reviews, container, false);
        coursesGridView = mView.findViewById(de.selvivo.android.SelvivoMed.R.id.grid_view);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1 );
        coursesGridView.setLayoutManager(mLayoutManager);
        return mView;
    }
    
    @Override
    public void onRequestCompleted(List<Review> courseReviewsData) {
        if (courseReviewsData == null || courseReviewsData.isEmpty()) {
            return;
        }

        courseReviewAdapter.setReviews(courseReviewsData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
            // Nulled so that a later onActivityCreated opens a fresh instance rather than reusing
            // a closed one.
            realm = null;
        }
    }
}
