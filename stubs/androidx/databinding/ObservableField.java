// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-runtime): a
// value holder that notifies its callbacks (property id 0) when set to another value.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /** Like the runtime, compares references: an equal but distinct value still notifies. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
