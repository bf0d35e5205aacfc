// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-runtime): what a
// module's generated-style mapper implements. collectDependencies names the mappers of the modules
// it builds on, which MergedDataBinderMapper then asks as well.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** Returns null when layoutId is not one of this mapper's layouts. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Returns 0 when the tag is not one of this mapper's layouts. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
