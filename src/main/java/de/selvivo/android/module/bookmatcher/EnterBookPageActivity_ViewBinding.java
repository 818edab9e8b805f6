/*
 * Looks up the views of an EnterBookPageActivity layout, stores them in the activity's fields and
 * attaches click handlers that call the activity's onContinue, onRefresh and onClearDefaultBook.
 * The constructor does all the binding in one pass, and unbind undoes it by nulling the activity's
 * view fields and detaching the three listeners. The three view fields exist only so that unbind
 * can reach the clicked views again. Each binding can be unbound only once.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;
import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

/**
 * EnterBookPageActivity_ViewBinding which binds all fields with the xml layout ids.
 */
public class EnterBookPageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind call finds it null and throws.
     */
    private EnterBookPageActivity target;

    /**
     * Held only so unbind can remove this view's click listener, and the same goes for
     * view7f090368 and view7f090168.
     */
    private View view7f090191;
    private View view7f090368;
    private View view7f090168;

    public EnterBookPageActivity_ViewBinding(EnterBookPageActivity target) {
        // The window's decor view is used as the search root, so ids are found anywhere in the
        // activity window; the content must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EnterBookPageActivity_ViewBinding(final EnterBookPageActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.bookPageEditText = Utils.findRequiredViewAsType(source, R.id.book_page_edit_text, "field 'bookPageEditText'", EditText.class);
        target.bookTitleTextView = Utils.findRequiredViewAsType(source, R.id.selected_book_title_text_view, "field 'bookTitleTextView'", TextView.class);
        target.bookYearTextView = Utils.findRequiredViewAsType(source, R.id.selected_book_year_text_view, "field 'bookYearTextView'", TextView.class);
        target.bookEditionTextView = Utils.findRequiredViewAsType(source, R.id.selected_book_edition_text_view, "field 'bookEditionTextView'", TextView.class);
        target.baseContainer = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'baseContainer'", RelativeLayout.class);
        // One lookup serves both the field and the click handler, so the same view is cast into
        // continueButton and also kept in view7f090191.
        view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinue'");
        target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
        view7f090191 = view;
        // The debouncing listener drops a tap that arrives before the main thread has handled the
        // previous one, so a quick double tap runs onContinue only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinue();
            }
        });
        target.numericKeyboard = Utils.findRequiredViewAsType(source, R.id.numeric_keyboard, "field 'numericKeyboard'", NumericKeyboard.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.enter_book_page_toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.no_internet_connection_enter_page, "field 'noConnectionView' and method 'onRefresh'");
        target.noConnectionView = Utils.castView(view, R.id.no_internet_connection_enter_page, "field 'noConnectionView'", LinearLayout.class);
        view7f090368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefresh();
            }
        });
        // This view is bound to a method only and is never stored in an activity field, so unbind
        // just clears its listener.
        view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onClearDefaultBook'");
        view7f090168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearDefaultBook();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        EnterBookPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookPageEditText = null;
        target.bookTitleTextView = null;
        target.bookYearTextView = null;
        target.bookEditionTextView = null;
        target.baseContainer = null;
        target.continueButton = null;
        target.numericKeyboard = null;
        target.toolbar = null;
        target.noConnectionView = null;

        // Each anonymous listener captured the activity, so removing the listeners stops the views
        // from keeping it reachable.
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
        view7f090368.setOnClickListener(null);
        view7f090368 = null;
        view7f090168.setOnClickListener(null);
        view7f090168 = null;
    }
}
