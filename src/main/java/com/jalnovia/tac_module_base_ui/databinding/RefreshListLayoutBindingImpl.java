/*
 * Binds a ListVm and a RecyclerView adapter to the refresh list layout and tracks pending work in
 * a bit mask of dirty flags. Setters and observable callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the mask, reads only the view-model fields whose bits are
 * set, re-registers observers for them and pushes the results to the views. Bits 0x1 to 0x10 stand
 * for finishLoadmore, empty, data, finishRefresh and noDataLabel, 0x20 for the adapter, 0x40 for
 * the view model and 0x80 for a full invalidation. Every read and write of the mask is
 * synchronized on the binding.
 */
package com.jalnovia.tac_module_base_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnovia.tac_module_base_ui.BR;

public class RefreshListLayoutBindingImpl extends RefreshListLayoutBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views that are mapped by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RefreshListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of five holds the root at index 0 and the four child views at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RefreshListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the local field count, matching registration ids 0 to 4 in
        // executeBindings. Indices 1 to 4 become refreshLayout, rcv, noDataImg and noData in that
        // order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noData.setTag(null);
        this.noDataImg.setTag(null);
        this.rcv.setTag(null);
        this.refreshLayout.setTag(null);
        // Links the root view to this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first pass right away, so the views get default values even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough, because every mask tested in executeBindings
                // includes 0x80 and so every block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows the variable does not belong to this
        // layout. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalnovia.tac_module_base_ui.base.vm.ListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x20 matches only the 0xa0 adapter check, so a new adapter does not re-read any
            // view-model field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalnovia.tac_module_base_ui.base.vm.ListVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in every view-model mask (0xc0 up to 0xdf), so a new view model
            // re-reads and re-registers all of its fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable. Returning true
        // tells the base class the binding must be executed again.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFinishLoadmore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelData((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelFinishRefresh((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNoDataLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFinishLoadmore(androidx.databinding.ObservableBoolean ViewModelFinishLoadmore, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit, which is how ObservableBoolean
        // and ObservableField report a set call. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField ViewModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinishRefresh(androidx.databinding.ObservableBoolean ViewModelFinishRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelNoDataLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFinishLoadmoreGet = false;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.jalnovia.tac_module_base_ui.base.vm.ListVm viewModel = mViewModel;
        java.lang.String viewModelNoDataLabelGet = null;
        java.lang.Object viewModelDataGet = null;
        int viewModelEmptyViewVISIBLEViewModelEmptyViewGONE = 0;
        int viewModelEmptyViewGONEViewModelEmptyViewVISIBLE = 0;
        boolean viewModelFinishRefreshGet = false;
        boolean viewModelEnableRefresh = false;
        boolean viewModelEmptyGet = false;
        boolean viewModelEnableLoadMore = false;
        androidx.databinding.ObservableBoolean viewModelFinishLoadmore = null;
        androidx.databinding.ObservableBoolean viewModelEmpty = null;
        androidx.databinding.ObservableField viewModelData = null;
        androidx.databinding.ObservableBoolean viewModelFinishRefresh = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoDataLabel = null;

        // 0xdf is every bit except 0x20, so an adapter-only change skips all view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // enableRefresh and enableLoadMore are plain fields, not observables, so they are
            // re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableRefresh
                        viewModelEnableRefresh = viewModel.enableRefresh;
                        // read viewModel.enableLoadMore
                        viewModelEnableLoadMore = viewModel.enableLoadMore;
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.finishLoadmore
                        viewModelFinishLoadmore = viewModel.finishLoadmore;
                    }
                    // Registration runs even with a null view model and passes null, which drops
                    // any observer left on the previous view model's field.
                    updateRegistration(0, viewModelFinishLoadmore);


                    // With no view model or no field object, the value stays false.
                    if (viewModelFinishLoadmore != null) {
                        // read viewModel.finishLoadmore.get()
                        viewModelFinishLoadmoreGet = viewModelFinishLoadmore.get();
                    }
            }
            // Example: empty set to true raises 0x2, which matches 0xc2, so noData and noDataImg
            // become VISIBLE and rcv becomes GONE. False gives the opposite, and with no view
            // model the list shows and the empty views hide.
            if ((dirtyFlags & 0xc2L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.empty;
                    }
                    updateRegistration(1, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.empty.get()
                        viewModelEmptyGet = viewModelEmpty.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelEmptyGet) {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                    viewModelEmptyViewVISIBLEViewModelEmptyViewGONE = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.empty.get() ? View.GONE : View.VISIBLE
                    viewModelEmptyViewGONEViewModelEmptyViewVISIBLE = ((viewModelEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // data is handled as a plain Object and passed on to BindingUtils.setObject with no
            // type check here.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                    updateRegistration(2, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        viewModelDataGet = viewModelData.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.finishRefresh
                        viewModelFinishRefresh = viewModel.finishRefresh;
                    }
                    updateRegistration(3, viewModelFinishRefresh);


                    if (viewModelFinishRefresh != null) {
                        // read viewModel.finishRefresh.get()
                        viewModelFinishRefreshGet = viewModelFinishRefresh.get();
                    }
            }
            // A missing view model or label leaves the text value null.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.noDataLabel
                        viewModelNoDataLabel = viewModel.noDataLabel;
                    }
                    updateRegistration(4, viewModelNoDataLabel);


                    if (viewModelNoDataLabel != null) {
                        // read viewModel.noDataLabel.get()
                        viewModelNoDataLabelGet = viewModelNoDataLabel.get();
                    }
            }
        }
        // The text is pushed only when the label or the view model changed, and a null label is
        // passed through as null.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noData, viewModelNoDataLabelGet);
        }
        // The empty flag drives all three visibilities together, so the list and the empty views
        // are never shown at the same time.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.noData.setVisibility(viewModelEmptyViewVISIBLEViewModelEmptyViewGONE);
            this.noDataImg.setVisibility(viewModelEmptyViewVISIBLEViewModelEmptyViewGONE);
            this.rcv.setVisibility(viewModelEmptyViewGONEViewModelEmptyViewVISIBLE);
        }
        // 0xa0 fires for a new adapter or a full invalidation, independent of view-model bits.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.jalnovia.tac_module_base_ui.base.adapter.BindingUtils.setAdapter(this.rcv, adapter);
        }
        // Data is re-applied to rcv whenever the data field or the view model changes.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.jalnovia.tac_module_base_ui.base.adapter.BindingUtils.setObject(this.rcv, viewModelDataGet);
        }
        // The listener is reset with the view model itself, which may be null once the view model
        // has been cleared.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.jalnovia.tac_module_base_ui.base.adapter.BindingUtils.enableLoadMore(this.refreshLayout, viewModelEnableLoadMore);
            com.jalnovia.tac_module_base_ui.base.adapter.BindingUtils.enableRefresh(this.refreshLayout, viewModelEnableRefresh);
            com.jalnovia.tac_module_base_ui.base.adapter.BindingUtils.setRefreshAndLoadMoreListener(this.refreshLayout, viewModel);
        }
        // The current finishRefresh value is forwarded on each change; it defaults to false
        // without a view model.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.jalnovia.tac_module_base_ui.base.adapter.BindingUtils.finishRefresh(this.refreshLayout, viewModelFinishRefreshGet);
        }
        // Works the same way for load-more: finishLoadmore is forwarded on each change and
        // defaults to false.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.jalnovia.tac_module_base_ui.base.adapter.BindingUtils.finishLoadmore(this.refreshLayout, viewModelFinishLoadmoreGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
