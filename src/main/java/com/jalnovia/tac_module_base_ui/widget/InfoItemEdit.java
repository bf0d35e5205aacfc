/*
 * Form entry built on EditText that behaves as free text, a date picked from a dialog, or a value
 * held in the view's tag, depending on dataType. onTouchEvent routes taps: date fields open the
 * DatePickerDialog, dict fields perform a click, and text fields use pixel hit zones to toggle the
 * right indicator or clear the text; onDraw paints the clear icon in the same zone. Password
 * fields get a SafeKeyboard on attach, and from then on it holds the value that getValue, paste
 * handling and state saving read. Two date fields can be linked as start and end, so updateDate
 * bounds each picker by the other and by a birthday taken from an ID number. The view watches its
 * own text: afterTextChanged updates userSet and notifies value listeners, and some setText paths
 * detach the watcher to skip that step.
 */
package com.jalnovia.tac_module_base_ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.jalnovia.tac_module_base_ui.R;

import gov.valbenix.iam.tacsdk.utils.DateUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Registered as its own TextWatcher in init and as the listener of its own date dialog, so text
 * and date changes both come back through this instance.
 */
public class InfoItemEdit extends EditText implements DatePickerDialog.OnDateSetListener, TextWatcher {

    public static final int DATATYPE_TEXT = 0; //登记数据类型
    public static final int DATATYPE_DATE = 1;
    public static final int DATATYPE_DICT = 2;
    /**
     * When onDateSet formats the picked date to exactly this string, the field shows the
     * long-period text resource instead of digits.
     */
    public static final String DATE_LONG_PERIOD = "00000000";

    private boolean hasCatchFocus;
    private int dataType = DATATYPE_TEXT;
    private boolean showRightIndicator;
    private boolean showClearIcon;
    private boolean rightChecked;
    private int rightCheckedRes;
    private int rightUncheckedRes;
    private int date_format;
    private DatePickerDialog datePickerDialog;
    private Validator validator;

    //身份证号 for 关联起始日期和终止日期组件
    private Calendar birthday;
    /**
     * Created lazily by the first setOnFocusChangeListener call, which also installs the single
     * dispatcher that forwards focus changes to every entry in order.
     */
    private List<View.OnFocusChangeListener> focusChangeListenerList;
    private SafeKeyboard safeKeyboard;
    /**
     * Set-backed, so adding the same listener object twice keeps one entry; iteration order is not
     * fixed.
     */
    private Set<OnValueChangedListener> onValueChangedListenerSet = new HashSet<>();
    private View.OnTouchListener onTouchListener;
    //唯一标记是否用户设置了值
    private boolean userSet;

    private InfoItemEdit endEditor;
    private InfoItemEdit startEditor;

    private Drawable clearAllIcon;
    //添加监听事件
    private OnRightCheckedChangedListener onRightCheckedChangedListener;

    public InfoItemEdit(Context context) {
        super(context);
        init(null, 0);
    }

    public InfoItemEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public InfoItemEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public InfoItemEdit(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        // defStyleRes reaches only the superclass; init receives defStyle for both style lookups.
        init(attrs, defStyle);
    }

    private static boolean isSameDay(DatePicker datePicker, Calendar instance) {
        return instance.get(Calendar.YEAR) == datePicker.getYear() &&
                instance.get(Calendar.MONTH) == datePicker.getMonth() &&
                instance.get(Calendar.DAY_OF_MONTH) == datePicker.getDayOfMonth();
    }

