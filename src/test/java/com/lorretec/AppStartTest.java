/*
 * Checks the first-start copy of the bundled live list, and that a later start keeps the user's
 * edits to it.
 */
package com.lorretec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstStartSeedsLiveListAndLaterStartsKeepIt() throws Exception {
        // Robolectric has already run the app's onCreate once, so the seeded file should match the
        // asset byte for byte.
        Application app = RuntimeEnvironment.getApplication();
        File live = new File(app.getExternalFilesDir(null), "migu_live.txt");
        byte[] asset;
        try (InputStream in = app.getAssets().open("migu_live.txt")) {
            asset = in.readAllBytes();
        }
        assertArrayEquals(asset, Files.readAllBytes(live.toPath()));

        Files.write(live.toPath(), "edited".getBytes(StandardCharsets.UTF_8));
        // A second onCreate must find the file already present and leave the edited text in place
        // rather than copy the asset again.
        app.onCreate();
        assertEquals("edited", new String(Files.readAllBytes(live.toPath()), StandardCharsets.UTF_8));
    }
}
