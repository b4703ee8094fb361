/*
 * A one-argument predicate, arity 1 for LambdaBase, that is true when a line's URL equals the
 * stored URL; a line with a null URL gives false.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.MoreSourceBean;

import kotlin.jvm.functions.Function1;

/**
 * Accepts the line whose URL equals the given one.
 */
public final class UrlMatcher extends LambdaBase<Boolean> implements Function1<MoreSourceBean, Boolean> {
    private final String url;

    public UrlMatcher(String url) {
        super(1);
        this.url = url;
    }

    @Override
    public Boolean invoke(MoreSourceBean bean) {
        return url.equals(bean.getSourceUrl());
    }
}
