/*
 * Holds references to the views of a home-screen card for a RecyclerView adapter. The constructor
 * binds every annotated field from the item view through ButterKnife. Each view is looked up as
 * optional, so one holder class can serve card layouts that contain only some of these views.
 * Fields for views absent from the inflated layout stay null, so code reading a field must check
 * it for null unless it knows which layout the holder was built from.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class HomeCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field's declared type is checked when the binding casts the found view, so a layout
     * element of another type under the same id fails at bind time instead of leaving the field
     * null.
     */
    @BindView(R.id.welcome_card_close_button)
    Button welcomeCardCloseButton;

    @BindView(R.id.welcome_card_imageview)
    ImageView welcomeCardImageView;

    @BindView(R.id.welcome_hi_text)
    TextView welcomeCardTextView;

    @BindView(R.id.subscribe_now_button)
    Button subscribeCardButton;

    @BindView(R.id.question_of_the_day_open_button)
    Button questionOfTheDayOpenButton;

    @BindView(R.id.red_badge_textview)
    TextView redBadgeTextView;

    @BindView(R.id.question_of_the_day_textview)
    TextView qotdTextView;

    @BindView(R.id.question_of_the_day_more_button)
    Button questionOfTheDayShowMoreButton;

    @BindView(R.id.recommended_lectures_browse_button)
    Button recommendedLecturesBrowseButton;

    /**
     * This id comes from de.selvivo.android.SelvivoMed.R, not the imported R. The inflated
     * layout must use the id from that class.
     */
    @BindView(de.selvivo.android.SelvivoMed.R.id.items_recycler)
    RecyclerView itemsRecycler;

    @BindView(R.id.show_more_button)
    Button showMoreButton;

    @BindView(R.id.header_subtitle)
    TextView headerSubtitleView;

    @BindView(R.id.spaced_repetition_browse_button)
    Button spacedBrowseButton;

    @BindView(R.id.spaced_repetition_search_button)
    Button spacedSearchButton;

    @BindView(R.id.spaced_repetion_review_due_button)
    Button spacedReviewDueButton;

    @BindView(R.id.pie_chart)
    PieChart pieChart;

    @BindView(R.id.percent_memorized_textview)
    TextView percentMemorizedTextView;

    @BindView(R.id.no_questions_answered_textview)
    TextView noQuestionsAnsweredTextView;

    @BindView(R.id.answered_questions_textview)
    TextView answeredQuestionsTextView;

    @BindView(R.id.due_count)
    TextView dueCount;

    @BindView(R.id.memorized_count)
    TextView memorizedCount;

    /**
     * Typed as RelativeLayout, so the layout element with this id must be a RelativeLayout or a
     * subclass of it.
     */
    @BindView(R.id.content_spaced_repetition)
    RelativeLayout contentSpacedRep;

    @BindView(R.id.bookmarks_browse_button)
    Button bookmarksBrowseButton;

    /**
     * Declared as a plain View, so any view type with this id is accepted and no cast is checked.
     */
    @BindView(R.id.subscribe_view)
    View noBookmarksView;

    /**
     * Also a plain View, looked up without the type check that the typed fields get.
     */
    @BindView(R.id.qbank_non_subscriber_view)
    View qbankNonSubscriberView;

    @BindView(R.id.curriculum_browse_button)
    Button curriculumBrowseButton;

    @BindView(R.id.header_title)
    TextView headerTextView;

    @BindView(R.id.settings_icon)
    ImageView settingsImageView;

    @BindView(R.id.image_arrow_down)
    ImageView expandColapseImageView;

    @BindView(R.id.download_lectures_browse_button)
    Button downloadLecturesBrowseButton;

    @BindView(R.id.action_resources_button)
    Button actionResourcesButton;

    public HomeCardViewHolder(View itemView) {
        super(itemView);
        // Binds against itemView, because the holder itself is not a View. It runs in the
        // constructor, so the fields are set before the adapter binds any data.
        ButterKnife.bind(this, itemView);
    }
}
