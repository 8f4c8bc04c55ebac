package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab and page fragments: inflates getLayoutId() as a data-binding layout into
 * dataBinding, then calls initView().
 */
public abstract class BaseFragment extends Fragment {
    public ViewDataBinding dataBinding;
    /**
     * The host's context and the host activity, both set before initView() runs.
     */
    public Context context;
    public Activity activity;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();
        return dataBinding.getRoot();
    }
}
