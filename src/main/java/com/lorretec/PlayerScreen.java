package com.lorretec;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.VideoView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the video of the "url" extra with the danmaku of the "danmaku" extra over it; the "parse"
 * extra is the parse config's JSON, whose "danmu" flag lets the danmaku show.
 */
public class PlayerScreen extends Activity {
    public PlayerController controller;
    public VideoView player;
    public JSONObject parseConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String parse = getIntent().getStringExtra("parse");
        try {
            parseConfig = parse == null ? null : new JSONObject(parse);
        } catch (JSONException e) {
            parseConfig = null;
        }
        FrameLayout root = new FrameLayout(this);
        player = new VideoView(this);
        controller = new PlayerController(this);
        root.addView(player);
        root.addView(controller);
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            player.setVideoURI(Uri.parse(url));
            player.start();
        }
        String text = getIntent().getStringExtra("danmaku");
        controller.getDanMakuView().prepare(text);
        MainHandler.handler.post(new DanmakuRefreshTask(this, text));
    }
}
