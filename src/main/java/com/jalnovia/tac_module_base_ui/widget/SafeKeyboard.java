/*
 * Builds an in-app keyboard in a PopupWindow for one EditText, keeps the system soft keyboard
 * hidden, and stores the typed text in its own buffer so the field can show it plainly or as mask
 * characters. Touching or focusing the field opens the popup. Each key button carries as its tag
 * either the string to insert or an action code, and two click listeners route these to
 * insertValue, deleteText, case shifting or layout switching. realContent holds the real text and
 * mFakeContent holds one mask character per inserted value, and edits update both of them plus the
 * EditText. When the popup draws, the activity's content view is scrolled so the field sits above
 * it, and dismissal scrolls it back; a host must call onConfigurationChanged after a display
 * change so the keys and the popup are resized.
 */
package com.jalnovia.tac_module_base_ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalnovia.tac_module_base_ui.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

public class SafeKeyboard {
    private static final String TAG = "SafeKeyboard";

    private Activity mActivity;
    private EditText mEditText;

    public static final int KEYBOARD_TYPE_ALPHABET = 0;
    public static final int KEYBOARD_TYPE_SYMBOL = 1;
    public static final int KEYBOARD_TYPE_NUMBER = 2;
    /**
     * Which layout is shown; the three toXKeyboard methods set it, and onConfigurationChanged and
     * setKeyboardType read it.
     */
    private int mActiveKeyboard = KEYBOARD_TYPE_ALPHABET;

    private PopupWindow mSafeKeyboardWindow;
    /**
     * Inflated root of the popup; mKeyboardView sits inside it and holds one of the three layouts
     * at a time.
     */
    private ViewGroup mKeyboardContainer;
    private LinearLayout mKeyboardView;
    /**
     * initSafeKeyboard builds the alphabet layout up front, the other two are built on first use,
     * and onConfigurationChanged rebuilds all three.
     */
    private LinearLayout mAlphabetView;
    private LinearLayout mNumberView;
    private LinearLayout mSymbolView;

    /**
     * Buttons of the most recently built layouts; shiftCapitalization rewrites mAlphabetBtns, so
     * this array must belong to the alphabet layout being shown.
     */
    private Button[] mAlphabetBtns;
    private Button[] mNumberBtns;
    private Button[] mSymbolBtns;

