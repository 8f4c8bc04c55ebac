/*
 * Pager adapter whose tabs come from tabInfos and whose pages come from fragments.
 * MaterialTypeCallback fills these two public lists together.
 */
package app.material;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemInfo;

public class MaterialPagerAdapter extends FragmentPagerAdapter {

    public List<ItemInfo> tabInfos;
    public List<Fragment> fragments;

    public MaterialPagerAdapter(FragmentManager fm,
            List<ItemInfo> tabInfos) {
        super(fm);
        this.tabInfos = tabInfos;
        fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return tabInfos.size();
    }

    /**
     * Entry i of fragments must match entry i of tabInfos, and fragments must hold at least
     * getCount entries or this lookup fails.
     */
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabInfos.get(position).name;
    }
}
