/*
 * Extends androidx's FragmentTabHost so the selected tab's tag is saved with the view and selected
 * again on restore. The tag travels in SavedState, written after the parent's state in the parcel.
 */
package com.evmeto.pdf.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import app.ui.widget.SavedStateCreator;

/**
 * The main screen's tab host: androidx's FragmentTabHost, keeping the current tab in its own
 * saved state (whose CREATOR is SavedStateCreator).
 */
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.curTab = getCurrentTabTag();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state made by onSaveInstanceState above. The parent's state is
        // restored before the tab is chosen by its tag.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setCurrentTabByTag(saved.curTab);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        public String curTab;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Reads curTab after the parent's fields, the same order writeToParcel writes it.
            curTab = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(curTab);
        }
    }
}
