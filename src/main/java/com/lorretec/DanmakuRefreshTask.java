/*
 * Runnable that waits for the player's danmaku view to become ready, then syncs the danmaku to the
 * current playback position and shows or hides it. It reposts itself every 100 ms through
 * MainHandler while the view's handler is null or not ready, or while the text is empty.
 * Visibility needs both the parse config's "danmu" flag and the DAN_MU_SWITCH preference, each
 * defaulting to true.
 */
package com.lorretec;

import android.text.TextUtils;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

public final class DanmakuRefreshTask implements Runnable {
    public final String text;
    public final PlayerScreen holder;

    public DanmakuRefreshTask(PlayerScreen holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void run() {
        final DanmakuView danMakuView = holder.controller.getDanMakuView();
        // retry every 100 ms until the danmaku view is ready
        if (danMakuView.handler == null || !danMakuView.handler.ready || TextUtils.isEmpty(this.text)) {
            MainHandler.postDelayed(100L, this);
            return;
        }
        long position = holder.player.getCurrentPosition();
        JSONObject parseJSONObject = holder.parseConfig;
        // A null parseConfig leaves the "danmu" flag at its default, true.
        boolean showDanmaku = (parseJSONObject == null || parseJSONObject.optBoolean("danmu", true)) && AppPrefs.getBoolean("DAN_MU_SWITCH", Boolean.TRUE);
        danMakuView.seekTo(position);
        if (showDanmaku) {
            danMakuView.mDanmakuVisible = true;
            danMakuView.mClearFlag = false;
            if (danMakuView.handler != null) {
                DanmakuHandler handler = danMakuView.handler;
                // Message 8 is sent only on the hidden-to-visible change, and pending 8 and 9
                // messages are cleared first so no stale show or hide runs after it.
                if (!handler.visible) {
                    handler.visible = true;
                    handler.removeMessages(8);
                    handler.removeMessages(9);
                    handler.obtainMessage(8, null).sendToTarget();
                }
            }
        } else {
            danMakuView.mDanmakuVisible = false;
            if (danMakuView.handler != null) {
                danMakuView.handler.hide();
            }
        }
        // Drops any repost of this task still queued, so it runs no more once it has applied its
        // state.
        MainHandler.handler.removeCallbacks(this);
    }
}
