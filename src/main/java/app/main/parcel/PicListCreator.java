/*
 * Parcelable creator that rebuilds PicList objects through the PicList(Parcel, ...) constructor
 * and allocates PicList arrays of the requested length.
 */
package app.main.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmeto.pdf.app.main.bean.PicList;

public final class PicListCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PicList(parcel, null);
    }

    @Override
    public Object[] newArray(int i) {
        return new PicList[i];
    }
}
