/*
 * Lets the user pick a config source, a "line", from a dialog. fetchSources wraps the built-in
 * JSON from qgcfg.qg in an HttpResult and passes it to parseSourceList, which SourceCallback also
 * uses for network and cached results. parseSourceList turns "urls" into MoreSourceBean items and
 * appends history entries whose URL is not already listed. It marks the entry matching the saved
 * "api_url" and calls showDialog. On a click, SourceItemListener stores the choice, posts
 * AppEvent(8) and runs ItemSelectAction, which dismisses the dialog and calls the caller's
 * callback.
 */
package com.lorretec;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.github.tvbox.osc.bean.MoreSourceBean;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SourceSelector {
    /**
     * Read from Hawk once in the constructor; an empty list when nothing is stored.
     */
    public final List<MoreSourceBean> apiHistory;
    public final Context context;
    /**
     * Builds the dialog with the dialog_select layout on the first getDialog call; later calls
     * reuse that instance.
     */
    public final LazyValue dialogLazy;
    public final MoreSourceBean selectedStore;
    /**
     * Yields one shared SourceItemListener, whose onSelect is replaced on each showDialog.
     */
    public final LazyValue listenerLazy;
    public final List<MoreSourceBean> customStores;

    public SourceSelector(Context context) {
        this.context = context;
        LazyMode mode = LazyMode.NONE;
        final class DialogFactory extends LambdaBase<SelectDialog<MoreSourceBean>> implements Function0<SelectDialog<MoreSourceBean>> {
            public DialogFactory() {
                super(0);
            }

            @Override
            public final SelectDialog<MoreSourceBean> invoke() {
                SelectDialog<MoreSourceBean> dialog = new SelectDialog<>(SourceSelector.this.context);
                dialog.setContentView(com.quange.yingcang.R.layout.dialog_select);
                return dialog;
            }
        }
        dialogLazy = LazyFactory.create(mode, new DialogFactory());
        listenerLazy = LazyFactory.create(mode, SourceListenerInit.INSTANCE);
        List<MoreSourceBean> list = Hawk.get("api_history_list");
        if (list == null) {
            list = new ArrayList<>();
        }
        apiHistory = list;
        selectedStore = Hawk.get("custom_store_house_selected", null);
        List<MoreSourceBean> list2 = Hawk.get("custom_store_house");
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        customStores = list2;
    }

    /**
     * Builds the dialog subtitle. A null cacheInfo gives an empty text, and a cache time of -1
     * means permanent. Otherwise the remaining time is the record's local expire (now, when there
     * is no record) plus the cache time, minus now. It is shown only in days and hours, because
     * unitCount is 2. For example, 90,000,000 ms gives 1天 with 3,600,000 left over, then 1小时,
     * so "1天1小时". A positive remainder under one hour appends nothing.
     */
    public static final void updateCacheHint(SourceSelector selector, HttpRequest cacheInfo, boolean hasCacheInfo) {
        String str;
        if (cacheInfo != null) {
            if (cacheInfo.getCacheTime() == -1) {
                str = "线路缓存永久生效";
            } else {
                CacheStore cacheStore = CacheStore.Holder.INSTANCE;
                String cacheKey = cacheInfo.getCacheKey();
                CacheRecord cacheBean = cacheStore.get(cacheKey);
                Long localExpire = cacheBean != null ? cacheBean.getLocalExpire() : null;
                long now = System.currentTimeMillis();
                long expireAt = (localExpire != null ? localExpire : now) + cacheInfo.getCacheTime();
                String[] unitLabels = {"天", "小时", "分钟", "秒", "毫秒"};
                // Milliseconds per day, hour, minute, second and millisecond, parallel to
                // unitLabels.
                long[] dur = {86400000, 3600000, 60000, 1000, 1};
                long remaining = expireAt - now;

                int maxUnitCount = 2;
                int unitCount = Math.min(maxUnitCount, unitLabels.length);
                if (remaining != 0) {
                    StringBuilder builder = new StringBuilder();
                    if (remaining < 0) {
                        // An expiry in the past is shown with a leading minus and the absolute
                        // value.
                        builder.append("-");
                        remaining = -remaining;
                    }
                    for (int i = 0; i < unitCount; i++) {
                        long unitMillis = dur[i];
                        if (remaining >= unitMillis) {
                            long amount = remaining / unitMillis;
                            remaining -= unitMillis * amount;
                            builder.append(amount).append(unitLabels[i]);
                        }
                    }
                    str = builder.toString();
                } else {
                    // Exactly zero remaining prints "0" with the last label in range, here "0小时".
                    str = "0" + unitLabels[unitCount - 1];
                }
                str = StringConcat.of("线路缓存将于", str, "后更新");
            }
        } else {
            str = "";
        }
        Context context = selector.context;
        SpannableStringBuilder title;
        // Both branches style the title the same way; only the second line differs, with the cache
        // text when cache info is given and a fixed "current interface data" label otherwise.
        if (hasCacheInfo) {
            SpanUtils spanUtils = SpanUtils.with((TextView) selector.getDialog().findViewById(androidx.media.R.id.title));
            spanUtils.append("选择线路\n");
            spanUtils.append(str);
            spanUtils.setForegroundColor(Color.parseColor("#D81B60"));
            spanUtils.setFontSize(AutoSizeUtils.mm2px(context, 16.0f));
            title = spanUtils.create();
        } else {
            SpanUtils spanUtils = SpanUtils.with((TextView) selector.getDialog().findViewById(androidx.media.R.id.title));
            spanUtils.append("选择线路\n");
            spanUtils.append("当前使用接口数据");
            spanUtils.setForegroundColor(Color.parseColor("#D81B60"));
            spanUtils.setFontSize(AutoSizeUtils.mm2px(context, 16.0f));
            title = spanUtils.create();
        }
        ((TextView) selector.getDialog().findViewById(androidx.media.R.id.title)).setText(title);
    }

    public static void parseSourceList(final SourceSelector selector, HttpResult response, Function0 onSelected) {
        try {
            // A null response becomes the text "null", which fails to parse as JSON. That failure,
            // or a missing "urls", "url" or "name", throws and lands in the catch below.
            JSONArray jsonArray = new JSONObject(String.valueOf(response != null ? (String) response.body : null)).getJSONArray("urls");
            int length = jsonArray.length();
            List<MoreSourceBean> allSources = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                MoreSourceBean moreSourceBean = new MoreSourceBean();
                String url = item.getString("url");
                moreSourceBean.setSourceUrl(url);
                String name = item.getString("name");
                moreSourceBean.setSourceName(name);
                allSources.add(moreSourceBean);
            }
            // sources by url, so history entries already listed are skipped
            int capacity = MapUtil.capacity(IterableUtil.sizeOrDefault(allSources));
            // The map is keyed by URL and used only to test history entries for membership; its
            // capacity is at least 16. Duplicate URLs in the fetched list all stay in allSources.
            LinkedHashMap<String, MoreSourceBean> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (MoreSourceBean bean : allSources) {
                map.put(bean.getSourceUrl(), bean);
            }

            int index = 0;
            for (MoreSourceBean moreSourceBean2 : selector.apiHistory) {
                int number = index + 1;
                // index only goes negative if the count overflows int; the guard throws in that
                // case.
                if (index < 0) {
                    ListHelper.throwIndexOverflow();
                    throw null;
                }
                // A history entry is added only when its URL is not among the fetched sources. An
                // empty name becomes "自定义配置地址" plus its 1-based position in the history, counting
                // skipped entries, and the entry is marked deletable. For example, the third
                // history item becomes "自定义配置地址3".
                if (map.get(moreSourceBean2.getSourceUrl()) == null) {
                    if (moreSourceBean2.getSourceName().length() == 0) {
                        moreSourceBean2.setSourceName("自定义配置地址" + number);
                        moreSourceBean2.setShowDelete(true);
                    }
                    allSources.add(moreSourceBean2);
                }
                index = number;
            }
            // The first entry that UrlMatcher accepts for the saved api_url is preselected; the
            // index is -1 when none matches.
            String currentUrl = AppPrefs.getString("api_url", "");
            Function1 matcher = new UrlMatcher(currentUrl);
            MoreSourceBean selected = null;
            for (MoreSourceBean bean : allSources) {
                if ((Boolean) matcher.invoke(bean)) {
                    selected = bean;
                    break;
                }
            }
            selector.showDialog(allSources, selected != null ? allSources.indexOf(selected) : -1, onSelected);
        } catch (Exception e) {
            // Any failure shows a toast with the exception message, and the dialog is not shown.
            Toast.makeText(selector.context, MessageConcat.of("接口无效，请更换接口", e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The first call creates the dialog through dialogLazy.
     */
    public final SelectDialog<MoreSourceBean> getDialog() {
        return (SelectDialog) dialogLazy.getValue();
    }

    /**
     * Resets the title to plain "选择线路", so any cache hint must be applied after this call.
     */
    public final void showDialog(List<MoreSourceBean> sources, int selectedIndex, Function0<VoidResult> onSelected) {
        SelectDialog<MoreSourceBean> dialog = getDialog();
        ((TextView) dialog.findViewById(androidx.media.R.id.title)).setText("选择线路");
        SourceItemListener selectListener = (SourceItemListener) listenerLazy.getValue();
        // Replaced on each show, so a click always dismisses this dialog and runs the latest
        // callback.
        selectListener.onSelect = new ItemSelectAction(this, onSelected);
        RecyclerView.Adapter currentAdapter = ((TvRecyclerView) getDialog().findViewById(com.quange.yingcang.R.id.list)).getAdapter();
        // Items currently shown become the diff's old list; it is empty the first time, when there
        // is no adapter.
        ArrayList oldList = currentAdapter == null ? new ArrayList<>() : ((SelectAdapter) currentAdapter).items;
        ListDiffCallback itemDiff = new ListDiffCallback(oldList, ListUtil.toArrayList(sources));
        TvRecyclerView list = (TvRecyclerView) dialog.findViewById(com.quange.yingcang.R.id.list);
        SelectAdapter<MoreSourceBean> itemAdapter = (SelectAdapter<MoreSourceBean>) list.getAdapter();
        if (itemAdapter == null) {
            itemAdapter = new SelectAdapter<>(selectListener, null, false);
            list.setAdapter(itemAdapter);
        }
        itemAdapter.selectedIndex = selectedIndex;
        // The diff is computed before the items are cleared. oldList is the adapter's own items
        // list, so clearing it first would leave the diff with an empty old list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(itemDiff, false);
        itemAdapter.items.clear();
        itemAdapter.items.addAll(sources);
        diffResult.dispatchUpdatesTo(itemAdapter);
        // The ViewTask is posted so it runs after the list has laid out the new items.
        list.post(new ViewTask(list, selectedIndex, 2));
        getDialog().show();
    }

    /**
     * Uses the built-in JSON instead of a request, so no cache hint is set on this path.
     */
    public final void fetchSources(Function0<VoidResult> onSelected) {
        String json = qgcfg.qg();
        HttpResult response = new HttpResult<>();
        response.body = json;
        parseSourceList(this, response, onSelected);
    }

    private static final class ItemSelectAction extends LambdaBase implements Function0 {
        private final Function0<VoidResult> onSelect;
        final SourceSelector selector;

        public ItemSelectAction(SourceSelector selector, Function0<VoidResult> function0) {
            super(0);
            this.selector = selector;
            this.onSelect = function0;
        }

        @Override
        public Object invoke() {
            selector.getDialog().dismiss();
            onSelect.invoke();
            return VoidResult.INSTANCE;
        }
    }

    public static final class SourceItemListener implements SelectAdapter.Listener {
        public Function0<VoidResult> onSelect;

        @Override
        public final void onItemClick(int position, Object item) {
            MoreSourceBean moreSourceBean = (MoreSourceBean) item;
            Hawk.put("api_url", moreSourceBean != null ? moreSourceBean.getSourceUrl() : null);
            KeyValueStore.of("").putString("api_url", moreSourceBean != null ? moreSourceBean.getSourceUrl() : null);
            Hawk.put("api_url_bean", moreSourceBean);
            String sourceName = moreSourceBean != null ? moreSourceBean.getSourceName() : null;
            if (sourceName == null || sourceName.length() != 0) {
                if (moreSourceBean != null) sourceName = moreSourceBean.getSourceName();
            } else {
                sourceName = moreSourceBean != null ? moreSourceBean.getSourceUrl() : null;
            }
            EventHub.getDefault().post(new AppEvent(8, sourceName));
            Function0<VoidResult> onSelect = this.onSelect;
            if (onSelect != null) onSelect.invoke();
        }

        @Override
        public final String getItemLabel(Object item) {
            MoreSourceBean moreSourceBean = (MoreSourceBean) item;
            String sourceName = moreSourceBean != null ? moreSourceBean.getSourceName() : null;
            if (sourceName == null || sourceName.length() == 0) {
                String sourceUrl = moreSourceBean != null ? moreSourceBean.getSourceUrl() : null;
                return sourceUrl == null ? "" : sourceUrl;
            }
            return sourceName;
        }
    }
}
