/*
 * Draws the next-lecture countdown and reports when it runs out. start() builds a CountDownTimer
 * that ticks every 50 ms; each tick stores the time left and invalidates the view, and onDraw
 * turns totalMillis and remainingMillis into the ring's sweep and the rounded-up seconds. pause(),
 * stop() and detaching from the window all cancel the timer, so no TimerFinishedEvent follows
 * them; of these, only stop() also clears the drawing.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * The next-lecture countdown: a ring that empties while the seconds count down, with the seconds
 * left in its middle. At zero it posts a TimerFinishedEvent.
 */
public class TimerView extends View {

    /**
     * Redraw interval; 50 ms keeps the ring's sweep smooth, far finer than the once-a-second text
     * change.
     */
    private static final long TICK_MILLIS = 50;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private CountDownTimer countDownTimer;
    private long totalMillis;
    private long remainingMillis;
    private boolean running;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(Color.argb(80, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    /** Starts a new countdown of the given length, dropping any running one. */
    public void start(int seconds) {
        cancelTimer();
        // Multiplying by a long literal keeps the product in long arithmetic; a zero length leaves
        // totalMillis at 0, so onDraw draws only the track.
        totalMillis = seconds * 1000L;
        remainingMillis = totalMillis;
        running = true;
        countDownTimer = new CountDownTimer(remainingMillis, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick may stop above zero, so the finish callback forces the empty state
                // before posting the event.
                remainingMillis = 0;
                running = false;
                invalidate();
                EventBus.getDefault().post(new TimerFinishedEvent());
            }
        }.start();
        invalidate();
    }

    /** Holds the countdown where it is; no event is posted. */
    public void pause() {
        // remainingMillis is kept, so the ring stays frozen where it was; a later start() begins
        // again from the full length.
        cancelTimer();
        running = false;
    }

    /** Ends the countdown and empties the view. */
    public void stop() {
        cancelTimer();
        running = false;
        remainingMillis = 0;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here means a view that leaves the screen never posts a late
        // TimerFinishedEvent.
        cancelTimer();
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the stroke width so the stroke is not clipped at the view's edges.
        float inset = trackPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        if (totalMillis > 0 && remainingMillis > 0) {
            // Sweep starts at the top (-90°) and is proportional to the time left: 7500 of 10000
            // ms gives 270°.
            canvas.drawArc(bounds, -90, 360f * remainingMillis / totalMillis, false, arcPaint);
            // Rounds up: 7500 ms shows "8", and 1 ms still shows "1", so "0" is never drawn.
            String seconds = String.valueOf((remainingMillis + 999) / 1000);
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically on the middle.
            canvas.drawText(seconds, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
