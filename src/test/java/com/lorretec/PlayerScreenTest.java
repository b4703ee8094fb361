/*
 * Starts PlayerScreen with danmaku text and an optional parse config. Each test then checks what
 * the posted refresh task does to the danmaku view: its visibility, its time against the player
 * position, and whether the task posts itself again.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    private static DanmakuView play(String danmaku, String parse) {
        Intent intent = new Intent().putExtra("url", "http://example.invalid/a.mp4").putExtra("danmaku", danmaku);
        if (parse != null) {
            intent.putExtra("parse", parse);
        }
        // Only create runs, which posts the task; seeking to 1234 before idling for one second
        // gives the task a position to copy.
        PlayerScreen screen = Robolectric.buildActivity(PlayerScreen.class, intent).create().get();
        screen.player.seekTo(1234);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen.controller.getDanMakuView();
    }

    @Test
    public void danmakuShownAtPlayerPositionThenTaskStops() {
        DanmakuView view = play("hello", "{\"danmu\":true}");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1234, view.getCurrentTime());
        // Duration.ZERO here means nothing is left scheduled, so the task stops after one
        // successful run.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // Without a parse extra, the danmaku still shows.
        assertEquals(View.VISIBLE, play("hello", null).getVisibility());
    }

    @Test
    public void danmakuHiddenByFlagOrSwitch() {
        assertEquals(View.INVISIBLE, play("hello", "{\"danmu\":false}").getVisibility());
        // With the switch off, the view stays hidden even when the config allows danmaku, yet its
        // time is still synced.
        Hawk.put("DAN_MU_SWITCH", false);
        DanmakuView view = play("hello", "{\"danmu\":true}");
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals(1234, view.getCurrentTime());
    }

    @Test
    public void emptyTextKeepsRepostingAndChangesNothing() {
        DanmakuView view = play("", "{\"danmu\":true}");
        // Empty text leaves the time at 0 and the view hidden, and the task stays scheduled.
        assertEquals(0, view.getCurrentTime());
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
