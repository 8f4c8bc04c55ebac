// Stand-in for the androidx data-binding runtime, which is not served; written from this app's generated binding code.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Base of the generated bindings. Setters and observed fields call requestRebind, which posts one
 * pass of executeBindings to the thread that built the binding (the main thread); an included
 * binding hands its rebinds to the binding that contains it.
 */
public abstract class ViewDataBinding extends BaseObservable {
    public final DataBindingComponent mBindingComponent;
    public final View mRoot;
    public WeakListener[] mLocalFieldObservers;
    public ViewDataBinding mContainingBinding;
    public boolean mPendingRebind;
    public boolean mIsExecutingPendingBindings;
    public final Handler mUIThreadHandler;
    public final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        Looper looper = Looper.myLooper();
        mUIThreadHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** The form the abstract binding classes call, with the component passed as an Object. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Asks for one pass of executeBindings soon, on the binding's thread. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    public void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of an included binding, from its containing binding's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Observes observable as local field localFieldId, in place of what that field observed before.
     * Returns true when the observed object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            return listener != null && listener.unregister();
        }
        if (listener == null) {
            listener = new WeakListener(this, localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
        } else if (listener.mTarget == observable) {
            return false;
        }
        listener.setTarget(observable);
        return true;
    }

    public void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Walks the inflated views of a binding layout and puts each view that the binding keeps at its
     * slot: the root by its tag "layout/<name>_<n>", a bound view by its tag "binding_<n>", a view
     * with an id by viewsWithIds. An included binding layout declared in includes, found among the
     * children of the view at that slot by its root tag "layout/<included>_0", is bound itself and
     * its binding put at its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        boolean layoutRoot = tag != null && tag.startsWith("layout/");
        if (layoutRoot && !isRoot) {
            // The root of another binding layout: its views belong to that layout's binding.
            return;
        }
        int index = -1;
        if (layoutRoot) {
            index = slotOf(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = slotOf(tag, "binding_".length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!bindInclude(bindingComponent, child, bindings, includes, index)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    public static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        if (includes == null || parentIndex < 0 || parentIndex >= includes.layouts.length
                || includes.layouts[parentIndex] == null || !(child.getTag() instanceof String)) {
            return false;
        }
        String tag = (String) child.getTag();
        if (!tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return false;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        String[] layouts = includes.layouts[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            if (name.equals(layouts[k])) {
                int index = includes.indexes[parentIndex][k];
                if (bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                }
                return true;
            }
        }
        return false;
    }

    public static int slotOf(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The included binding layouts of a binding layout, by the slot of the view that holds them. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Watches one observed local field for its binding, which it holds weakly. */
    public static class WeakListener extends Observable.OnPropertyChangedCallback {
        public final WeakReference<ViewDataBinding> mBinding;
        public final int mLocalFieldId;
        public Observable mTarget;

        public WeakListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        public void setTarget(Observable target) {
            unregister();
            mTarget = target;
            if (target != null) {
                target.addOnPropertyChangedCallback(this);
            }
        }

        /** Stops watching; returns true when something was watched. */
        public boolean unregister() {
            Observable target = mTarget;
            mTarget = null;
            if (target == null) {
                return false;
            }
            target.removeOnPropertyChangedCallback(this);
            return true;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
            } else if (sender == mTarget) {
                binding.handleFieldChange(mLocalFieldId, sender, propertyId);
            }
        }
    }
}
