/*
 * Pager adapter that serves fragments from a caller-supplied list by position. The count and the
 * items are read from that list on each call, so it must be non-null and positions must stay
 * within 0 to size minus 1.
 */
package app.file.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * Stored as given and not copied; changes to the caller's list show up in later getCount and
     * getItem calls.
     */
    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * 复写数量方法，获取当前数据数量
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 复写方法，获取到当前指定位置条目
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
