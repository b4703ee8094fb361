package com.lorretec;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start in its host, Robolectric (not run by the test command): home starts the
 * launcher screen, player the player screen with the extras url, danmaku and parse given as
 * system properties; each prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void home() {
        print(Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView());
    }

    @Test
    public void player() {
        Intent intent = new Intent();
        for (String extra : new String[] {"url", "danmaku", "parse"}) {
            intent.putExtra(extra, System.getProperty(extra));
        }
        PlayerScreen screen = Robolectric.buildActivity(PlayerScreen.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (!(view instanceof ViewGroup)) {
            System.out.println(view.getClass().getSimpleName() + " shown");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
