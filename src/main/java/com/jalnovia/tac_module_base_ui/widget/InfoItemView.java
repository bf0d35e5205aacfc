/*
 * Builds a settings-style row inside this FrameLayout: an icon, a label, an optional value text,
 * an optional trailing CheckBox and a divider. init reads the XML attributes, or uses defaults
 * when the view is built from code, then inflates the layout and binds that state to the child
 * views. Each setter updates its field and the matching child view together. The CheckBox follows
 * the checked field, so only setChecked changes it, and taps on it are forwarded as clicks on the
 * whole row.
 */
package com.jalnovia.tac_module_base_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.tac_module_base_ui.R;

public class InfoItemView extends FrameLayout {

    private boolean hasAction;
    private boolean hasValue;
    private Drawable icon;
    private Drawable arrowSrc;
    private String label;
    private String value;
    private boolean checked;

    private ImageView iconView;
    private TextView labelView;
    private TextView valueView;
    private CheckBox arrowView;
    private View divider;

    public InfoItemView(Context context) {
        super(context);
        init(null);
    }

    public InfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public InfoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Every constructor calls this after super. The child view fields stay null until the
     * inflation below runs, so the view-backed setters depend on it.
     */
    private void init(AttributeSet attrs) {
        boolean showDivider;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InfoItemView);
            hasAction = typedArray.getBoolean(R.styleable.InfoItemView_hasAction, false);
            // From XML, the value text and divider default to shown, and the action checkbox and
            // checked state default to off.
            hasValue = typedArray.getBoolean(R.styleable.InfoItemView_hasValue, true);
            label = typedArray.getString(R.styleable.InfoItemView_label);
            value = typedArray.getString(R.styleable.InfoItemView_valueText);
            icon = typedArray.getDrawable(R.styleable.InfoItemView_iconsrc);
            arrowSrc = typedArray.getDrawable(R.styleable.InfoItemView_arrowSrc);
            checked = typedArray.getBoolean(R.styleable.InfoItemView_checked, false);
            showDivider = typedArray.getBoolean(R.styleable.InfoItemView_showDivider, true);
            typedArray.recycle();

        } else {
            // With no attributes (the one-argument constructor), the value is shown but empty, and
            // the checkbox and divider are hidden. No icon or arrow drawable is set.
            hasValue = true;
            label = "";
            value = "";
            showDivider = false;
        }
        // Because attachToRoot is true, the layout's views become children of this FrameLayout and
        // the returned root is this view, so the lookups below search those children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.tacsdk_widget_info_item_view, this ,true);
        iconView = root.findViewById(R.id.tacsdk_info_item_icon);
        labelView = root.findViewById(R.id.tacsdk_info_item_label);
        valueView = root.findViewById(R.id.tacsdk_info_item_value);
        arrowView = root.findViewById(R.id.tacsdk_info_item_arrow);
        divider = root.findViewById(R.id.tacsdk_divider);
        divider.setVisibility(showDivider ? VISIBLE : GONE);
        arrowView.setChecked(checked);
        // Only an XML-supplied drawable replaces the CheckBox button; otherwise the one from the
        // layout stays.
        if (arrowSrc != null) {
            arrowView.setButtonDrawable(arrowSrc);
        }
        arrowView.setVisibility(hasAction ? VISIBLE : GONE);
        valueView.setVisibility(hasValue ? VISIBLE : GONE);
        iconView.setImageDrawable(icon);
        labelView.setText(label);
        valueView.setText(value);
        arrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the checkbox tap to this row's own click handling, so an OnClickListener
                // set on the row receives it.
                performClick();
            }
        });
        // The checked state is owned by this view; revert any change the CheckBox makes on its own
        arrowView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: checked is false and a tap turns the box on. true ^ false is true, so
                // the box is set back to false. The nested callback then sees false ^ false and
                // stops.
                if (isChecked ^ checked) {
                    buttonView.setChecked(checked);
                }
            }
        });
    }


    public boolean isChecked() {
        return arrowView.isChecked();
    }

    /**
     * 设置是否选中
     */
    public void setChecked(boolean checked) {
        // The field must change before the CheckBox. The change listener compares the new state
        // against this field and would otherwise undo the update.
        this.checked = checked;
        arrowView.setChecked(checked);
    }

    /**
     * 设置CheckBox能否点击状态
     */
    public void setCheckEnable(boolean isCheckEnable) {
        arrowView.setEnabled(isCheckEnable);
    }

    public boolean isHasValue() {
        return hasValue;
    }

    /**
     * 是否有value输入框，默认为true
     */
    public void setHasValue(boolean hasValue) {
        this.hasValue = hasValue;
        // GONE lets the row's layout reclaim the value's space instead of leaving a gap.
        valueView.setVisibility(hasValue ? VISIBLE : GONE);
    }

    public boolean isHasAction() {
        return hasAction;
    }

    /**
     * 设置 右侧CheckBox 显示状态
     */
    public void setHasAction(boolean hasAction) {
        this.hasAction = hasAction;
        arrowView.setVisibility(hasAction ? VISIBLE : GONE);
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * 设置图标
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
        iconView.setImageDrawable(icon);
    }

    public String getLabel() {
        return label;
    }

    /**
     * 设置标签
     */
    public void setLabel(String label) {
        this.label = label;
        labelView.setText(label);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        valueView.setText(value);
    }

    public boolean isShowDivider() {
        // No field tracks the divider, so its state is read from the view's visibility as set by
        // init or setShowDivider.
        return divider.getVisibility() == VISIBLE;
    }

    /**
     * 设置分割线显示状态
     */
    public void setShowDivider(boolean isShow) {
        divider.setVisibility(isShow ? VISIBLE : GONE);
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getLabelView() {
        return labelView;
    }

    public TextView getValueView() {
        return valueView;
    }

    public CheckBox getArrowView() {
        return arrowView;
    }

    public Drawable getArrowSrc() {
        return arrowSrc;
    }
}
