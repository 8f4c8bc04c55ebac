/*
 * Defines the three main tabs. Each constant holds a position, a label string, a text-color
 * selector, an icon drawable and a fragment instance. MainActivity adds one tab per constant in
 * declaration order. The fields are public and have setters, so a change made through any
 * reference is seen by every user of that constant.
 */
package com.evmeto.pdf.app.main.entry;

import com.xunda.pdf.tool.R;

import app.base.BaseFragment;
import app.filelist.FileFragment;
import app.filelist.HomeFragment;
import app.filelist.MeFragment;

public enum MainTab {

    /**
     * The fragments are created once, when the enum class is initialized, and each constant keeps
     * the same instance for the life of the process unless setFragment replaces it.
     */
    RECORD(0, R.string.act_main_tab_first, R.color.selector_main_tab_tx,
            R.drawable.animated_microphone_selector, new HomeFragment()),

    FILE(1, R.string.act_main_tab_file, R.color.selector_main_tab_tx,
            R.drawable.animated_file_selector, new FileFragment()),

    ME(2, R.string.act_main_tab_me, R.color.selector_main_tab_tx,
            R.drawable.animated_me_selector, new MeFragment());

    /**
     * Set to 0, 1 and 2 to match declaration order, but MainActivity adds tabs by iterating
     * values(), not by reading idx.
     */
    public int idx;
    public int resName;
    public int resNameColor;
    public int resIcon;

    public BaseFragment fragment;

    MainTab(int idx, int resName, int resNameColor, int resIcon, BaseFragment fragment) {
        this.idx = idx;
        this.resName = resName;
        this.resNameColor = resNameColor;
        this.resIcon = resIcon;
        this.fragment = fragment;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    public int getResNameColor() {
        return resNameColor;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public void setResNameColor(int resNameColor) {
        this.resNameColor = resNameColor;
    }

}
