package com.lorretec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The danmaku view's handler: ready once the view is prepared; message 8 shows the view and
 * message 9 hides it.
 */
public class DanmakuHandler extends Handler {
    public boolean ready;
    public boolean visible;
    private final View view;

    public DanmakuHandler(View view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 8) {
            view.setVisibility(View.VISIBLE);
        } else if (msg.what == 9) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void hide() {
        if (visible) {
            visible = false;
            removeMessages(8);
            removeMessages(9);
            sendEmptyMessage(9);
        }
    }
}
