package com.github.tvbox.osc.bean;

/**
 * One line (config source) offered by SourceSelector; stored in Hawk as history and as the choice.
 */
public class MoreSourceBean {
    private String sourceUrl;
    private String sourceName;
    private boolean showDelete;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
