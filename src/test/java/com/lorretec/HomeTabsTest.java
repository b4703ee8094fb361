/*
 * Drives HomeActivity and HomeTabs together. Saving a reordered list with a hidden tab must redraw
 * the home row at once and reload with the drawables restored. Saving an empty list must change
 * nothing.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.bean.HomeTabBean;
import com.orhanobut.hawk.Hawk;
import com.quange.yingcang.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    static List<String> shownTabs(HomeActivity home) {
        ViewGroup content = home.findViewById(android.R.id.content);
        // Child 0 of content is HomeActivity's root; its child 1 is the tab bar, which follows the
        // line-name label at 0.
        LinearLayout tabBar = (LinearLayout) ((LinearLayout) content.getChildAt(0)).getChildAt(1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            names.add(((TextView) tabBar.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void homeShowsDefaultsThenSavedOrderWithoutHiddenTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With nothing saved, all nine default tabs show, with history first.
        assertEquals(List.of("历史", "直播", "搜索", "配置", "线路", "网盘", "收藏", "推送", "设置"), shownTabs(home));

        ArrayList<HomeTabBean> tabs = HomeTabs.loadTabs();
        // tabIndex 9 is past every other tab, so history moves to the end; hiding index 2 drops
        // that tab from the row.
        tabs.get(0).tabIndex = 9;
        tabs.get(2).visible = false;
        for (HomeTabBean tab : tabs) {
            tab.drawableId = 0;
        }
        // The next assertion takes no extra step, so saving alone triggers the redraw.
        HomeTabs.saveTabs(tabs);
        assertEquals(List.of("直播", "配置", "线路", "网盘", "收藏", "推送", "设置", "历史"), shownTabs(home));

        ArrayList<HomeTabBean> saved = HomeTabs.loadTabs();
        assertEquals("history", saved.get(8).tabId);
        assertFalse(saved.get(1).visible);
        // The drawables were saved as 0 yet come back set, so loading fills them in again: index 8
        // is history and index 3 is the line tab.
        assertEquals(R.drawable.icon_history, saved.get(8).drawableId);
        assertEquals(R.drawable.ic_change_line, saved.get(3).drawableId);
    }

    @Test
    public void savingEmptyListStoresNothingAndPostsNoEvent() {
        List<AppEvent> events = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe
            public void onEvent(AppEvent event) {
                events.add(event);
            }
        };
        EventHub.getDefault().register(listener);
        HomeTabs.saveTabs(new ArrayList<>());
        EventHub.getDefault().unregister(listener);
        assertNull(Hawk.get("home_tab_list"));
        assertEquals(0, events.size());
    }
}
