/*
 * Fills the profile layout's six text views from the account of a NaturalUser. setUser or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads
 * user.getAccount() and six string getters on it, and writes them into the views. No observable is
 * registered, so the texts change only after setUser or invalidateAll, not when the account object
 * changes on its own.
 */
package com.wellarel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellarel.BR;
import com.wellarel.R;

import gov.valbenix.iam.tacsdk.rpc.msg.NaturalAccount;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;

public class FragmentMsaNatureProfileBindingImpl extends FragmentMsaNatureProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 11 hold the views whose ids are exposed by the base class. Slots 1 to 6 are
        // the text views found by tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_type, 7);
        sViewsWithIds.put(R.id.mobile_lay, 8);
        sViewsWithIds.put(R.id.auth_level_lay, 9);
        sViewsWithIds.put(R.id.change_pwd_lay, 10);
        sViewsWithIds.put(R.id.logout, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMsaNatureProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentMsaNatureProfileBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 local slots: nothing in this layout is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[7]
        );
        mboundView0 = (LinearLayout) bindings[0];
        // These tags were only needed to locate the bound views during mapBindings, so they are
        // cleared here.
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all six views, as null text if no user
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-invalidation bit. It and the user bit are both inside the 0x3
            // mask, so either one refreshes all six views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the user variable is accepted; any other id returns false.
        if (BR.user == variableId) {
            setUser((NaturalUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable NaturalUser User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 0 records that the user changed; it is ORed so a pending full invalidation is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its user property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are ever registered here, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setUser that arrives during
            // the update sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AccountCertName = null;
        java.lang.String AccountMobileSec = null;
        java.lang.String AccountCertSec = null;
        NaturalUser user = mUser;
        NaturalAccount Account = null;
        java.lang.String AccountAuthLevel = null;
        java.lang.String AccountLoginNoSec = null;
        java.lang.String AccountNameSec = null;

        // 0x3 covers both bits. For example, after setUser alone the flags are 0x1, and 0x1 & 0x3
        // = 0x1, so all the reads run.
        if ((dirtyFlags & 0x3L) != 0) {

            if (user != null) {
                // read user.account
                Account = user.getAccount();
            }

            // With a null user or no account, every string stays null, and all six views are set
            // to null text, which clears what an earlier user showed.
            if (Account != null) {
                // read user.account.certSec
                AccountCertSec = Account.getCertSec();
                // read user.account.certName
                AccountCertName = Account.getCertName();
                // read user.account.mobileSec
                AccountMobileSec = Account.getMobileSec();
                // read user.account.nameSec
                AccountNameSec = Account.getNameSec();
                // read user.account.authLevel
                AccountAuthLevel = Account.getAuthLevel();
                // read user.account.loginNoSec
                AccountLoginNoSec = Account.getLoginNoSec();
            }
        }
        // Every view depends only on the one user variable, so any dirty bit rewrites all six
        // texts together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, AccountLoginNoSec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, AccountNameSec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, AccountCertName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, AccountCertSec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, AccountMobileSec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, AccountAuthLevel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
