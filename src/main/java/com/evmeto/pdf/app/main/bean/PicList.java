/*
 * Parcelable picture record made of a path, name, URL, thumbnail and numeric id; its CREATOR is a
 * PicListCreator.
 */
package com.evmeto.pdf.app.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.main.parcel.PicListCreator;

public class PicList implements Parcelable {

    public String picPath;
    public String picName;
    public String picUrl;

    public String picThumb;

    /**
     * Reads the fields in the exact order writeToParcel writes them: picPath, picName, picUrl,
     * picThumb, id. Changing one order without the other mixes up the values.
     */
    public PicList(Parcel in, PicListCreator creator) {
        picPath = in.readString();
        picName = in.readString();
        picUrl = in.readString();
        picThumb = in.readString();
        id = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(picPath);
        dest.writeString(picName);
        dest.writeString(picUrl);
        dest.writeString(picThumb);
        dest.writeInt(id);

    }

    public PicList() {}

    @Override
    public int describeContents() {
        return 0;
    }

    public int id;

    public static final Creator<PicList> CREATOR = new PicListCreator();
}
