/*
 * Provides a base activity that inflates a data-binding layout, by default below a generated title
 * bar and divider, and connects a view model's loading, toast and title events to the screen.
 * onCreate builds the views first, then gets the view model from getViewModel, registers it as a
 * lifecycle observer, and observes its LiveData with the activity as owner. Subclasses supply the
 * layout id and the view model, and both are requested inside onCreate.
 */
package com.jalnovia.tac_module_base_ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.widget.TitlebarView;

import gov.valbenix.iam.tacsdk.base.vm.BaseViewModel;
import gov.valbenix.iam.tacsdk.widget.MyDialog;

public abstract class KBaseActivity<VM extends BaseViewModel, VB extends ViewDataBinding> extends BaseActivity {
    protected ITitleBar titleBar;
    protected VB mBinding;
    protected VM mViewModel;

    /**
     * Return true to make the layout the whole content view; no title bar is built, so titleBar
     * stays null and setTitle does nothing.
     */
    protected boolean getOverrideContentView(){
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getOverrideContentView()){
            mBinding = DataBindingUtil.setContentView(this,getLayoutId());
        }else {
            // By default, a vertical LinearLayout inside android.R.id.content holds the title bar,
            // the divider and then the page layout, in that order.
            FrameLayout rootContentView = this.findViewById(android.R.id.content);
            LinearLayout rootLayout = new LinearLayout(this);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootContentView.addView(rootLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The layout is not attached on inflation; it is added after initToolBar so that it
            // sits below the title bar.
            mBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), rootLayout, false);
            titleBar = initToolBar(rootLayout);
            // DataBindingUtil returns null for a layout without a data-binding root; then the
            // layout is inflated plainly and mBinding stays null.
            if (mBinding != null) {
                rootLayout.addView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // Inflating with a null root drops the layout's own root LayoutParams, so the
                // vertical LinearLayout's defaults apply: full width, wrap-content height.
                rootLayout.addView(getLayoutInflater().inflate(getLayoutId(), null));
            }
        }

        mViewModel = getViewModel();
        getLifecycle().addObserver(mViewModel);
        // Loading, toast and title events are observed with this activity as owner, so they stop
        // when it is destroyed.
        mViewModel.showLoading.observe(this, showLoading -> {
            if (showLoading) {
                MyDialog.showProgress(this, "正在加载…");
            } else {
                MyDialog.dismissProgress();
            }
        });
        mViewModel.showToast.observe(this, message -> {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
        mViewModel.pageTitle.observe(this, title -> {
            setTitle(title);
        });
    }

    protected abstract int getLayoutId();
    protected abstract VM getViewModel();

    /**
     * Builds a TitlebarView whose back click calls onBackPressed, then a one-line divider below
     * it, and returns the bar as the ITitleBar that setTitle writes to.
     */
    private ITitleBar initToolBar(LinearLayout root) {
        TitlebarView titleBar = new TitlebarView(this);
        titleBar.registerOnTitleBackClickListener(new TitlebarView.OnTitlebarBackClickListener() {
            @Override
            public void onTitlebarBackClick() {
                onBackPressed();
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(titleBar, layoutParams);
        TextView line = new TextView(this);
        line.setBackgroundColor(Color.parseColor("#FFE3E3E3"));
        line.setTextAppearance(this, R.style.cutline_h);
        // getDimension gives a float pixel size that the cast truncates.
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.tacsdk_div_line_height)));
        root.addView(line);
        return titleBar;
    }

    protected void setTitle(String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }
}
