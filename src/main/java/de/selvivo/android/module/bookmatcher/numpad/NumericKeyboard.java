/*
 * Numeric keypad that builds a non-negative integer from digit presses and reports each change to
 * a listener. init inflates the button layout into the grid, and onFinishInflate binds the click
 * handlers. Each digit press appends to number, and delete removes its last digit.
 */
package de.selvivo.android.module.bookmatcher.numpad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.R;

public class NumericKeyboard extends GridLayout {
    public static final int MAXIMUM_PAGE_NUMBER = 10000; // Entered numbers stay below this value
    OnTextChangedListener listener;

    /**
     * Current value; starts at 0 and is kept within 0..9999.
     */
    private int number = 0;

    public NumericKeyboard(Context context) {
        super(context);
        init(context);
    }

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addView(inflater.inflate(R.layout.numeric_keyboard, null));
    }

    /**
     * Appends a digit, so 12 followed by 3 gives 123. If the result would reach
     * MAXIMUM_PAGE_NUMBER, for example 1234 followed by 5, number stays 1234, but the listener is
     * still called with the unchanged value.
     */
    private void numberClicked(int value) {
        int newNumber = number * 10 + value;
        if (newNumber < MAXIMUM_PAGE_NUMBER) {
            number = newNumber;
        }
        if (listener != null) {
            listener.onTextChanged(number);
        }
    }

    @OnClick(R.id.button0)
    public void onButton0Click() {
        numberClicked(0);
    }
    @OnClick(R.id.button1)
    public void onButton1Click() {
        numberClicked(1);
    }
    @OnClick(R.id.button2)
    public void onButton2Click() {
        numberClicked(2);
    }
    @OnClick(R.id.button3)
    public void onButton3Click() {
        numberClicked(3);
    }
    @OnClick(R.id.button4)
    public void onButton4Click() {
        numberClicked(4);
    }
    @OnClick(R.id.button5)
    public void onButton5Click() {
        numberClicked(5);
    }
    @OnClick(R.id.button6)
    public void onButton6Click() {
        numberClicked(6);
    }
    @OnClick(R.id.button7)
    public void onButton7Click() {
        numberClicked(7);
    }
    @OnClick(R.id.button8)
    public void onButton8Click() {
        numberClicked(8);
    }
    @OnClick(R.id.button9)
    public void onButton9Click() {
        numberClicked(9);
    }

    @OnClick(R.id.delete_container)
    public void onDelete() {
        // Integer division drops the last digit, so 123 becomes 12 and 0 stays 0; the listener is
        // told every time.
        number = number / 10;
        if (listener != null) {
            listener.onTextChanged(number);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until the children exist, because the handlers are attached by looking up
        // the buttons by id.
        ButterKnife.bind(this);
    }

    /**
     * Only one listener is held; a new call replaces the previous one, and null silences updates.
     */
    public void setListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(int newValue);
    }
}
