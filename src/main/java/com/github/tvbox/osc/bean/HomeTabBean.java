package com.github.tvbox.osc.bean;

/**
 * One home screen tab; HomeTabs stores lists of these in Hawk.
 */
public class HomeTabBean {
    public String tabName;
    public String tabId;
    public int tabIndex;
    public int drawableId;
    public boolean visible;
}
