/*
 * Builds, restores and saves the home screen's tab list. Three tables share the same ids: tabIds
 * and tabNames are parallel by position, and tabIcons maps each id to its drawable. Saved tabs are
 * read from and written to Hawk under "home_tab_list". loadTabs falls back to the defaults when
 * nothing is saved. saveTabs orders by tabIndex before storing and then posts AppEvent(18).
 */
package com.lorretec;

import com.github.tvbox.osc.bean.HomeTabBean;
import com.orhanobut.hawk.Hawk;
import com.quange.yingcang.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public final class HomeTabs {
    /**
     * Position i here must match position i in tabNames, and every id needs a tabIcons entry, or
     * building tabs fails.
     */
    public static final ArrayList<String> tabIds = new ArrayList<>(Arrays.asList("history", "live", "search", "config", "line", "drive", "collect", "push", "setting"));
    public static final ArrayList<String> tabNames = new ArrayList<>(Arrays.asList("历史", "直播", "搜索", "配置", "线路", "网盘", "收藏", "推送", "设置"));
    public static final HashMap<String, Integer> tabIcons = new HashMap<String, Integer>() {
        {
            put("history", R.drawable.icon_history);
            put("live", R.drawable.icon_live);
            put("search", R.drawable.icon_search);
            put("config", R.drawable.ic_store);
            put("line", R.drawable.ic_change_line);
            put("drive", R.drawable.hm_folder);
            put("collect", R.drawable.icon_collect);
            put("push", R.drawable.icon_push);
            put("setting", R.drawable.icon_setting_small);
        }
    };

    public static ArrayList<HomeTabBean> createDefaultTabs() {
        ArrayList<HomeTabBean> arrayList = new ArrayList<>();
        // The bound of 9 must equal the table sizes; a shorter table throws
        // IndexOutOfBoundsException, and extra entries are never shown.
        for (int i = 0; i < 9; i++) {
            HomeTabBean homeTabBean = new HomeTabBean();
            homeTabBean.tabName = tabNames.get(i);
            String str = tabIds.get(i);
            homeTabBean.tabId = str;
            homeTabBean.tabIndex = i;
            // tabIcons.get returns null for an id with no icon, and intValue then throws.
            homeTabBean.drawableId = tabIcons.get(str).intValue();
            homeTabBean.visible = true;
            arrayList.add(homeTabBean);
        }
        return arrayList;
    }

    public static ArrayList<HomeTabBean> loadTabs() {
        ArrayList<HomeTabBean> savedTabs = ListHelper.loadList("home_tab_list");
        // A null or empty saved list gives fresh defaults, all visible.
        if (ObjectUtil.isEmpty(savedTabs)) {
            return createDefaultTabs();
        }
        Iterator<HomeTabBean> it = savedTabs.iterator();
        while (it.hasNext()) {
            HomeTabBean next = it.next();
            // Icons are reassigned from the current table instead of kept from storage, so each
            // saved tabId must still be a key in tabIcons.
            next.drawableId = tabIcons.get(next.tabId).intValue();
        }
        return savedTabs;
    }

    public static void saveTabs(ArrayList<HomeTabBean> arrayList) {
        // Null or empty input stores nothing and posts no event.
        if (ObjectUtil.isEmpty(arrayList)) {
            return;
        }
        // order by tabIndex
        Collections.sort(arrayList, new Comparator<HomeTabBean>() {
            @Override
            public final int compare(HomeTabBean first, HomeTabBean second) {
                int firstIndex = first.tabIndex;
                int secondIndex = second.tabIndex;
                // The list is sorted in place, so the caller's list changes too. For example,
                // tabIndex 3 against 1 returns 1, which puts tab 1 first.
                return firstIndex > secondIndex ? 1 : firstIndex < secondIndex ? -1 : 0;
            }
        });
        Hawk.put("home_tab_list", arrayList);
        // Event 18 tells listeners the tab list changed.
        EventHub.getDefault().post(new AppEvent(18));
    }
}
