/*
 * Builds a title bar inside this FrameLayout with a back view, a title text, a menu image and a
 * title image. init reads the XML attributes, then inflates the layout and binds them. Taps on the
 * back view reach onClick, which calls every registered back listener. Listeners are kept in a
 * HashSet, so registering the same one twice has no extra effect and the call order is
 * unspecified.
 */
package com.jalnovia.tac_module_base_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.base.ITitleBar;

import java.util.HashSet;
import java.util.Set;

public class TitlebarView extends FrameLayout implements View.OnClickListener, ITitleBar {
    private boolean showBack;
    private String title;
    private Drawable menuImg;

    private ImageView menu;
    private TextView titleTv;
    private ImageView titleImg;
    private View backV;

    private Set<OnTitlebarBackClickListener> onTitlebarBackClickListenerSet = new HashSet<>();

    public interface OnTitlebarBackClickListener {
        void onTitlebarBackClick();
    }

    public void registerOnTitleBackClickListener(OnTitlebarBackClickListener onTitlebarBackClickListener) {
        onTitlebarBackClickListenerSet.add(onTitlebarBackClickListener);
    }

    public void unregisterOnTitleBackClickListener(OnTitlebarBackClickListener onTitlebarBackClickListener) {
        onTitlebarBackClickListenerSet.remove(onTitlebarBackClickListener);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
    }

    public boolean isShowBack() {
        return showBack;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
        backV.setVisibility(showBack ? VISIBLE : GONE);
    }

    public TitlebarView(Context context) {
        super(context);
        init(null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitlebarView);
            // The back view defaults to shown both from XML and from code. The menu image has no
            // code default, so it stays null there.
            showBack = typedArray.getBoolean(R.styleable.TitlebarView_titlebarShowBack, true);
            title = typedArray.getString(R.styleable.TitlebarView_titlebarTitle);
            menuImg = typedArray.getDrawable(R.styleable.TitlebarView_titlebarMenuSrc);
            typedArray.recycle();
        } else {
            showBack = true;
            title = "";
        }
        // In an editor preview nothing is inflated and the view fields stay null, so setTitle or
        // setShowBack would throw a NullPointerException in that mode.
        if (isInEditMode()) {
            return;
        }
        // The two-argument inflate attaches the layout to this view and returns this view, so the
        // lookups below search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tacsdk_widget_titlebar_view
                , this);
        backV = view.findViewById(R.id.tacsdk_titlebar_back);
        // Only the back view is wired to this class's onClick, which makes that method the
        // back-click dispatch.
        backV.setOnClickListener(this);
        menu = view.findViewById(R.id.tacsdk_titlebar_menu);
        menu.setImageDrawable(menuImg);
        titleTv = view.findViewById(R.id.tacsdk_titlebar_title);
        titleTv.setText(title);
        backV.setVisibility(showBack ? VISIBLE : GONE);
        // This image is looked up but given no content here; callers reach it through getTitleImg.
        titleImg = view.findViewById(R.id.tacsdk_titlebar_title_img);
    }

    public ImageView getMenu() {
        return menu;
    }

    @Override
    public void onClick(View v) {
        // Each registered listener runs in turn on the thread that delivered the click. With none
        // registered, a tap does nothing.
        for (OnTitlebarBackClickListener onTitlebarBackClickListener : onTitlebarBackClickListenerSet) {
            onTitlebarBackClickListener.onTitlebarBackClick();
        }
    }

    public Drawable getMenuImg() {
        return menuImg;
    }

    public View getBackV() {
        return backV;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public ImageView getTitleImg() {
        return titleImg;
    }

    public Set<OnTitlebarBackClickListener> getOnTitlebarBackClickListenerSet() {
        // Returns the live set rather than a copy, so changes made through it affect which
        // listeners onClick calls.
        return onTitlebarBackClickListenerSet;
    }
}
