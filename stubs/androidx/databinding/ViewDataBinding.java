// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-runtime): the
// base of the generated-style *Binding classes. It finds the bound views by tag or id, watches the
// observables the bindings register, and runs executeBindings on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    /** No layout here includes another, so no binding fills one of these (sIncludes is null). */
    protected static class IncludedLayouts {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executePendingBindings on the main thread, once for any number of requests. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mMainHandler.post(mRebindRunnable);
    }

    /**
     * The runtime tags the root so its binding can be found from the view. Nothing in this app
     * looks a binding up from a view, so the stand-in keeps no such link.
     */
    protected void setRootTag(View view) {
    }

    /**
     * Watches observable in slot localFieldId instead of what the slot watched before (nothing if
     * null). A change of it calls onFieldChange and, if that returns true, requests a rebind.
     */
    protected void updateRegistration(int localFieldId, Observable observable) {
        FieldListener old = mLocalFieldObservers[localFieldId];
        if (old != null) {
            if (old.target == observable) {
                return;
            }
            old.target.removeOnPropertyChangedCallback(old);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable != null) {
            FieldListener listener = new FieldListener(localFieldId, observable);
            mLocalFieldObservers[localFieldId] = listener;
            observable.addOnPropertyChangedCallback(listener);
        }
    }

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /**
     * Walks root and its descendants and puts each view at its index in the returned array: the
     * root tagged "layout/<layout>_0" at 0, a view tagged "binding_<n>" at n, and an untagged view
     * whose id viewsWithIds holds at that index.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }
}
