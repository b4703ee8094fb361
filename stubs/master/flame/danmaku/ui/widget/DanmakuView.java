/*
 * Stand-in for the DanmakuFlameMaster renderer, which no registry here serves and which is not
 * rebuilt: a plain View that draws nothing, with the members DanmakuRefreshTask uses under their
 * given names. prepare makes its DanmakuHandler, which turns ready once the view is prepared;
 * OooO seeks to a position, which getCurrentTime reports.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import com.lorretec.DanmakuHandler;

public class DanmakuView extends View {
    public DanmakuHandler OooO0oO;
    public boolean OooOO0O;
    public boolean OooOOO;
    private long currentTime;

    public DanmakuView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    public void prepare(String text) {
        DanmakuHandler handler = new DanmakuHandler(this);
        OooO0oO = handler;
        handler.post(() -> handler.ready = true);
    }

    public void OooO(long position) {
        currentTime = position;
    }

    public long getCurrentTime() {
        return currentTime;
    }
}
