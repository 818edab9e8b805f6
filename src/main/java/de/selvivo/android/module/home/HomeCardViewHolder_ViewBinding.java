/*
 * Fills every view field of a HomeCardViewHolder from the given root view and clears them again
 * later. The constructor looks up each id under source. Most lookups go through
 * Utils.findOptionalViewAsType, which returns null when the id is absent and casts to the field's
 * type when it is present. The two plain View fields use findViewById directly. unbind drops the
 * reference to the holder and sets each field back to null, and it can succeed only once per
 * binding.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class HomeCardViewHolder_ViewBinding implements Unbinder {
  private HomeCardViewHolder target;

  /**
   * The constructor does all the binding work; it keeps only the holder, which unbind needs, and
   * keeps no reference to source.
   */
  public HomeCardViewHolder_ViewBinding(HomeCardViewHolder target, View source) {
    this.target = target;

    // The quoted field description goes into the error message if the found view cannot be cast to
    // Button.
    target.welcomeCardCloseButton = Utils.findOptionalViewAsType(source, R.id.welcome_card_close_button, "field 'welcomeCardCloseButton'", Button.class);
    target.welcomeCardImageView = Utils.findOptionalViewAsType(source, R.id.welcome_card_imageview, "field 'welcomeCardImageView'", ImageView.class);
    target.welcomeCardTextView = Utils.findOptionalViewAsType(source, R.id.welcome_hi_text, "field 'welcomeCardTextView'", TextView.class);
    target.subscribeCardButton = Utils.findOptionalViewAsType(source, R.id.subscribe_now_button, "field 'subscribeCardButton'", Button.class);
    target.questionOfTheDayOpenButton = Utils.findOptionalViewAsType(source, R.id.question_of_the_day_open_button, "field 'questionOfTheDayOpenButton'", Button.class);
    target.redBadgeTextView = Utils.findOptionalViewAsType(source, R.id.red_badge_textview, "field 'redBadgeTextView'", TextView.class);
    target.qotdTextView = Utils.findOptionalViewAsType(source, R.id.question_of_the_day_textview, "field 'qotdTextView'", TextView.class);
    target.questionOfTheDayShowMoreButton = Utils.findOptionalViewAsType(source, R.id.question_of_the_day_more_button, "field 'questionOfTheDayShowMoreButton'", Button.class);
    target.recommendedLecturesBrowseButton = Utils.findOptionalViewAsType(source, R.id.recommended_lectures_browse_button, "field 'recommendedLecturesBrowseButton'", Button.class);
    // Uses the SelvivoMed R id, matching the annotation in HomeCardViewHolder. Switching to the
    // imported R would look up a different id.
    target.itemsRecycler = Utils.findOptionalViewAsType(source, de.selvivo.android.SelvivoMed.R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.showMoreButton = Utils.findOptionalViewAsType(source, R.id.show_more_button, "field 'showMoreButton'", Button.class);
    target.headerSubtitleView = Utils.findOptionalViewAsType(source, R.id.header_subtitle, "field 'headerSubtitleView'", TextView.class);
    target.spacedBrowseButton = Utils.findOptionalViewAsType(source, R.id.spaced_repetition_browse_button, "field 'spacedBrowseButton'", Button.class);
    target.spacedSearchButton = Utils.findOptionalViewAsType(source, R.id.spaced_repetition_search_button, "field 'spacedSearchButton'", Button.class);
    target.spacedReviewDueButton = Utils.findOptionalViewAsType(source, R.id.spaced_repetion_review_due_button, "field 'spacedReviewDueButton'", Button.class);
    // The PieChart cast requires the layout to use that chart class, or a subclass of it, for
    // pie_chart.
    target.pieChart = Utils.findOptionalViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.percentMemorizedTextView = Utils.findOptionalViewAsType(source, R.id.percent_memorized_textview, "field 'percentMemorizedTextView'", TextView.class);
    target.noQuestionsAnsweredTextView = Utils.findOptionalViewAsType(source, R.id.no_questions_answered_textview, "field 'noQuestionsAnsweredTextView'", TextView.class);
    target.answeredQuestionsTextView = Utils.findOptionalViewAsType(source, R.id.answered_questions_textview, "field 'answeredQuestionsTextView'", TextView.class);
    target.dueCount = Utils.findOptionalViewAsType(source, R.id.due_count, "field 'dueCount'", TextView.class);
    target.memorizedCount = Utils.findOptionalViewAsType(source, R.id.memorized_count, "field 'memorizedCount'", TextView.class);
    // The RelativeLayout cast means that changing this element to another container type in the
    // layout would make the lookup throw.
    target.contentSpacedRep = Utils.findOptionalViewAsType(source, R.id.content_spaced_repetition, "field 'contentSpacedRep'", RelativeLayout.class);
    target.bookmarksBrowseButton = Utils.findOptionalViewAsType(source, R.id.bookmarks_browse_button, "field 'bookmarksBrowseButton'", Button.class);
    // Plain findViewById needs no cast because the field is a View, and a missing id yields null,
    // as the optional lookups do.
    target.noBookmarksView = source.findViewById(R.id.subscribe_view);
    target.qbankNonSubscriberView = source.findViewById(R.id.qbank_non_subscriber_view);
    target.curriculumBrowseButton = Utils.findOptionalViewAsType(source, R.id.curriculum_browse_button, "field 'curriculumBrowseButton'", Button.class);
    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.header_title, "field 'headerTextView'", TextView.class);
    target.settingsImageView = Utils.findOptionalViewAsType(source, R.id.settings_icon, "field 'settingsImageView'", ImageView.class);
    target.expandColapseImageView = Utils.findOptionalViewAsType(source, R.id.image_arrow_down, "field 'expandColapseImageView'", ImageView.class);
    target.downloadLecturesBrowseButton = Utils.findOptionalViewAsType(source, R.id.download_lectures_browse_button, "field 'downloadLecturesBrowseButton'", Button.class);
    target.actionResourcesButton = Utils.findOptionalViewAsType(source, R.id.action_resources_button, "field 'actionResourcesButton'", Button.class);
  }

  @Override
  public void unbind() {
    HomeCardViewHolder target = this.target;
    // The first unbind sets this.target to null, so repeating the call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the holder; the fields are then reset
    // through the local copy.
    this.target = null;

    // Every field set in the constructor is reset here. A field added to one list must be added to
    // the other as well, or its view stays referenced after unbind.
    target.welcomeCardCloseButton = null;
    target.welcomeCardImageView = null;
    target.welcomeCardTextView = null;
    target.subscribeCardButton = null;
    target.questionOfTheDayOpenButton = null;
    target.redBadgeTextView = null;
    target.qotdTextView = null;
    target.questionOfTheDayShowMoreButton = null;
    target.recommendedLecturesBrowseButton = null;
    target.itemsRecycler = null;
    target.showMoreButton = null;
    target.headerSubtitleView = null;
    target.spacedBrowseButton = null;
    target.spacedSearchButton = null;
    target.spacedReviewDueButton = null;
    target.pieChart = null;
    target.percentMemorizedTextView = null;
    target.noQuestionsAnsweredTextView = null;
    target.answeredQuestionsTextView = null;
    target.dueCount = null;
    target.memorizedCount = null;
    target.contentSpacedRep = null;
    target.bookmarksBrowseButton = null;
    target.noBookmarksView = null;
    target.qbankNonSubscriberView = null;
    target.curriculumBrowseButton = null;
    target.headerTextView = null;
    target.settingsImageView = null;
    target.expandColapseImageView = null;
    target.downloadLecturesBrowseButton = null;
    target.actionResourcesButton = null;
  }
}
