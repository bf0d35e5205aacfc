// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-runtime): the
// component interface the compiler writes for an app. This app has no instance binding adapters,
// so it has no members and the default component is null.
package androidx.databinding;

public interface DataBindingComponent {
}
