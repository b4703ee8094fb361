package com.lorretec;

import android.content.Context;
import android.widget.FrameLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The layer over the player that holds its danmaku view.
 */
public class PlayerController extends FrameLayout {
    private final DanmakuView danmakuView;

    public PlayerController(Context context) {
        super(context);
        danmakuView = new DanmakuView(context);
        addView(danmakuView);
    }

    public DanmakuView getDanMakuView() {
        return danmakuView;
    }
}