    /**
     * The resulting Calendar is midnight on the picker's day, which gives updateDate a millisecond
     * bound for setMinDate and setMaxDate.
     */
    private static Calendar toCalendar(DatePicker datePicker) {
        Calendar instance = Calendar.getInstance();
        instance.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        return instance;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        // Only the first call reaches super; later calls just append to the list. Nothing removes
        // entries, so each listener passed in stays for the life of the view.
        if (focusChangeListenerList == null) {
            focusChangeListenerList = new ArrayList<View.OnFocusChangeListener>();
            super.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    for (View.OnFocusChangeListener focusChangeListener : focusChangeListenerList) {
                        focusChangeListener.onFocusChange(view, b);
                    }
                }
            });
        }
        focusChangeListenerList.add(onFocusChangeListener);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
        // The wrapper consumes the event only when it is outside the clear and indicator zones and
        // the stored listener returns true. Touches on the icons therefore fall through to
        // onTouchEvent, which handles them.
        super.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (dataType == InfoItemEdit.DATATYPE_DATE || dataType == InfoItemEdit.DATATYPE_DICT) {
                    // Reapplied on every touch so date and dict fields keep TYPE_NULL even if the
                    // input type was changed after init.
                    setInputType(InputType.TYPE_NULL);
                }
                return !InfoItemEdit.this.isTouchClear(event) && !InfoItemEdit.this.isTouchRight(event)
                        && InfoItemEdit.this.onTouchListener != null
                        && InfoItemEdit.this.onTouchListener.onTouch(v, event);
            }
        });
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Attached before any text is set, so text coming from XML also passes through
        // afterTextChanged.
        addTextChangedListener(this);
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.InfoItemEdit, defStyle, defStyle);

        // The same defStyle value is passed above as both the default style attribute and the
        // default style resource.
        this.dataType = a.getInt(R.styleable.InfoItemEdit_dataType, DATATYPE_TEXT);
        this.showRightIndicator = a.getBoolean(R.styleable.InfoItemEdit_showRightIndicator, false);
        this.showClearIcon = a.getBoolean(R.styleable.InfoItemEdit_showClearIcon, true);
        this.rightCheckedRes = a.getResourceId(R.styleable.InfoItemEdit_rightChecked,
                R.drawable.ic_tacsdk_eye_blue);
        this.rightUncheckedRes = a.getResourceId(R.styleable.InfoItemEdit_rightUnchecked,
                R.drawable.ic_tacsdk_eye_gray);
        this.date_format = a.getInt(R.styleable.InfoItemEdit_date_format, 0);

        int validatorType = a.getInt(R.styleable.InfoItemEdit_validator, 0);
        try {
            // If the lookup throws, validator stays null, and validate() then accepts every value.
            validator = Validator.fromId(validatorType);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        a.recycle();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.clearAllIcon = getResources().getDrawable(R.drawable.ic_tacsdk_clear, getContext().getTheme());
        } else {
            this.clearAllIcon = getResources().getDrawable(R.drawable.ic_tacsdk_clear);
        }
        // Width is used for both dimensions, so the clear icon's bounds are square; isTouchClear
        // and drawClearIconIfNeeded both read these bounds.
        this.clearAllIcon.setBounds(0, 0, this.clearAllIcon.getIntrinsicWidth(), this.clearAllIcon.getIntrinsicWidth());
        if (this.dataType == DATATYPE_DATE || dataType == DATATYPE_DICT) {
            setInputType(InputType.TYPE_NULL);
        }
        // Runs even when showRightIndicator is false, because it also rescales the left drawable.
        setDrawableRight();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The keyboard is created only when the context is an Activity and the input type is
        // already a password type at attach time. Each attach builds a new keyboard.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (this.isPassword()) {
                // 初始化密码键盘
                safeKeyboard = new SafeKeyboard(activity, this);
                // getMaxLength returns 0 when no LengthFilter is set, and that 0 is what the
                // keyboard receives.
                safeKeyboard.setMaxLength(getMaxLength());
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (safeKeyboard != null) {
            safeKeyboard.onConfigurationChanged();
        }
    }

    public boolean isRightChecked() {
        return rightChecked;
    }

    public void setRightChecked(boolean checked) {
        // Updating the flag alone would leave the old icon on screen; setDrawableRight swaps in
        // the checked or unchecked resource.
        this.rightChecked = checked;
        setDrawableRight();
    }

    private void ensureInitDatePickerDialog() {
        // Only date fields ever get a dialog. updateDate dereferences the linked editors' dialogs,
        // so a linked editor must be a date field.
        if (this.dataType == DATATYPE_DATE && this.datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getContext());
            datePickerDialog.setOnDateSetListener(this);
        }
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        // Keeps the right icon in step, since setPasswordVisible and touch handling both change
        // the input type.
        setDrawableRight();
    }

    public void setStartInfoItemEdit(InfoItemEdit startInfoItemEdit) {
        // The partner's dialog is created now because this field's updateDate reads the partner's
        // picker, and that can happen before the partner is ever tapped.
        startInfoItemEdit.ensureInitDatePickerDialog();
        this.startEditor = startInfoItemEdit;
    }

    public void setEndInfoItemEdit(InfoItemEdit endInfoItemEdit) {
        endInfoItemEdit.ensureInitDatePickerDialog();
        this.endEditor = endInfoItemEdit;
    }

    private void setDrawableRight() {
        Drawable drawableRight = null;
        int resId = isRightChecked() ? rightCheckedRes : rightUncheckedRes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawableRight = getResources().getDrawable(resId, getContext().getTheme());
        } else {
            drawableRight = getResources().getDrawable(resId);
        }
        // 左侧图大小
        Drawable[] drawables = getCompoundDrawables();
        // Scales the left drawable to the fixed icon width while keeping its aspect ratio. For
        // example, a 48x32 minimum size with iconWidth 24 gives a scale of 0.667 and bounds of
        // 24x16.
        if(drawables[0] != null){
            int w = drawables[0].getMinimumWidth();
            int h = drawables[0].getMinimumHeight();
            int iconWidth = (int) getResources().getDimension(R.dimen.tacsdk_icon_w);
            float scale = 1.0f * h / w;//宽高比
            drawables[0].setBounds(0, 0, iconWidth, (int) (iconWidth * scale));
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        }
        // Top and bottom drawables are passed back unchanged; the right slot is emptied whenever
        // the indicator is hidden.
        setCompoundDrawables(drawables[0], drawables[1], showRightIndicator ? drawableRight : null, drawables[3]);
    }

    private boolean isTouchRight(MotionEvent event) {
        // The zone lies between the start of the total right padding and the plain right padding.
        // For example, with width 300, total padding right 40 and padding right 8, x must fall
        // between 260 and 292.
        return event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < (getWidth() - getPaddingRight());
    }

    private boolean isTouchClear(MotionEvent event) {
        int x = getWidth() - getTotalPaddingRight();
        // The zone is the icon's width just left of the indicator area. With width 300, total
        // padding right 40 and an icon 24 wide, x must fall between 236 and 260.
        int x2 = x - clearAllIcon.getBounds().width();
        return event.getX() < x && event.getX() > x2;
    }

    public void clearText() {
        this.setText(null);
        if (safeKeyboard != null) {
            // The keyboard keeps its own copy of the value, so it is cleared as well; otherwise
            // getValue would still return the old text.
            safeKeyboard.setText(null);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (!isEnabled()) {
            // Returning false here skips super, so a disabled field neither consumes touches nor
            // opens the picker.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                if (dataType == DATATYPE_DICT) {
                    // On UP the field performs a click; if no click handler takes it, the event
                    // goes to EditText. DOWN is consumed so the UP is delivered.
                    if (event.getAction() == MotionEvent.ACTION_UP && !performClick()) {
                        return super.onTouchEvent(event);
                    }
                    handled = true;
                } else if (dataType == DATATYPE_DATE) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Acting only on UP means one tap opens the dialog once; DOWN is still
                        // consumed so the gesture stays with this view.
                        this.showDatePicker();
                    }
                    handled = true;

                } else {
                    // The indicator zone is checked before the clear zone, and the two do not
                    // overlap, so one tap triggers at most one action.
                    if (this.showRightIndicator && isTouchRight(event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            onRightChecked(!isRightChecked());
                        }
                        handled = true;

                    } else if (showClearIcon && getText().length() > 0 && isTouchClear(event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            clearText();
                        }
                        handled = true;
                    }
                }
                break;
        }
        // Any event this method did not take, including moves and taps outside the zones, gets
        // normal EditText behaviour.
        return handled || super.onTouchEvent(event);
    }

    private void onRightChecked(boolean rightChecked) {
        // 1. setChecked 2. refresh Draw 3. callback
        this.setRightChecked(rightChecked);
        // The callback runs before the password change, so a listener reading the input type still
        // sees the old visibility.
        this.setDrawableRight();
        if (onRightCheckedChangedListener != null) {
            onRightCheckedChangedListener.onRightChecked(rightChecked);
        }
        //是密码
        if (isPassword()) {
            setPasswordVisible(rightChecked);
        }
    }

    public boolean isPassword() {
        // The bit tests also match input types that carry extra flags with these variations;
        // TYPE_NULL matches neither test.
        return (getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || (getInputType() & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    }

    public boolean isPasswordVisible() {
        return (getInputType() & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ==
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    }

    public void setPasswordVisible(boolean visible) {
        // Replaces the whole input type with class text plus one variation, so any other flags set
        // earlier are dropped.
        setInputType(visible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (safeKeyboard != null) {
            this.safeKeyboard.setVisible(visible);
        }
    }

    public String getValue() {
        if (this.dataType == DATATYPE_DATE || this.dataType == DATATYPE_DICT) {
            // Date and dict fields keep their value in the tag, not the displayed text; for a date
            // that is the yyyymmdd string from onDateSet. With no tag the result is an empty
            // string.
            return getTag() == null ? "" : getTag().toString();
        } else {
            if (safeKeyboard == null) {
                return getText().toString();
            } else {
                // Once a keyboard exists, it holds the value and the visible text is not read.
                return this.safeKeyboard.getText();
            }
        }
    }

    public boolean validate() {
        return validator == null || validator.validate(this.getValue());
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public boolean isShowRightIndicator() {
        return showRightIndicator;
    }

    public void setShowRightIndicator(boolean showRightIndicator) {
        this.showRightIndicator = showRightIndicator;
        this.setDrawableRight();
    }

    public Validator getValidator() {
        return validator;
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }


    /**
     * Birth date comes from fixed positions: digits 6–13 for 18-character IDs, and digits 6–11
     * with "19" prepended to the year for 15-character IDs. Other lengths leave year, month and
     * day at zero before birthday is set. A parse error is printed and birthday keeps its earlier
     * value.
     */
    public void setIdcardCode(String idcard) {
        try {
            int iYear = 0, iMonth = 0, iDate = 0;
            if (idcard.length() == 18) {
                iYear = Integer.parseInt(idcard.substring(6, 10));
                iMonth = Integer.parseInt(idcard.substring(10, 12));
                iDate = Integer.parseInt(idcard.substring(12, 14));
            } else if (idcard.length() == 15) {
                iYear = Integer.parseInt("19" + idcard.substring(6, 8));
                iMonth = Integer.parseInt(idcard.substring(8, 10));
                iDate = Integer.parseInt(idcard.substring(10, 12));
            }
            birthday = Calendar.getInstance();
            // Calendar months start at zero, hence the minus one.
            birthday.set(iYear, iMonth - 1, iDate);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    //可以选择的限制
    //最小值为出生日期
    //结束日期的最小值为开始日期
    //开始日期的最大值为结束日期
    private void updateDate() {
        Calendar calendar = Calendar.getInstance();
        //0.自身边界问题
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The max is reset first so a bound from an earlier opening does not carry over when no
        // end editor applies it again.
        datePicker.setMaxDate(Long.MAX_VALUE);
        if (birthday != null) {
            datePicker.setMinDate(this.birthday.getTimeInMillis());
        }

        //1.根据起始日期
        if (startEditor != null) {
            DatePicker startPicker = startEditor.datePickerDialog.getDatePicker();
            // The end field cannot go earlier than the start field's current picker date.
            datePicker.setMinDate(toCalendar(startPicker).getTimeInMillis());
            //如果startDate以用户指定了值
            if (startEditor.userSet && !this.userSet) {
                // The preset length comes from the holder's age at the start year. Age 30 gives
                // 20, so the end picker moves to start year plus 20; age 50 gives 0, which keeps
                // the start year and checks long period. Without a birthday the length is 20.
                int duration = birthday != null ? getDurationOfStartAge(startPicker.getYear() - birthday.get(Calendar.YEAR)) : 20;
                datePicker.updateDate(startPicker.getYear() + duration, startPicker.getMonth(), startPicker.getDayOfMonth());
                if (duration == 0) {
                    this.datePickerDialog.setLongPeriodChecked(true);
                }
            }
        }
        if (endEditor != null) {
            DatePicker endPicker = endEditor.datePickerDialog.getDatePicker();
            // The start field cannot go later than the end field's picker date.
            datePicker.setMaxDate(toCalendar(endPicker).getTimeInMillis());
            // Presets only when the end picker is enabled; the preset is the end date minus the
            // age-based length.
            if (endEditor.userSet && !this.userSet && endPicker.isEnabled()) {
                int duration = this.birthday != null ? getDurationOfEndAge(endPicker.getYear() - birthday.get(Calendar.YEAR)) : 20;
                datePicker.updateDate(endPicker.getYear() - duration, endPicker.getMonth(), endPicker.getDayOfMonth());
            }
        }
    }

    private static int getDurationOfEndAge(int age) {
        // Age ranges: under 21 gives 5, 21–34 gives 10, 35–65 gives 20, and 66 or older gives 0.
        // For example, age 40 moves the start picker 20 years before the end.
        if (age < 21) {
            return 5;
        } else {
            return age < 35 ? 10 : (age < 66 ? 20 : 0);
        }
    }

    private static int getDurationOfStartAge(int age) {
        // Age ranges: under 16 gives 5, 16–24 gives 10, 25–45 gives 20, and 46 or older gives 0,
        // which updateDate shows as long period.
        if (age < 16) {
            return 5;
        } else {
            return age < 25 ? 10 : (age < 46 ? 20 : 0);
        }
    }

    private void showDatePicker() {
        ensureInitDatePickerDialog();
        // Bounds are recomputed each time the dialog opens, so they follow changes made in linked
        // fields in the meantime.
        updateDate();
        datePickerDialog.show();
    }

    public void setLongPeroidVisibility(boolean visibility) {
        ensureInitDatePickerDialog();
        this.datePickerDialog.setLongPeroidVisibility(visibility);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth, boolean isLongPeroid) {
        // Month index 0 becomes 01 and day 5 becomes 05, so the tag is always eight zero-padded
        // digits in year, month, day order.
        String dateValue = String.format(Locale.US, "%04d%02d%02d", year, month + 1, dayOfMonth);
        // The tag is set before setText, so afterTextChanged already sees the new value through
        // getValue.
        this.setTag(dateValue);  //"yyyymmdd"
        //对上一次值进行比对
        String oldValue = this.getText().toString();//可能是空
        if (DATE_LONG_PERIOD.equals(dateValue)) {
            // Text is set only when it changed, so picking long period twice does not fire the
            // watcher again.
            if (!this.getContext().getString(R.string.tacsdk_validity_long_period).equals(oldValue)) {
                this.setText(R.string.tacsdk_validity_long_period);
            }
        } else {
            if (!dateValue.equals(oldValue)) {
                if (!isLongPeroid) {
                    // For a normal date the watcher is detached, so neither userSet nor value
                    // listeners see this change; a long-period pick keeps it attached and notifies
                    // them.
                    removeTextChangedListener(InfoItemEdit.this);
                    // date_format 2 shows the date as formatted by DateUtils.parseTacSdkTime; any
                    // other value shows the raw yyyymmdd digits.
                    this.setText(date_format == 2 ? DateUtils.parseTacSdkTime(dateValue) : dateValue);
                    addTextChangedListener(InfoItemEdit.this);
                } else {
                    this.setText(date_format == 2 ? DateUtils.parseTacSdkTime(dateValue) : dateValue);
                }
            }
        }
    }

    public void setTextIfWathcer(String text, boolean source) {
        // With source false only this class's own watcher is skipped, so userSet and value
        // listeners stay untouched; other TextWatchers still fire.
        if (!source) { //对setText不再接受
            removeTextChangedListener(InfoItemEdit.this);
            setText(text);
            addTextChangedListener(InfoItemEdit.this);
        } else {
            setText(text);
        }

    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        String tag = "";
        String oldValue = "";
        // The values before the paste are captured only for password fields backed by the
        // keyboard.
        if (safeKeyboard != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            tag = this.getValue();
            oldValue = this.getText().toString();
        }
        boolean b = super.onTextContextMenuItem(id);
        if (b) {
            if (safeKeyboard != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
                String newValue = this.getText().toString();
                // The old visible text inside the pasted result is replaced by the real value, and
                // the combined string moves into the keyboard. For example, old "ab", real value
                // "xy" and post-paste "ab12" give "xy12".
                String optionValue = newValue.replace(oldValue, tag);
                this.setText("");
                safeKeyboard.setText(optionValue);
            }
        }
        return b;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any watched change that leaves getValue empty marks the field as not set, and linked
        // date fields may preset it again.
        this.userSet = !TextUtils.isEmpty(this.getValue());
        for (OnValueChangedListener onValueChangedListener : onValueChangedListenerSet) {
            onValueChangedListener.onValueChanged(s);
        }
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        onValueChangedListenerSet.add(onValueChangedListener);
    }

    public OnRightCheckedChangedListener getOnRightCheckedChangedListener() {
        return onRightCheckedChangedListener;
    }

    public void setOnRightCheckedChangedListener(OnRightCheckedChangedListener onRightCheckedChangedListener) {
        this.onRightCheckedChangedListener = onRightCheckedChangedListener;
    }

    // 在右侧内边距处居中绘制清空图标
    private void drawClearIconIfNeeded(Canvas canvas) {
        // Drawn only for focused, non-empty text fields, which is narrower than the touch test:
        // onTouchEvent also clears on a hit while unfocused.
        if (showClearIcon && getText().length() != 0 && getDataType() == DATATYPE_TEXT && hasFocus()) {
            int iconWidth = clearAllIcon.getBounds().width();
            int iconHeight = clearAllIcon.getBounds().height();
            int paddingTop = getCompoundPaddingTop();
            int paddingBottom = getCompoundPaddingBottom();
            // For example, a height of 100 with 10 padding on top and bottom and a 24-high icon
            // gives a content height of 80 and y = 10 + 28 = 38, centred.
            int contentHeight = getBottom() - getTop() - paddingBottom - paddingTop;
            // Scroll offsets are added because the canvas is in scrolled content coordinates;
            // without them the icon would move with long text.
            int x = getScrollX() + getRight() - getLeft() - getTotalPaddingRight() - iconWidth;
            int y = getScrollY() + paddingTop + (contentHeight - iconHeight) / 2;
            canvas.save();
            canvas.translate(x, y);
            clearAllIcon.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super so the icon sits on top of the text.
        super.onDraw(canvas);
        drawClearIconIfNeeded(canvas);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States written by other code are passed through unchanged.
        if (!(state instanceof MySaveState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        MySaveState saveState = (MySaveState) state;
        super.onRestoreInstanceState(saveState.getSuperState());
        // The saved tag holds the keyboard value for password fields, so it goes back into the
        // keyboard and the visible text is emptied.
        if (isPassword() && safeKeyboard != null) {
            this.setText("");
            safeKeyboard.setText((String) saveState.tag);
        }
        setTag(saveState.tag);
        // dataType is restored directly; the input type and icons are not recomputed here.
        setDataType(saveState.dType);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        if (isPassword()) {
            if (safeKeyboard != null) {
                // The keyboard value is copied into the tag so it is saved with the state and
                // restored into the keyboard.
                setTag(safeKeyboard.getText());
            }
        }
        Parcelable superState = super.onSaveInstanceState();
        MySaveState saveState = new MySaveState(superState);
        // A tag that is not Serializable is left out, and the restored tag is then null.
        if (getTag() instanceof Serializable) {
            saveState.tag = (Serializable) getTag();
        }
        saveState.dType = dataType;
        return saveState;
    }

    // 通过反射读取 LengthFilter 的最大长度
    public int getMaxLength() {
        int maxLength = 0;
        try {
            InputFilter[] filters = getFilters();
            for (InputFilter filter : filters) {
                Class<?> filterClass = filter.getClass();
                // LengthFilter is matched by class name and its private mMax field is read. If
                // several match, the last one wins; with none, or on any error, the result is 0.
                if (filterClass.getName().equals("android.text.InputFilter$LengthFilter")) {
                    for (Field field : filterClass.getDeclaredFields()) {
                        if (field.getName().equals("mMax")) {
                            field.setAccessible(true);
                            maxLength = (Integer) field.get(filter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxLength;
    }

    public void focus() {
        // Date and dict fields never take focus here, since they are edited through dialogs or
        // clicks instead of typing.
        if (dataType == DATATYPE_TEXT) {
            requestFocus();
        }
    }


    public interface OnValueChangedListener {
        void onValueChanged(Editable s);
    }

    public static class MySaveState extends BaseSavedState {
        public static final Creator<MySaveState> CREATOR = new Creator<MySaveState>() {
            @Override
            public MySaveState createFromParcel(Parcel source) {
                return new MySaveState(source);
            }

            @Override
            public MySaveState[] newArray(int size) {
                return new MySaveState[size];
            }
        };
        Serializable tag;//nullable
        int dType;

        public MySaveState(Parcelable superState) {
            super(superState);
        }

        public MySaveState(Parcel in) {
            super(in);
            // Fields are read in the order writeToParcel writes them, tag then dType; changing one
            // order without the other breaks restore.
            tag = in.readSerializable();
            dType = in.readInt();
        }

        @Override
        public String toString() {
            return "MySaveState{" +
                    "tag=" + tag +
                    ", dType=" + dType +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(tag);
            out.writeInt(dType);
        }
    }

    public interface OnRightCheckedChangedListener {
        void onRightChecked(boolean checked);
    }

}
