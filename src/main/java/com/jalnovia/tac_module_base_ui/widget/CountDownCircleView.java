/*
 * Draws a grey ring with a coloured arc that sweeps clockwise from the top, one full circle per
 * cycle (60 s by default). A ValueAnimator that repeats without end drives the sweep, and the
 * listener is told at the end of each cycle. init builds the paint and the animator. The start,
 * stop and restart methods control the animator, the update listener writes the angle, and onDraw
 * reads it. After release the animator is gone, so those control methods do nothing.
 */
package com.jalnovia.tac_module_base_ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CountDownCircleView extends View {

    private ValueAnimator mValueAnimator;
    private Paint mPaint;

    /**
     * Sweep angle in degrees from 0 to 360. The update listener writes it and onDraw reads it.
     */
    private float mAngel = 0;

    public static final String Tag = "CountDownCircleView";
    private RectF rectF;
    private int bg_color = Color.parseColor("#DBDDE1");
    private int startColor = Color.parseColor("#3683C7");
    private int endColor = Color.parseColor("#E39B39");
    private int ring_color = Color.parseColor("#F09049");

    /**
     * These field initializers run after super(context), so dip2px can already use getContext().
     */
    private int padding = dip2px(10);
    private int ring_width = dip2px(5);
    SweepGradient sweepGradient;
    /**
     * Length of one cycle in milliseconds. init reads it once, so changing it later has no effect
     * on the animator.
     */
    private int duration = 60*1000;
    private OnTimeOutListener onTimeOutListener;

    public CountDownCircleView(Context context) {
        super(context);
        init();
    }

    public CountDownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(ring_width);
        mPaint.setStyle(Paint.Style.STROKE);

        mValueAnimator = ValueAnimator.ofFloat(0, 360);
        mValueAnimator.setDuration(duration);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Because the animator repeats forever, it never ends by itself. Each repeat marks one
        // completed cycle, and the sweep starts again from 0.
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Fires at 60 s, 120 s and so on. It does not fire on cancel, because cancel
                // triggers onAnimationCancel and onAnimationEnd, not a repeat.
                if (onTimeOutListener != null) {
                    onTimeOutListener.onTimeOut();
                }
            }
        });
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngel = (float) animation.getAnimatedValue();
                // Asks for a redraw on every frame so the arc follows the new angle.
                invalidate();
            }
        });
    }

    public void startAnim() {
        if (mValueAnimator != null) {
            // The isStarted guard means repeated calls do not restart a running cycle.
            if (!mValueAnimator.isStarted())
                mValueAnimator.start();
        }
    }

    public void stopAnim() {
        if (mValueAnimator != null) {
            if (mValueAnimator.isStarted()) {
                mValueAnimator.cancel();
                mAngel = 0;
            }
        }
    }


    public void reStartAnim() {
        if (mValueAnimator != null) {
            // Starts a fresh cycle from 0 whether or not the animator was running.
            mValueAnimator.cancel();
            mAngel = 0;
            mValueAnimator.start();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectF = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are computed at the first draw after each size change. For example, a 200x120
        // view with 30px padding has radius 60 and gives a rect of (70,30)-(130,90).
        if (rectF == null) {
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            // The shorter side sets the radius, so the ring stays circular in a view that is not
            // square.
            int radius = Math.min(getWidth(), getHeight()) / 2;

            rectF = new RectF(
                    centerX - radius + padding, centerY - radius + padding,
                    centerX + radius - padding, centerY + radius - padding
            );
        }
        mPaint.setColor(bg_color);
        // Drawing uses a plain colour with no shader.
        mPaint.setShader(null);
        canvas.drawArc(rectF, -90, 360, false, mPaint);

        mPaint.setColor(ring_color);
        // The arc starts at -90°, which is 12 o'clock. Fifteen seconds into a 60 s cycle the angle
        // is 90, so the arc reaches 3 o'clock.
        canvas.drawArc(rectF, -90, mAngel, false, mPaint);
    }

    /**
     * Multiplies by the display density and truncates the result. For example, 10dp at density 3
     * gives 30px.
     */
    public int dip2px(float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                getContext().getResources().getDisplayMetrics());
    }

    public void release() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    public void setOnTimeOutListener(OnTimeOutListener onTimeOutListener) {
        this.onTimeOutListener = onTimeOutListener;
    }

    /**
     * The new colour is used at the next redraw; this method does not call invalidate itself.
     */
    public void setBgcolor(int bg_color) {
        this.bg_color = bg_color;
    }

    public interface OnTimeOutListener {
        void onTimeOut();
    }
}
