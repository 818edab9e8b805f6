/*
 * Connects the keypad's buttons to NumericKeyboard's click methods and later disconnects them. The
 * constructor looks up the ten digit buttons and the delete container in the source view. On each
 * one it sets a debouncing click listener that calls the matching method on the target. The views
 * are kept in fields so unbind can clear their listeners, and unbind works only once.
 */
package de.selvivo.android.module.bookmatcher.numpad;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class NumericKeyboard_ViewBinding implements Unbinder {
  /**
   * Keypad that receives the clicks; unbind sets it to null, and that null also marks the bindings
   * as cleared.
   */
  private NumericKeyboard target;

  private View button0View;

  private View button1View;

  private View button2View;

  private View button3View;

  private View button4View;

  private View button5View;

  private View button6View;

  private View button7View;

  private View button8View;

  private View button9View;

  private View deleteContainerView;

  /**
   * Uses the keypad itself as the view to search, which fits NumericKeyboard inflating its buttons
   * into its own hierarchy.
   */
  public NumericKeyboard_ViewBinding(NumericKeyboard target) {
    this(target, target);
  }

  public NumericKeyboard_ViewBinding(final NumericKeyboard target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the string names the handler method
    // for that failure's message.
    view = Utils.findRequiredView(source, R.id.button0, "method 'onButton0Click'");
    button0View = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step, posted on the
    // view, has run, so a very fast double tap adds only one digit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton0Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'onButton1Click'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onButton2Click'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'onButton3Click'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "method 'onButton4Click'");
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "method 'onButton5Click'");
    button5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button6, "method 'onButton6Click'");
    button6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton6Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button7, "method 'onButton7Click'");
    button7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton7Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button8, "method 'onButton8Click'");
    button8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton8Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.button9, "method 'onButton9Click'");
    button9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton9Click();
      }
    });
    // The delete container is wired the same way as the digits, but to onDelete, which removes a
    // digit instead of adding one.
    view = Utils.findRequiredView(source, R.id.delete_container, "method 'onDelete'");
    deleteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call fails here instead of calling into
    // the view fields it nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the button's path back to the keypad, and nulling the field
    // drops this binding's hold on the button.
    button0View.setOnClickListener(null);
    button0View = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button5View.setOnClickListener(null);
    button5View = null;
    button6View.setOnClickListener(null);
    button6View = null;
    button7View.setOnClickListener(null);
    button7View = null;
    button8View.setOnClickListener(null);
    button8View = null;
    button9View.setOnClickListener(null);
    button9View = null;
    deleteContainerView.setOnClickListener(null);
    deleteContainerView = null;
  }
}
