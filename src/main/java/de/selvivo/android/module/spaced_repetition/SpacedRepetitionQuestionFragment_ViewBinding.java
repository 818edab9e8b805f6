/*
 * Butter Knife view binding for SpacedRepetitionQuestionFragment. The constructor looks up every
 * required child view of the given root, casts the typed ones and stores them in the fragment's
 * fields. It also attaches debounced click listeners to four buttons, which call back into the
 * fragment. unbind reverses this by nulling each field and removing the listeners, and it may run
 * only once per binding. The fragment fields are written directly, so they must not be private.
 * Every id must exist in the inflated layout, or construction fails.
 */
package de.selvivo.android.module.spaced_repetition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SpacedRepetitionQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where it also serves as the marker that the bindings are still live.
   */
  private SpacedRepetitionQuestionFragment target;

  /**
   * Views that received click listeners are kept here so unbind can detach them; plain bound views
   * need no such field.
   */
  private View view7f09004b;

  private View view7f090475;

  private View view7f090374;

  private View view7f0905ba;

  public SpacedRepetitionQuestionFragment_ViewBinding(
      final SpacedRepetitionQuestionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the quoted text only names the
    // field in that error message.
    target.flashRightAnswerView = Utils.findRequiredView(source, R.id.flash_right_answer, "field 'flashRightAnswerView'");
    target.flashWrongAnswerView = Utils.findRequiredView(source, R.id.flash_wrong_answer, "field 'flashWrongAnswerView'");
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.quiz_question_content, "field 'questionTextView'", TextView.class);
    target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.image_fullscreen, "field 'fullScreenImageView'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.quiz_image, "field 'image'", ImageView.class);
    // buttonsContainer is bound to the view with id snackbar_placeholder.
    target.buttonsContainer = Utils.findRequiredView(source, R.id.snackbar_placeholder, "field 'buttonsContainer'");
    // This id is taken from de.selvivo.android.SelvivoMed.R rather than de.selvivo.android.R,
    // so it must be defined in that resource class.
    target.mainContainerScrollView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.scroll_view, "field 'mainContainerScrollView'", ScrollView.class);
    // The same view is first looked up untyped, then cast to Button for the field, then kept for
    // unbinding before its listener is set.
    view = Utils.findRequiredView(source, R.id.action_cta, "method 'onClick'");
    target.answerConfirmationButton = Utils.castView(view, R.id.action_cta, "field 'answerConfirmationButton'", Button.class);
    view7f09004b = view;
    // Debouncing ignores a click that arrives while the previous one is still pending, so a fast
    // double tap calls onClick once. The listener captures target, which is why unbind must remove
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The right, not sure and wrong buttons each map to their own fragment callback. The three
    // blocks follow the same find, cast, store and listen order.
    view = Utils.findRequiredView(source, R.id.right_button, "field 'answerRightButton' and method 'onRightClicked'");
    target.answerRightButton = Utils.castView(view, R.id.right_button, "field 'answerRightButton'", Button.class);
    view7f090475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_sure_button, "field 'answerNotSureButton' and method 'onNotSureClicked'");
    target.answerNotSureButton = Utils.castView(view, R.id.not_sure_button, "field 'answerNotSureButton'", Button.class);
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotSureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_button, "field 'answerWrongButton' and method 'onWrongClicked'");
    target.answerWrongButton = Utils.castView(view, R.id.wrong_button, "field 'answerWrongButton'", Button.class);
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongClicked();
      }
    });
    target.spacedRepetitionButtonsContainer = Utils.findRequiredView(source, R.id.content_spaced_repetition_buttons, "field 'spacedRepetitionButtonsContainer'");
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.checkboxes_container, "field 'optionsContainer'", ViewGroup.class);
    target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radioGroupView'", LinearLayout.class);
    target.header = Utils.findRequiredView(source, R.id.spaced_repetition_header, "field 'header'");
    target.headerOffline = Utils.findRequiredView(source, R.id.spaced_repetition_header_offline, "field 'headerOffline'");
    target.memorizedCountTextView = Utils.findRequiredViewAsType(source, R.id.memorized_count_textview, "field 'memorizedCountTextView'", TextView.class);
    target.dueTodayCountTextView = Utils.findRequiredViewAsType(source, R.id.due_today_count_textview, "field 'dueTodayCountTextView'", TextView.class);
    target.unansweredCountTextView = Utils.findRequiredViewAsType(source, R.id.unanswered_count_textview, "field 'unansweredCountTextView'", TextView.class);
    target.fullScreenImageContainer = Utils.findRequiredView(source, R.id.image_fullscreen_container, "field 'fullScreenImageContainer'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.languageContentAlert = Utils.findRequiredViewAsType(source, R.id.languageContentAlert, "field 'languageContentAlert'", LinearLayout.class);
    // Like mainContainerScrollView, this id comes from de.selvivo.android.SelvivoMed.R.
    target.ignoreBtn = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.ignoreBtn, "field 'ignoreBtn'", ImageView.class);
    target.languageAlertText = Utils.findRequiredViewAsType(source, R.id.languageContentAlertText, "field 'languageAlertText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before clearing, so the field writes below still have a reference to the
    // fragment.
    SpacedRepetitionQuestionFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be released while the fragment itself lives on.
    target.flashRightAnswerView = null;
    target.flashWrongAnswerView = null;
    target.questionTextView = null;
    target.fullScreenImageView = null;
    target.image = null;
    target.buttonsContainer = null;
    target.mainContainerScrollView = null;
    target.answerConfirmationButton = null;
    target.answerRightButton = null;
    target.answerNotSureButton = null;
    target.answerWrongButton = null;
    target.spacedRepetitionButtonsContainer = null;
    target.optionsContainer = null;
    target.radioGroupView = null;
    target.header = null;
    target.headerOffline = null;
    target.memorizedCountTextView = null;
    target.dueTodayCountTextView = null;
    target.unansweredCountTextView = null;
    target.fullScreenImageContainer = null;
    target.progressBar = null;
    target.languageContentAlert = null;
    target.ignoreBtn = null;
    target.languageAlertText = null;

    // Each stored view is non-null here, because the constructor either sets all four or throws.
    // These calls therefore cannot hit null after a successful bind.
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
    view7f090475.setOnClickListener(null);
    view7f090475 = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
  }
}
