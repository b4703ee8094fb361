/*
 * HTTP callback for the source list request. Both a network success and a cache success parse the
 * body through SourceSelector.parseSourceList and then set the dialog subtitle. A network result
 * shows the "current interface data" label, while a cached result shows when the cached request
 * expires. onError runs the base handling and then shows a toast.
 */
package com.lorretec;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

public final class SourceCallback extends StringResultCallback {
    public final HttpRequest<String> cacheInfo;
    public final Function0<VoidResult> onSelect;
    public final SourceSelector selector;

    public SourceCallback(SourceSelector selector, Function0<VoidResult> onSelected, HttpRequest<String> request) {
        super();
        this.selector = selector;
        this.onSelect = onSelected;
        this.cacheInfo = request;
    }

    @Override
    public final void onSuccess(HttpResult<String> response) {
        SourceSelector.parseSourceList(selector, response, onSelect);
        // The hint is set after parsing because showDialog resets the title.
        SourceSelector.updateCacheHint(selector, null, false);
    }

    @Override
    public final void onCacheSuccess(HttpResult<String> response) {
        SourceSelector.parseSourceList(selector, response, onSelect);
        SourceSelector.updateCacheHint(selector, cacheInfo, true);
    }

    @Override
    public final void onError(HttpResult<String> response) {
        super.onError(response);
        Context context = selector.context;
        Throwable e = response.exception;
        // With no exception, string concatenation appends the text "null".
        Toast.makeText(context, "接口请求失败" + (e != null ? e.getMessage() : null), Toast.LENGTH_LONG).show();
    }
}
