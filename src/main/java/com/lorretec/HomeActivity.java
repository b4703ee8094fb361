/*
 * Builds the home screen in code: a line-name label above a row of tab views rebuilt from
 * HomeTabs.loadTabs. After the first build the activity subscribes to EventHub. Event 18 rebuilds
 * the row and event 8 puts the chosen line's name in the label, until onDestroy unsubscribes.
 */
package com.lorretec;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.bean.HomeTabBean;

import org.greenrobot.eventbus.Subscribe;

/**
 * The home screen: the visible tabs in their order, and the name of the chosen line. The "line"
 * tab opens the line dialog.
 */
public class HomeActivity extends Activity {
    private LinearLayout tabBar;
    private TextView lineName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        lineName = new TextView(this);
        tabBar = new LinearLayout(this);
        root.addView(lineName);
        root.addView(tabBar);
        setContentView(root);
        showTabs();
        EventHub.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventHub.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showTabs() {
        // Cleared first so that a rebuild on event 18 replaces the tabs rather than appending a
        // second set.
        tabBar.removeAllViews();
        for (HomeTabBean tab : HomeTabs.loadTabs()) {
            if (!tab.visible) {
                continue;
            }
            TextView view = new TextView(this);
            view.setText(tab.tabName);
            // Each tab view is tagged with its tabId, so a tab can be found with findViewWithTag,
            // as the line tab is by "line".
            view.setTag(tab.tabId);
            view.setCompoundDrawablesWithIntrinsicBounds(0, tab.drawableId, 0, 0);
            view.setPadding(16, 16, 16, 16);
            if ("line".equals(tab.tabId)) {
                view.setOnClickListener(v -> new SourceSelector(this).fetchSources(() -> VoidResult.INSTANCE));
            }
            tabBar.addView(view);
        }
    }

    @Subscribe
    public void onEvent(AppEvent event) {
        if (event.type == 18) {
            showTabs();
        } else if (event.type == 8) {
            // The cast needs obj to be a String, the line's name, whenever an event of type 8 is
            // posted.
            lineName.setText((String) event.obj);
        }
    }
}