    /**
     * Filled in init and refreshed in onConfigurationChanged; key sizes, the popup width and the
     * text size all derive from it, so it must be filled before any key is built.
     */
    private DisplayMetrics mMetrics;
    private boolean isUpperCase;
    private boolean isVisible;
    private boolean isForLogin;
    /**
     * Limit on the field length checked by insertValue: 0 means unlimited, and a negative value
     * lets no insert through.
     */
    private int maxLength;
    private int mTextSize;
    /**
     * Scroll offset of the content view when this object was created; hiding the popup restores
     * it.
     */
    private int mInitYPosition;
    /**
     * Scroll offset chosen by the pre-draw callback to lift the field above the popup.
     */
    private int mAfterShowYPosition;
    private View mContentView; // android.R.id.content View
    // Check whether it is opened for the first time
    private boolean isFirstShow = true;

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * While the popup is hidden, both down and up events are consumed so the EditText does not act
     * on the touch, and the up event opens the popup. Once the popup is showing, false is returned
     * and the EditText handles touches itself, for example to move the cursor.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!mSafeKeyboardWindow.isShowing()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) { // Only ACTION_UP shows the keyboard
                        hideSystemKeyboard(mEditText);
                        if (!mEditText.hasFocus()) {
                            mEditText.requestFocusFromTouch();
                        }
                        showSafeKeyboard();
                        dumpEditTextCursor("onTouch");
                    }

                    // Consume the event while the keyboard is hidden
                    return true;
                }
            }
            return false;
        }
    };

    private boolean isFirstFucusChanged;
    private Handler mHandler;

    /**
     * Gaining focus by any route opens the popup the same way a touch does; losing focus hides it,
     * which also restores the scroll offset.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (!mSafeKeyboardWindow.isShowing()) {
                    hideSystemKeyboard(mEditText);
                    if (!mEditText.hasFocus()) {
                        mEditText.requestFocusFromTouch();
                    }
                    showSafeKeyboard();
                }
                if (isFirstFucusChanged) {
                    mEditText.setText("");
                    realContent.clear();
                    mFakeContent = "";
                    isFirstFucusChanged = false;
                }
                dumpEditTextCursor("onFocusChange");
            } else {
                hideSafeKeyboard();
            }
        }
    };

    /**
     * Only the back key is consumed, and only while the popup is up; dismiss fires the
     * OnDismissListener, which scrolls the content back. Other keys go on to normal handling.
     */
    private View.OnKeyListener mOnBackKeyListener = new View.OnKeyListener() {
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mSafeKeyboardWindow != null
                    && mSafeKeyboardWindow.isShowing()) {
                mSafeKeyboardWindow.dismiss();
                return true;
            }
            return false;
        }
    };

    /**
     * Value keys carry their insert string as the tag, so after a shift the upper-case tag is what
     * gets inserted.
     */
    private View.OnClickListener mOnKeyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            insertValue((String) v.getTag());
        }
    };

    /**
     * 26 letters in row order; getAlphabetView splits them 10/9/7 by index.
     */
    private static final String[] KEY_ALPHABET = new String[]{
            "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l",
            "z", "x", "c", "v", "b", "n", "m"
    };
    private static final String[] KEY_NUMBER = new String[]{
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"
    };
    /**
     * 32 symbols: getSymbolView puts indices 0-29 in three rows of ten, and puts 30 and 31 in the
     * bottom row on either side of the space key.
     */
    private static final String[] KEY_SYMBOL = new String[]{
            "[", "]", "{", "}", "#", "%", "^", "*", "+", "=",
            "_", "\\", "|", "~", "<", ">", "$", ".", ",", "?", "!", "'",
            "-", "/", ":", ";", "(", ")", "&", "@", "`", "\""
    };
    /**
     * Button labels, indexed by the action codes below, so the codes and this order must stay in
     * step.
     */
    private static final String[] KEY_ACTION = new String[]{"\u2191", "ABC", "123",
            "\u7b26", "   ", "\u2190", "\u5b8c\u6210"};

    /**
     * Each code is both the KEY_ACTION index of its label and the Integer tag that
     * mOnActionClickListener switches on.
     */
    private static final int AR = 0;// Shift(Capitalization) Switcher

    private static final int AC = 1;// Switch to alphabet keyboard

    private static final int NS = 2;// Switch to number keyboard

    private static final int SS = 3;// Switch to symbol keyboard

    private static final int SP = 4;// Space

    private static final int BK = 5;// Backspace

    private static final int DONE = 6;// Dismiss

    /**
     * Clears the real buffer, the mask and the field together. Returning false leaves the long
     * press unconsumed; if a click follows, deleteText finds the cursor at 0 and returns without
     * change.
     */
    private View.OnLongClickListener mOnBackLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (mEditText.getText().length() > 0) {
                //Delete all the content
                realContent.clear();
                mFakeContent = "";
                mEditText.getText().clear();

                dumpEditTextCursor("onBackLongClick");
            }

            return false;
        }
    };

    private View.OnClickListener mOnActionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch ((Integer) v.getTag()) {
                case AR:
                    // The background is chosen from the state before the flip: going to upper case
                    // marks the shift key checked, and going back restores the plain background.
                    if (isUpperCase) {
                        v.setBackgroundResource(R.drawable.tacsdk_keycode_bg);
                    } else {
                        v.setBackgroundResource(R.drawable.tacsdk_keycode_bg_checked);
                    }
                    shiftCapitalization();
                    break;
                case BK:
                    deleteText();
                    break;
                case SP:
                    insertValue(" ");
                    break;
                case AC:
                    toAlphabetKeyboard();
                    break;
                case NS:
                    toNumberKeyboard();
                    break;
                case SS:
                    toSymbolKeyboard();
                    break;
                // FocusFinder looks for the next focusable view below the field inside the field's
                // grandparent, so the field needs a ViewGroup two levels up. Moving focus there
                // also fires the focus listener's hide branch, and hideSafeKeyboard covers the
                // case where no view is found.
                case DONE:
                    //Input done
                    View focusView = FocusFinder.getInstance().findNextFocus(
                            (ViewGroup) mEditText.getParent().getParent(), mEditText, View.FOCUS_DOWN);
                    if (focusView != null) {
                        focusView.requestFocusFromTouch();
                    }
                    hideSafeKeyboard();
                    break;
            }
        }
    };

    // Show content with mask
    private static final char[] MASK = {'\u2022', '\u25cf'}; // {'U+2022','U+25cf'}

    /**
     * Holds the text actually typed; getText returns it, and the field shows it only while
     * isVisible is true.
     */
    private SpannableStringBuilder realContent = new SpannableStringBuilder();
    /**
     * Mask shown while isVisible is false: the newest character is MASK[1] and the rest are
     * MASK[0] until mAdjustHint runs.
     */
    private String mFakeContent = "";
    /**
     * Runs 500 ms after the last masked insert and turns every mask character into MASK[0]; for
     * example, three masks ending in MASK[1] become three MASK[0]. setTextKeepState keeps the
     * cursor where it was.
     */
    private Runnable mAdjustHint = new Runnable() {
        @Override
        public void run() {
            StringBuilder mFakeContentBuilder = new StringBuilder();
            for (int i = 0; i < mFakeContent.length(); i++) {
                mFakeContentBuilder.append(MASK[0]);
            }
            mFakeContent = mFakeContentBuilder.toString();
            mEditText.setTextKeepState(mFakeContent);
            dumpEditTextCursor("adjustHint");
        }
    };

    /**
     * The content view's scroll offset is captured before init, which scrolls back to it. The
     * no-argument Handler binds to the calling thread's Looper, so construction belongs on the UI
     * thread where mAdjustHint edits the field.
     */
    public SafeKeyboard(Activity activity, EditText editText) {
        this.mActivity = activity;
        this.mEditText = editText;
        this.mHandler = new Handler();
        this.mContentView = getContentView();
        this.mInitYPosition = mContentView.getScrollY();
        this.init();
    }

    /**
     * Converts each alphabet button's current label and tag together, then flips isUpperCase.
     * Because it reads the label, the labels must match the flag; onConfigurationChanged keeps
     * them matched by resetting the flag along with the fresh lower-case keys.
     */
    private void shiftCapitalization() {
        if (isUpperCase) {
            for (int i = 0; i < mAlphabetBtns.length; i++) {
                String tobeLowercase = mAlphabetBtns[i].getText().toString()
                        .toLowerCase();
                mAlphabetBtns[i].setText(tobeLowercase);
                mAlphabetBtns[i].setTag(tobeLowercase);
            }
        } else {
            for (int i = 0; i < mAlphabetBtns.length; i++) {
                String tobeUppercase = mAlphabetBtns[i].getText().toString()
                        .toUpperCase();
                mAlphabetBtns[i].setText(tobeUppercase);
                mAlphabetBtns[i].setTag(tobeUppercase);
            }
        }
        isUpperCase = !isUpperCase;
    }

    /**
     * Builds the layout on first use and swaps it into mKeyboardView, clearing the container first
     * because it holds one layout at a time; the two methods below follow the same pattern.
     */
    private void toAlphabetKeyboard() {
        if (mAlphabetView == null) {
            mAlphabetView = getAlphabetView();
        }
        mKeyboardView.removeAllViews();
        mKeyboardView.addView(mAlphabetView);
        mActiveKeyboard = KEYBOARD_TYPE_ALPHABET;
    }

    /**
     * Built once unless onConfigurationChanged rebuilds it, so the digit order chosen by
     * shuffleArray stays fixed across layout switches.
     */
    private void toNumberKeyboard() {
        if (mNumberView == null) {
            mNumberView = getNumberView();
        }
        mKeyboardView.removeAllViews();
        mKeyboardView.addView(mNumberView);
        mActiveKeyboard = KEYBOARD_TYPE_NUMBER;
    }

    private void toSymbolKeyboard() {
        if (mSymbolView == null) {
            mSymbolView = getSymbolView();
        }
        mKeyboardView.removeAllViews();
        mKeyboardView.addView(mSymbolView);
        mActiveKeyboard = KEYBOARD_TYPE_SYMBOL;
    }

    /**
     * Hide the customized keyboard
     */
    private void hideSafeKeyboard() {
        // Acts only while the popup is showing, so repeated calls do nothing.
        if (mSafeKeyboardWindow != null && mSafeKeyboardWindow.isShowing()) {
            //Hide custom keyboard
            mContentView.scrollTo(0, mInitYPosition);
            mSafeKeyboardWindow.dismiss();
        }
    }

    /**
     * Inserts at the clamped cursor and updates realContent plus either the plain field or the
     * mask. The check uses the field's current length; for example, with maxLength 6 and six
     * characters shown, the key does nothing.
     */
    private void insertValue(String value) {
        dumpEditTextCursor("insertValue.start");
        //The current length of EditText
        int currentLength = mEditText.getText().length();

        if (maxLength == 0 || currentLength < maxLength) {
            //Current cursor position
            int index = mEditText.getSelectionStart();

            // Clamp the cursor position to the text bounds
            index = Math.max(0, Math.min(index, mEditText.getText().length()));

            //Insert contents into EditText where cursor is located
            realContent.insert(index, value);
            // The mask is rebuilt rather than spliced: every old position becomes MASK[0] and one
            // MASK[1] is appended, so a length of 2 becomes 3.
            StringBuilder fakeContentBuilder = new StringBuilder();
            for (int i = 0; i < mFakeContent.length(); i++) {
                fakeContentBuilder.append(MASK[0]);
            }
            mFakeContent = fakeContentBuilder.append(MASK[1]).toString();

            // Visible mode splices the value into the field. Masked mode replaces the whole field
            // and restarts the 500 ms timer, so only the newest character stays as MASK[1] until
            // typing pauses.
            if (isVisible) {
                mEditText.getText().insert(index, value);
            } else {
                mEditText.setTextKeepState(mFakeContent);
                mHandler.removeCallbacks(mAdjustHint);
                mHandler.postDelayed(mAdjustHint, 500);
            }
            // The cursor moves one past the insert, capped at maxLength; for example, maxLength 6
            // and index 5 give 6.
            int loc = index + 1;
            if (maxLength > 0 && loc > maxLength) loc = maxLength;
            mEditText.setSelection(loc); //go to the next cursor location

            hideSystemKeyboard(mEditText);
        }
        dumpEditTextCursor("insertValue.end");
    }

    /**
     * Delete content
     */
    private void deleteText() {
        // Removes the selection, or with a bare cursor the character before it, from realContent,
        // the mask and the field using the same range.
        dumpEditTextCursor("deleteText.start");
        // Current cursor position, clamped to the text bounds
        int index = Math.max(0, Math.min(mEditText.getSelectionStart(), mEditText.getText().length()));

        int end = Math.max(0, mEditText.getSelectionEnd());
        // A bare cursor gives end equal to index, so the range becomes one character back: a
        // cursor at 3 deletes [2,3). At position 0, index drops to -1 and nothing changes.
        if (end <= index) {
            index = end - 1;
        }
        if (index < 0) return;

        //If is not the beginning of content, delete the real content
        if (realContent.length() > 0) {
            realContent.delete(index, end);
        }
        if (!("").equals(mFakeContent)) {
            // Shortens the mask by the removed count end - index; for example, a length of 3 with
            // range [2,3) keeps the first 2 characters.
            mFakeContent = mFakeContent.substring(0, mFakeContent.length() - end + index);
        }
        if (mEditText.getText().length() > 0) {
            mEditText.getText().delete(index, end);
        }
        dumpEditTextCursor("deleteText.end");
    }

    /**
     * Rebuilds all keyboard views and restores the active one.
     */
    public void onConfigurationChanged() {
        // Hiding and reshowing puts the popup up again at the new width and runs the pre-draw
        // scroll with fresh sizes.
        boolean isChanged = false;

        if (mSafeKeyboardWindow != null && mSafeKeyboardWindow.isShowing()) {
            hideSafeKeyboard();
            isChanged = true;
        }

        // The new orientation's metrics size the keys and the popup.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
        mSafeKeyboardWindow.setWidth(getScreenWidth());
        mKeyboardView.removeAllViews();
        // Rebuilding reshuffles the number keys and replaces the button arrays that
        // shiftCapitalization uses.
        mAlphabetView = getAlphabetView();
        mNumberView = getNumberView();
        mSymbolView = getSymbolView();
        // The rebuilt alphabet keys are lower case.
        isUpperCase = false;

        // mActiveKeyboard is untouched, so the user stays on the same layout.
        if (mActiveKeyboard == KEYBOARD_TYPE_ALPHABET) {
            mKeyboardView.addView(mAlphabetView);
        } else if (mActiveKeyboard == KEYBOARD_TYPE_NUMBER) {
            mKeyboardView.addView(mNumberView);
        } else if (mActiveKeyboard == KEYBOARD_TYPE_SYMBOL) {
            mKeyboardView.addView(mSymbolView);
        }

        if (isChanged) {
            showSafeKeyboard();
        }
    }

    /**
     * Order matters: the metrics and mTextSize must be set before initSafeKeyboard builds keys,
     * since getKeyButton reads both.
     */
    private void init() {
        initEditText();

        mMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay()
                .getMetrics(mMetrics);

        mEditText.setOnTouchListener(mOnTouchListener);
        mEditText.setOnFocusChangeListener(mOnFocusChangeListener);
        mEditText.setOnKeyListener(mOnBackKeyListener);

        mContentView.scrollTo(0, this.mInitYPosition);
        // A diagonal above 7.1 inches gets 28 sp labels, otherwise 18; for example, 1080x1920 at
        // density 3 is about 4.6 inches and gets 18.
        mTextSize = getScreenSize() > 7.1 ? 28 : 18;

        initSafeKeyboard();
    }

    /**
     * Initialize custom keyboard
     */
    private void initSafeKeyboard() {
        // Only the alphabet layout is built here; the popup spans the full screen width and wraps
        // the container's height.
        mAlphabetView = getAlphabetView();

        mKeyboardContainer = (ViewGroup) LayoutInflater.from(mActivity).inflate(
                R.layout.tacsdk_keyboard_container, null);
        mKeyboardView = new LinearLayout(mActivity);
        mKeyboardContainer.addView(mKeyboardView);
        mKeyboardView.addView(mAlphabetView);

        if (mSafeKeyboardWindow == null) {
            mSafeKeyboardWindow = new PopupWindow(mKeyboardContainer,
                    getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mSafeKeyboardWindow.setContentView(mKeyboardContainer);
        }

        ColorDrawable colorDrawable = new ColorDrawable(mActivity.getResources().getColor(R.color.tacsdk_keyboard_bg));

        //Set the backgroup of the window
        mSafeKeyboardWindow.setBackgroundDrawable(colorDrawable);

        //Set focusable
        mSafeKeyboardWindow.setFocusable(false);

        // The popup is not focusable, so the EditText keeps focus and its focus listener does not
        // hide the popup when it appears; being touchable lets the key buttons receive taps.
        mSafeKeyboardWindow.setTouchable(true);
        // setAttachedInDecor exists from API 22.
        if (Build.VERSION.SDK_INT >= 22) {
            mSafeKeyboardWindow.setAttachedInDecor(true);
        }

        // Runs on every dismissal, including the back key, and restores the original scroll.
        mSafeKeyboardWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mContentView.scrollTo(0, mInitYPosition);
                isFirstShow = true;
            }
        });
    }

    /**
     * Hide the default keyboard
     *
     * @param editText the view whose window the soft input is hidden from
     */
    private void hideSystemKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the input method however it was shown.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Popout the customized keyboard
     */
    private void showSafeKeyboard() {
        if (!mSafeKeyboardWindow.isShowing()) {
            // The listener is added before showAtLocation so it runs on the popup's first frame,
            // after the container has been measured.
            mKeyboardContainer.getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener); // Callback for keyboard height estimate
            //Popout the keyboard
            mSafeKeyboardWindow.showAtLocation(mEditText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    ViewTreeObserver.OnPreDrawListener mOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {

        @Override
        public boolean onPreDraw() {
            // One-shot: the listener removes itself first so later frames do not scroll again.
            mKeyboardContainer.getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);

            int screenHeight = getScreenHeight();
            int keyboardHeight = mKeyboardContainer.getMeasuredHeight();
            keyboardHeight = screenHeight - keyboardHeight; //The limit that user can see above keyboard

            int[] loc = new int[2];
            mEditText.getLocationOnScreen(loc);
            // Bottom edge of the field in screen coordinates.
            int elementLocMax = loc[1] + mEditText.getMeasuredHeight();
            if (isFirstShow) {
                isFirstShow = false;
            }

            // Scroll the content up when the keyboard covers the input
            if (elementLocMax > keyboardHeight) {
                // Example: a screen height of 1920 and a popup of 700 give a limit of 1220, and a
                // field bottom at 1400 yields 1400 - 1220 + mInitYPosition + 10, which is 190 when
                // the start offset is 0, leaving a 10 px gap.
                mAfterShowYPosition = elementLocMax - keyboardHeight + mInitYPosition + 10;
            }
            mContentView.scrollTo(0, mAfterShowYPosition);
            // Returning true lets the frame draw.
            return true;
        }
    };

    /**
     * Load alphabet keyboard
     */
    private LinearLayout getAlphabetView() {
        // Four rows: q to p; a to l; shift, z to m and backspace; and the action row. The index i
        // carries over between loops, so each row takes the next slice of KEY_ALPHABET.
        LinearLayout ll = createRootLayout();
        LinearLayout ll1 = createRowLayout();
        LinearLayout ll2 = createRowLayout();
        LinearLayout ll3 = createRowLayout();
        LinearLayout ll4 = createRowLayout();
        ll.addView(ll1);
        ll.addView(ll2);
        ll.addView(ll3);
        ll.addView(ll4);

        mAlphabetBtns = new Button[KEY_ALPHABET.length];
        int i = 0;
        for (; i < 10; i++) {
            mAlphabetBtns[i] = getValueKey(KEY_ALPHABET[i]);
            ll1.addView(mAlphabetBtns[i]);
        }
        // Insets the nine-key row by a twentieth of the screen width on each side, for example 54
        // px at 1080 wide, so it sits centred under the ten-key row.
        int padding = getScreenWidth() / 20;
        ll2.setPadding(padding, 0, padding, 0);
        for (; i < 19; i++) {
            mAlphabetBtns[i] = getValueKey(KEY_ALPHABET[i]);
            ll2.addView(mAlphabetBtns[i]);
        }
        // Shift and backspace take weight 3 and the seven letters weight 2 each, so this row
        // spreads over 20 weight units.
        ll3.addView(getActionKey(AR, 3));
        for (; i < 26; i++) {
            mAlphabetBtns[i] = getValueKey(KEY_ALPHABET[i], 2);
            ll3.addView(mAlphabetBtns[i]);
        }
        ll3.addView(getActionKey(BK, 3));

        ll4.addView(getActionKey(AC));
        ll4.addView(getActionKey(NS));
        ll4.addView(getActionKey(SS));
        // The bottom row's weights sum to 7, with the space key three times the width of a switch
        // key.
        ll4.addView(getActionKey(SP, 3));
        ll4.addView(getActionKey(DONE));

        return ll;
    }

    /**
     * Load symbol keyboard
     */
    private LinearLayout getSymbolView() {
        LinearLayout ll = createRootLayout();
        LinearLayout ll1 = createRowLayout();
        LinearLayout ll2 = createRowLayout();
        LinearLayout ll3 = createRowLayout();
        LinearLayout ll4 = createRowLayout();
        ll.addView(ll1);
        ll.addView(ll2);
        ll.addView(ll3);
        ll.addView(ll4);

        mSymbolBtns = new Button[KEY_SYMBOL.length];
        int i = 0;
        for (; i < 10; i++) {
            mSymbolBtns[i] = getValueKey(KEY_SYMBOL[i]);
            ll1.addView(mSymbolBtns[i]);
        }
        for (; i < 20; i++) {
            mSymbolBtns[i] = getValueKey(KEY_SYMBOL[i]);
            ll2.addView(mSymbolBtns[i]);
        }
        for (; i < 30; i++) {
            mSymbolBtns[i] = getValueKey(KEY_SYMBOL[i]);
            ll3.addView(mSymbolBtns[i]);
        }
        ll4.addView(getActionKey(AC));
        ll4.addView(getActionKey(NS));
        // Java evaluates the index i (30) before the increment, then reads KEY_SYMBOL[i - 1] with
        // i already at 31, so button 30 holds symbol 30; the next pair does the same for 31.
        mSymbolBtns[i++] = getValueKey(KEY_SYMBOL[i - 1]);
        ll4.addView(mSymbolBtns[i - 1]);
        ll4.addView(getActionKey(SP, 2));
        mSymbolBtns[i++] = getValueKey(KEY_SYMBOL[i - 1]);
        ll4.addView(mSymbolBtns[i - 1]);
        ll4.addView(getActionKey(BK));
        ll4.addView(getActionKey(DONE));

        return ll;
    }

    /**
     * Load number keyboard
     */
    private LinearLayout getNumberView() {
        LinearLayout ll = createRootLayout();
        LinearLayout ll1 = createRowLayout();
        LinearLayout ll2 = createRowLayout();
        LinearLayout ll3 = createRowLayout();
        LinearLayout ll4 = createRowLayout();
        ll.addView(ll1);
        ll.addView(ll2);
        ll.addView(ll3);
        ll.addView(ll4);

        // Each build of this view draws a fresh random order, so digit positions differ between
        // builds.
        String[] keys = shuffleArray(KEY_NUMBER); // Always shuffle for safety
        mNumberBtns = new Button[keys.length];
        int i = 0;
        for (; i < 3; i++) {
            mNumberBtns[i] = getValueKey(keys[i]);
            ll1.addView(mNumberBtns[i]);
        }
        for (; i < 6; i++) {
            mNumberBtns[i] = getValueKey(keys[i]);
            ll2.addView(mNumberBtns[i]);
        }
        for (; i < 9; i++) {
            mNumberBtns[i] = getValueKey(keys[i]);
            ll3.addView(mNumberBtns[i]);
        }

        ll4.addView(getActionKey(AC));
        ll4.addView(getActionKey(SS));
        // The tenth digit sits alone among the action keys in the bottom row, with weight 2.
        mNumberBtns[i] = getValueKey(keys[i], 2);
        ll4.addView(mNumberBtns[i]);
        ll4.addView(getActionKey(BK));
        ll4.addView(getActionKey(DONE));

        return ll;
    }

    /**
     * Shuffles a copy, so KEY_NUMBER keeps its order; Collections.shuffle uses its default random
     * source.
     */
    private String[] shuffleArray(String[] keys) {
        ArrayList<String> keyList = new ArrayList<>();
        Collections.addAll(keyList, keys);
        Collections.shuffle(keyList);
        return keyList.toArray(new String[0]);
    }

    /**
     * A vertical stack of rows with the key margin on every side.
     */
    private LinearLayout createRootLayout() {
        LinearLayout ll = new LinearLayout(mActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int space = mActivity.getResources().getDimensionPixelSize(R.dimen.tacsdk_keyboard_key_margin);
        lp.setMargins(space, space, space, space);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(lp);
        return ll;
    }

    private LinearLayout createRowLayout() {
        LinearLayout ll = new LinearLayout(mActivity);
        //Matrix layout, lining up
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(lp);
        return ll;
    }

    private Button getValueKey(String value) {
        return getValueKey(value, 1);
    }

    /**
     * The tag is the inserted string; setAllCaps(false) keeps the label's case equal to the tag,
     * which the shift toggle relies on.
     */
    private Button getValueKey(String value, int weight) {
        Button valueBtn = getKeyButton(value, weight);
        valueBtn.setTag(value);
        valueBtn.setAllCaps(false);
        valueBtn.setOnClickListener(mOnKeyClickListener);
        return valueBtn;
    }

    private Button getActionKey(int which) {
        return getActionKey(which, 1);
    }

    /**
     * The tag is the Integer action code, and only backspace also gets the clear-all long press.
     */
    private Button getActionKey(int which, int weight) {
        Button actionBtn = getKeyButton(KEY_ACTION[which], weight);
        actionBtn.setTag(which);
        actionBtn.setOnClickListener(mOnActionClickListener);
        if (which == BK) {
            actionBtn.setOnLongClickListener(mOnBackLongClickListener);
        }

        return actionBtn;
    }

    /**
     * A width of 0 with a weight makes the row share its width by weight; the height is one
     * fourteenth of the screen height, for example 137 px at 1920.
     */
    private Button getKeyButton(String text, int weight) {
        Button btn = new Button(mActivity);
        int height = getScreenHeight() / 14;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, height);
        lp.weight = weight;
        int space = mActivity.getResources().getDimensionPixelSize(R.dimen.tacsdk_keyboard_key_margin);
        lp.setMargins(space, space, space, space);
        btn.setText(text);
        btn.setTextSize(mTextSize);
        btn.setTextColor(Color.BLACK);
        btn.setPadding(0, 0, 0, 0);
        btn.setBackgroundResource(R.drawable.tacsdk_keycode_bg);
        btn.setLayoutParams(lp);
        return btn;
    }

    private Button getKeyButton(String text) {
        return getKeyButton(text, 1);
    }

    private int dp2px(int dp) {
        return (int) (dp * mMetrics.density);
    }

    private int getScreenHeight() {
        return mMetrics.heightPixels;
    }

    private int getScreenWidth() {
        return mMetrics.widthPixels;
    }

    /**
     * @return diagonal screen size in inches
     */
    private double getScreenSize() {
        // The pixel diagonal over 160 times density gives inches, since density scales from 160
        // dpi; for example, sqrt(1080^2 + 1920^2) ≈ 2203 over 480 is about 4.6.
        double x = Math.pow(getScreenWidth(), 2);
        double y = Math.pow(getScreenHeight(), 2);
        return Math.sqrt(x + y) / (160 * mMetrics.density);
    }

    /**
     * Stops the system keyboard both window-wide and for this field on focus. Below API 21,
     * setShowSoftInputOnFocus is looked up by reflection, and any failure is only printed, leaving
     * the field's default.
     */
    private void initEditText() {
        mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (Build.VERSION.SDK_INT >= 21) {
            mEditText.setShowSoftInputOnFocus(false);
        } else {
            // Disable the system keyboard via reflection on older platforms
            try {
                final Method method = mEditText.getClass().getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEditText, false);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The activity's content frame, which is the view scrolled to keep the field above the popup.
     */
    private View getContentView() {
        return mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Returns the real text, not what the field shows, which may be masked.
     */
    public String getText() {
        return realContent.toString();
    }

    /**
     * Replays each character through insertValue so masking, cursor moves and maxLength apply, and
     * characters past the limit are dropped. In masked mode this also starts the 500 ms mask
     * timer.
     */
    public void setText(String text) {
        realContent.clear();
        mFakeContent = "";
        mEditText.getText().clear();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++) {
                insertValue(text.substring(i, i + 1));
            }
        }
    }

    /**
     * Resets all three text holders without touching the popup or the mask timer.
     */
    public void clearText() {
        realContent.clear();
        mFakeContent = "";
        mEditText.getText().clear();
    }

    private void setForLogin(boolean isForLogin) {
        this.isForLogin = isForLogin;
    }

    /**
     * Switching to masked shows mFakeContent as it stands, which may still end in MASK[1] until
     * the timer runs.
     */
    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
        dumpEditTextCursor("setVisible.start");
        if (this.isVisible) {
            // A pending mask update from the last masked key would cover the real text again.
            mHandler.removeCallbacks(mAdjustHint);
            mEditText.setTextKeepState(realContent.toString());
        } else {
            mEditText.setTextKeepState(mFakeContent);
        }
        dumpEditTextCursor("setVisible.end");
    }

    /**
     * Unknown values and the type already shown are ignored.
     */
    public void setKeyboardType(int keyboardType) {
        if (keyboardType == KEYBOARD_TYPE_ALPHABET || keyboardType == KEYBOARD_TYPE_NUMBER || keyboardType == KEYBOARD_TYPE_SYMBOL) {
            if (mActiveKeyboard != keyboardType) {
                if (keyboardType == KEYBOARD_TYPE_ALPHABET) {
                    toAlphabetKeyboard();
                } else if (keyboardType == KEYBOARD_TYPE_NUMBER) {
                    toNumberKeyboard();
                } else if (keyboardType == KEYBOARD_TYPE_SYMBOL) {
                    toSymbolKeyboard();
                }
            }
        }
    }

    /**
     * Has an empty body, so the checkpoint calls throughout the class have no effect.
     */
    private void dumpEditTextCursor(String functionName) {
    }
}
