/*
 * Locates the views of the face forget-password layout once and then has nothing to update.
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.wellarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.wellarel.R;

/**
 * Looks up the face preview and next-step views of fragment_nature_forget_pwd_by_face_frg. It has
 * no variables: slot 0 is the root, slots 1 and 2 the views found by id.
 */
public class FragmentNatureForgetPwdByFaceFrgBindingImpl extends FragmentNatureForgetPwdByFaceFrgBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_face_preview, 1);
        sViewsWithIds.put(R.id.tacsdk_next_step, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNatureForgetPwdByFaceFrgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses a 3-slot array with no includes: the root in slot 0 and the two looked-up views in
        // slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentNatureForgetPwdByFaceFrgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is accepted; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
