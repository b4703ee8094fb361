/*
 * Stand-in for the DanmakuFlameMaster renderer, which no registry here serves and which is not
 * rebuilt: a plain View that draws nothing, with the members DanmakuRefreshTask uses under their
 * library's names. prepare makes its DanmakuHandler, which turns ready once the view is prepared;
 * seekTo seeks to a position, which getCurrentTime reports.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import com.lorretec.DanmakuHandler;

public class DanmakuView extends View {
    public DanmakuHandler handler;
    public boolean mDanmakuVisible;
    public boolean mClearFlag;
    private long currentTime;

    public DanmakuView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    public void prepare(String text) {
        DanmakuHandler created = new DanmakuHandler(this);
        handler = created;
        created.post(() -> created.ready = true);
    }

    public void seekTo(long position) {
        currentTime = position;
    }

    public long getCurrentTime() {
        return currentTime;
    }
}
