/*
 * Inflates a header layout into itself and gives access to a left button, a left back area and a
 * title text. The constructor sets the left button to trigger the hosting activity's back press by
 * default. Callers can replace that listener, hide or show the button, change the title text or
 * its gravity, and set the back area's visibility or listener.
 */
package com.test.jni.civilaviation_android.View.Nav;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.jni.civilaviation_android.R;

public class HeaderView extends LinearLayout {
    private LinearLayout mLeftBtn;
    private TextView mTitle;
    private LinearLayout mLeftBack;

    public HeaderView(Context context, AttributeSet attrs){
        super(context, attrs);
        // Inflation has to run before the findViewById calls below, because those look up children
        // attached to this view; attaching to this is what lets them be found.
        LayoutInflater.from(context).inflate(R.layout.view_header , this , true);
        mLeftBtn = findViewById(R.id.left_btn);
        mLeftBack = findViewById(R.id.left_c);
        mTitle = findViewById(R.id.title);

        setLeftBtnListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).onBackPressed();
            }
        });

        setRightBtnListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    public void hideLeftBtn(){
        // INVISIBLE keeps the button's layout space, so neighbouring views do not shift, and
        // disabling also blocks clicks while it is hidden.
        mLeftBtn.setVisibility(INVISIBLE);
        mLeftBtn.setEnabled(false);
    }

    public void showLeftBtn(){
        mLeftBtn.setVisibility(VISIBLE);
        mLeftBtn.setEnabled(true);
    }



    public void hideRightText(){

    }

    public void hideRightImage(){

    }

    public void setTitle(int resid){
        mTitle.setText(resid);
    }

    public void setTitle(String title){
        mTitle.setText(title);
    }

    public void setTitleCenter(){
        mTitle.setGravity(Gravity.CENTER);
    }

    public void setTitleLeft(){
        mTitle.setGravity(Gravity.LEFT);
    }

    public void setRightImage(int icon){

    }

    public void setLeftBack(int visibility){
        // Expects one of the View visibility constants, VISIBLE, INVISIBLE or GONE.
        mLeftBack.setVisibility(visibility);
    }

    public void setLeftBtnListener(OnClickListener l) {
        // Replaces the default back-press listener set in the constructor.
        mLeftBtn.setOnClickListener(l);
    }

    public void setLeftBackListener(OnClickListener l) {
        mLeftBack.setOnClickListener(l);
    }

    public void setRightBtnListener(OnClickListener l) {

    }
}
