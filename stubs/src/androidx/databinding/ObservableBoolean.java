// Stand-in for the androidx data-binding runtime, which is not served; written from this app's generated binding code.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    public boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
