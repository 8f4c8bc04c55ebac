/*
 * Rebuilds FragmentTabHost.SavedState objects from a parcel, passing null as the constructor's
 * second argument. newArray returns an array of the requested size with every slot null.
 */
package app.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmeto.pdf.ui.FragmentTabHost;

/** 所有Parcelable对象都要有一个CREATOR，没有CREATOR，Android系统就不知道如何构建出想要的对象及其数组 */
public final class SavedStateCreator implements Parcelable.Creator<FragmentTabHost.SavedState> {
    @Override
    public FragmentTabHost.SavedState createFromParcel(Parcel in) {
        return new FragmentTabHost.SavedState(in, null);
    }

    @Override
    public FragmentTabHost.SavedState[] newArray(int size) {
        return new FragmentTabHost.SavedState[size];
    }
}
