/*
 * Binds the views of an inflated question layout to QuestionFragment fields and releases them
 * again. The constructor looks up each id under the given source view and assigns it, and the
 * typed lookups also cast to the field's view type. A missing id or a wrong view type makes the
 * ButterKnife helper throw with the quoted field description. unbind nulls every field and may run
 * only once per binding.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target means the bindings were already
   * cleared.
   */
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // The first three fields take plain View results, while the remaining lookups request a
    // concrete view class.
    target.flashRightAnswerView = Utils.findRequiredView(source, R.id.flash_right_answer, "field 'flashRightAnswerView'");
    target.flashWrongAnswerView = Utils.findRequiredView(source, R.id.flash_wrong_answer, "field 'flashWrongAnswerView'");
    target.fullScreenImageContainer = Utils.findRequiredView(source, R.id.image_fullscreen_container, "field 'fullScreenImageContainer'");
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.quiz_question_content, "field 'questionTextView'", TextView.class);
    target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.image_fullscreen, "field 'fullScreenImageView'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.quiz_image, "field 'image'", ImageView.class);
    // Unlike the rest, this id comes from the SelvivoMed R class, so the inflated layout must
    // contain that scroll_view.
    target.mainContainerScrollView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.scroll_view, "field 'mainContainerScrollView'", ScrollView.class);
    target.answerConfirmationButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'answerConfirmationButton'", Button.class);
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.checkboxes_container, "field 'optionsContainer'", ViewGroup.class);
    target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radioGroupView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy, so those views
    // can be released while the fragment itself lives on.
    target.flashRightAnswerView = null;
    target.flashWrongAnswerView = null;
    target.fullScreenImageContainer = null;
    target.questionTextView = null;
    target.fullScreenImageView = null;
    target.image = null;
    target.mainContainerScrollView = null;
    target.answerConfirmationButton = null;
    target.optionsContainer = null;
    target.radioGroupView = null;
  }
}
