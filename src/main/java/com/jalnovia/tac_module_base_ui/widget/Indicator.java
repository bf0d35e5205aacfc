/*
 * Draws a filled bar with a triangle rising from the middle of its top edge. The bar and triangle
 * sizes, the triangle's apex angle and the colour come from XML attributes, with built-in
 * defaults. The checked state is only stored and reported; drawing does not use it.
 */
package com.jalnovia.tac_module_base_ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.jalnovia.tac_module_base_ui.R;

public class Indicator extends View  implements Checkable {


    private int triangleHeight;
    private Path path;
    private int lineHeight;
    private Paint paint;
    /**
     * Apex angle of the triangle, in degrees.
     */
    private int angle;
    private boolean checked;


    public Indicator(Context context) {
        super(context);
        init(null, 0,0);
    }


    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,0);
    }


    public Indicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,0);
    }

    public Indicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr,defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        paint = new Paint();
        Resources res = getResources();
        // These defaults are raw pixels and apply only when the attributes are absent.
        lineHeight = 6;
        triangleHeight = 12;
        angle = 100;
        int defaultColor = 0xff0000;
        //获取资源中定义的颜色值
        try{
            // Any Throwable is caught, so a failed lookup keeps the fallback colour.
            defaultColor = res.getColor(R.color.tacsdk_text_focus);
        }catch (Throwable t){
            t.printStackTrace();
        }

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.Indicator, defStyleAttr, defStyleRes);

        if (a != null){
            // getDimensionPixelSize converts attribute values such as dp into pixels.
            lineHeight = a.getDimensionPixelSize(R.styleable.Indicator_line_Height, lineHeight);
            triangleHeight = a.getDimensionPixelSize(R.styleable.Indicator_triangleHeight, triangleHeight);
            angle = a.getInt(R.styleable.Indicator_angle, angle);
            // An indicatorColor attribute overrides the resource colour.
            defaultColor = a.getColor(R.styleable.Indicator_indicatorColor, defaultColor);
            a.recycle();
        }
        paint.setColor(defaultColor);
        paint.setAntiAlias(true);
        path = new Path();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // When the width is not exact, only the padding is counted, so the content width is
            // zero.
            width = getPaddingLeft() + getPaddingRight();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Fits the bar plus the triangle. With no padding and the defaults, that is 6 + 12 =
            // 18px.
            height = getPaddingTop() + lineHeight + triangleHeight + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();

        int left = getPaddingLeft();
        int right = getWidth()-getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight()-getPaddingBottom();

        // The path object is reused on every draw, so it must be reset, or the outlines from
        // earlier frames would pile up.
        path.reset();

        // The outline runs down the left side, along the bottom, up the right side, and out and
        // back over the triangle. The fill closes the shape back to the start, and the lines along
        // the bar's top enclose no area, so the filled region is the rectangle plus the triangle.
        path.moveTo(left, top + triangleHeight);
        path.lineTo(left, bottom);
        path.lineTo(right, bottom);
        path.lineTo(right, top + triangleHeight);

        // Half the triangle base is height * tan(angle/2). With the defaults, 12 * tan 50° ≈
        // 14.3px, so the base is about 28.6px.
        double triangleTan =
                triangleHeight
                        *Math.tan(Math.toRadians(angle/2.0));

        // The centre uses integer division: a 100px-wide view with no padding puts the apex at x =
        // 50.
        path.lineTo(getPaddingLeft() + (right-left)/2 + (float)triangleTan, top + triangleHeight);
        // The apex sits at the top padding and the base triangleHeight below it, on the bar.
        path.lineTo(getPaddingLeft() + (right-left)/2, top);
        path.lineTo(getPaddingLeft() + (right-left)/2 - (float)triangleTan, top + triangleHeight);

        path.lineTo(right, top + triangleHeight);
        canvas.drawPath(path, paint);

        canvas.restore();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only stores the flag; the view is not redrawn.
        this.checked = checked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
