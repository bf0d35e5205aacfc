/*
 * Provides a base fragment that inflates a data-binding layout in onCreateView and keeps the
 * binding in an AutoClearedValue bound to this fragment. When the activity is created, it observes
 * the view model's toast and loading events with the view lifecycle owner. setTitle does not write
 * to the title bar; it routes the title into the view model's pageTitle.
 */
package com.jalnovia.tac_module_base_ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gov.valbenix.iam.tacsdk.base.vm.BaseViewModel;
import gov.valbenix.iam.tacsdk.utils.AutoClearedValue;
import gov.valbenix.iam.tacsdk.widget.MyDialog;

public abstract class KBaseFragment<VM extends BaseViewModel,VB extends ViewDataBinding> extends BaseFragment {
    protected VM mViewModel;
    protected AutoClearedValue<VB> mBinding;
    protected abstract int getLayoutId();
    protected abstract VM getViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached here because the fragment manager adds the returned root to
        // the container.
        VB binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        //不要通过 binding.setVariable(int variableId, @Nullable Object value) 方法设置ViewModel
        mBinding = new AutoClearedValue<VB>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = getViewModel();
        if (mViewModel != null) {
            // Using the view lifecycle owner removes these observers when the view is destroyed,
            // so a recreated view does not stack duplicate toasts or dialogs.
            mViewModel.showToast.observe(getViewLifecycleOwner(), message -> {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            });
            mViewModel.showLoading.observe(getViewLifecycleOwner(), showLoading -> {
                if (showLoading) {
                    MyDialog.showProgress(getActivity(), "正在加载…");
                } else {
                    MyDialog.dismissProgress();
                }
            });
        }
    }

    @Override
    protected void setTitle(String title) {
        // onValueBind runs before onActivityCreated, so the view model may not be assigned yet.
        if (mViewModel == null) {
            mViewModel = getViewModel();
        }
        if (mViewModel != null) {
            // Only pageTitle changes here; this class registers no observer for it.
            mViewModel.pageTitle.setValue(title);
        }
    }

}
