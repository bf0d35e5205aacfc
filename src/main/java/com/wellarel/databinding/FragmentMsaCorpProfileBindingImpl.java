/*
 * Binds a CorpUser's account strings into four text views of a corporate profile layout. The
 * constructor maps the view tree into a nine-slot array, passes the four views that have ids to
 * the parent class, keeps the root and four text views for itself, and marks a full refresh.
 * setUser sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the object lock, reads the account's four strings and writes them when either bit is
 * set. No observable fields are tracked, so changes inside a CorpUser already set appear only
 * after setUser or invalidateAll runs again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellarel.BR;
import com.wellarel.R;

import gov.valbenix.iam.tacsdk.rpc.msg.CorpAccount;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;

public class FragmentMsaCorpProfileBindingImpl extends FragmentMsaCorpProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot in the bindings array, at indices 5 to 8.
        // Slots 0 to 4 have no id here and are found by mapBindings through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_type, 5);
        sViewsWithIds.put(R.id.mobile_lay, 6);
        sViewsWithIds.put(R.id.change_pwd_lay, 7);
        sViewsWithIds.put(R.id.logout, 8);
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

    public FragmentMsaCorpProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array: five views found by tag (0 to 4) plus the four ids
        // registered above (5 to 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMsaCorpProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing here is observed, which is why onFieldChange
        // returns false. Slots 7, 8, 6 and 5 hand change_pwd_lay, logout, mobile_lay and user_type
        // to the parent constructor in that order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag drops the binding marker from the view once its slot has been
        // resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, which fills the four text views, writing nulls while no user
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x2 full-refresh bit. Because executeBindings tests
                // the mask 0x3, this bit alone rewrites all four texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the user variable is accepted. Any other id returns false and changes nothing.
        if (BR.user == variableId) {
            setUser((CorpUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: executeBindings then skips the getters and writes null to all four text
     * views. The flag is set under the same lock that executeBindings uses to read and clear it,
     * and listeners for BR.user are notified before the rebind is requested.
     */
    public void setUser(@Nullable CorpUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one lock means a bit set while this pass runs stays
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String legalNameSec = null;
        java.lang.String legalCertNoSec = null;
        java.lang.String legalMobileSec = null;
        java.lang.String loginNoSec = null;
        CorpAccount account = null;
        CorpUser user = mUser;
        // Example: after setUser(u) the flags are 0x1, and 0x1 & 0x3 is nonzero, so u.getAccount()
        // and its four getters are read. A null user or account leaves all four strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.account
                    account = user.getAccount();
                }


                if (account != null) {
                    // read CorpAccount.legalCertNoSec
                    legalCertNoSec = account.getLegalCertNoSec();
                    // read CorpAccount.legalMobileSec
                    legalMobileSec = account.getLegalMobileSec();
                    // read CorpAccount.loginNoSec
                    loginNoSec = account.getLoginNoSec();
                    // read CorpAccount.legalNameSec
                    legalNameSec = account.getLegalNameSec();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View 1 shows loginNoSec, view 2 legalNameSec, view 3 legalCertNoSec and view 4
            // legalMobileSec.
            TextViewBindingAdapter.setText(this.mboundView1, loginNoSec);
            TextViewBindingAdapter.setText(this.mboundView2, legalNameSec);
            TextViewBindingAdapter.setText(this.mboundView3, legalCertNoSec);
            TextViewBindingAdapter.setText(this.mboundView4, legalMobileSec);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
