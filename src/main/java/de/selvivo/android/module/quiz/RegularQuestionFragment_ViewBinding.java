/*
 * Looks up the question fragment's views in a source view, stores them in the fragment's fields,
 * and clears them again on unbind. The constructor resolves each view by id and casts it to the
 * field's type. It also attaches a debounced click listener to the confirmation button that calls
 * the fragment's onClick. The binding keeps the target and the button view so that unbind, which
 * may run only once, can null every field it set and detach the listener.
 */
package de.selvivo.android.module.quiz;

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

public class RegularQuestionFragment_ViewBinding implements Unbinder {
    private RegularQuestionFragment target;

    private View view7f09004b;

    /**
     * All lookups run in the constructor, so the fragment's view fields are set only once this
     * object exists; the scroll view's id comes from the SelvivoMed resource class and the rest
     * from de.selvivo.android.R.
     */
    public RegularQuestionFragment_ViewBinding(final RegularQuestionFragment target, View source) {
        this.target = target;

        View view;
        target.flashRightAnswerView = Utils.findRequiredView(source, R.id.flash_right_answer, "field 'flashRightAnswerView'");
        target.flashWrongAnswerView = Utils.findRequiredView(source, R.id.flash_wrong_answer, "field 'flashWrongAnswerView'");
        target.questionTextView = Utils.findRequiredViewAsType(source, R.id.quiz_question_content, "field 'questionTextView'", TextView.class);
        target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.image_fullscreen, "field 'fullScreenImageView'", ImageView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.quiz_image, "field 'image'", ImageView .class);
        target.mainContainerScrollView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.scroll_view, "field 'mainContainerScrollView'", ScrollView.class);
        // The button is looked up once as a plain View, cast for the field, and kept in
        // view7f09004b so that unbind can remove its listener after the field has been nulled.
        view = Utils.findRequiredView(source, R.id.action_cta, "field 'answerConfirmationButton' and method 'onClick'");
        target.answerConfirmationButton = Utils.castView(view, R.id.action_cta, "field 'answerConfirmationButton'", Button.class);
        view7f09004b = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.checkboxes_container, "field 'optionsContainer'", ViewGroup.class);
        target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radioGroupView'", LinearLayout.class);
        target.fullScreenImageContainer = Utils.findRequiredView(source, R.id.image_fullscreen_container, "field 'fullScreenImageContainer'");
    }

    @Override
    public void unbind() {
        RegularQuestionFragment target = this.target;
        // Clearing this.target before the fields are nulled makes any second unbind throw instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flashRightAnswerView = null;
        target.flashWrongAnswerView = null;
        target.questionTextView = null;
        target.fullScreenImageView = null;
        target.image = null;
        target.mainContainerScrollView = null;
        target.answerConfirmationButton = null;
        target.optionsContainer = null;
        target.radioGroupView = null;
        target.fullScreenImageContainer = null;

        view7f09004b.setOnClickListener(null);
        view7f09004b = null;
    }
}
