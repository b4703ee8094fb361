/*
 * Goes from a click on the home screen's line tab to choosing a row in the line dialog. It checks
 * the rows built from the built-in lines plus saved history, the row marked as current, and where
 * the choice is recorded.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.tvbox.osc.bean.MoreSourceBean;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.quange.yingcang.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SourceSelectorTest {
    private static JSONObject builtIn(int index) throws Exception {
        // Reads the entry at index in the urls array of the built-in config JSON.
        return new JSONObject(qgcfg.qg()).getJSONArray("urls").getJSONObject(index);
    }

    private static MoreSourceBean bean(String name, String url) {
        MoreSourceBean bean = new MoreSourceBean();
        bean.setSourceName(name);
        bean.setSourceUrl(url);
        return bean;
    }

    @Test
    public void lineTabShowsLinesAndClickChoosesOne() throws Exception {
        // History holds one entry that repeats built-in 0's URL, one with an empty name and one
        // named Mine; api_url marks built-in 3 as current.
        Hawk.put("api_history_list", new ArrayList<>(List.of(bean("repeat", builtIn(0).getString("url")),
                bean("", "http://example.invalid/a.json"), bean("Mine", "http://example.invalid/b.json"))));
        Hawk.put("api_url", builtIn(3).getString("url"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getWindow().getDecorView().findViewWithTag("line").performClick();
        // Lets the posted work run so that the dialog is showing.
        ShadowLooper.idleMainLooper();

        SelectDialog<?> dialog = (SelectDialog<?>) ShadowDialog.getLatestDialog();
        assertEquals("选择线路", ((TextView) dialog.findViewById(androidx.media.R.id.title)).getText().toString());
        TvRecyclerView list = dialog.findViewById(R.id.list);
        SelectAdapter<?> adapter = (SelectAdapter<?>) list.getAdapter();
        // The two new history URLs come last, at 14 and 15, with the unnamed one under a generated
        // name; selectedIndex 3 matches api_url.
        assertEquals(16, adapter.items.size());
        assertEquals("自定义配置地址2", ((MoreSourceBean) adapter.items.get(14)).getSourceName());
        assertEquals("Mine", ((MoreSourceBean) adapter.items.get(15)).getSourceName());
        assertEquals(3, adapter.selectedIndex);

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Measuring and laying out the list creates the row views that
        // findViewHolderForAdapterPosition needs.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(dialog.isShowing());
        ViewGroup content = home.findViewById(android.R.id.content);
        TextView lineName = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(builtIn(1).getString("name"), lineName.getText().toString());
        String url = builtIn(1).getString("url");
        assertEquals(url, Hawk.get("api_url"));
        // The choice closes the dialog and shows built-in 1's name on the home label. It also
        // saves that line's URL both in Hawk and in SharedPreferences.
        assertEquals(url, home.getSharedPreferences("", Context.MODE_PRIVATE).getString("api_url", null));
    }
}
