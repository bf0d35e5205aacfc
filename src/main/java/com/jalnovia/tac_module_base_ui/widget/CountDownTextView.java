/*
 * A TextView that disables itself while a countdown runs and shows its hint followed by the
 * seconds left. When the timer finishes, it enables itself again and shows just the hint.
 * isSending reports whether a countdown is currently running.
 */
package com.jalnovia.tac_module_base_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalnovia.tac_module_base_ui.R;

public class CountDownTextView extends TextView {
    /**
     * Three minutes, used when the millisInFuture attribute is not set. DEFAULT_INTERVAL gives one
     * tick per second.
     */
    public static final int DEFAULT_MILLIS = 3*60*1000;
    public static final int DEFAULT_INTERVAL = 1000;


    /**
     * Read once in init, so every countdown() call uses the same length.
     */
    private int timeMillisInFuture;

    private CountDownTimer timer;

    private String countdownPrefix;

    private boolean isSending;

    public CountDownTextView(Context context) {
        super(context);
        init(null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // With null attrs, as the one-argument constructor passes, obtainStyledAttributes returns
        // defaults, so the default length applies.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownTextView);
        timeMillisInFuture = ta.getInt(R.styleable.CountDownTextView_millisInFuture, DEFAULT_MILLIS);
        ta.recycle();
    }

    public void countdown() {
        // Each call creates a new timer; an earlier one still running is cancelled first.
        cancel();
        timer = new CountDownTimer(timeMillisInFuture, DEFAULT_INTERVAL) {
            @Override
            public void onTick(long millis) {
                // millis/1000 rounds down, so 59,500 ms left shows as "(59s)".
                String content = getHint() + String.format("(%ss)",millis/1000);
                setText(content);
            }

            @Override
            public void onFinish() {
                // Only a countdown that runs to the end resets these; cancel() leaves them as they
                // are.
                isSending = false;
                setEnabled(true);
                setText(getHint());
            }
        };
        isSending = true;
        timer.start();
        setEnabled(false);
    }


    public boolean isSending(){
        return isSending;
    }

    /**
     * Does nothing before the first countdown(). Cancelling skips onFinish, so the view stays
     * disabled and isSending stays true.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
