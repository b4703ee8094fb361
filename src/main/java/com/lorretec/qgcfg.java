/*
 * Copies a bundled asset into app-specific storage once, and supplies a fixed JSON list of source
 * endpoints. seed writes migu_live.txt under the external files directory, or under a hardcoded
 * path when that directory is unavailable. It returns early when the file already exists. qg
 * returns a JSON object whose "urls" array holds fourteen entries, each with "url" and "name";
 * SourceSelector.fetchSources parses it as the list of choices.
 */
package com.lorretec;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class qgcfg {

    /**
     * An existing copy is never overwritten, so edits to the file survive later calls, and any
     * Throwable during the copy is swallowed without a report; a partial copy is deleted, so a
     * later call copies again.
     */
    public static void seed(Context context) {
        // 优先用外部存储
        File dest = null;
        try {
            File extDir = context.getExternalFilesDir(null);
            if (extDir != null) {
                File f = new File(extDir, "migu_live.txt");
                if (f.exists()) return; // 已有文件，不覆盖
                dest = f;
            } else {
                // 回退data目录
                File f = new File("/storage/emulated/0/Android/data/com.quange.yingcang/files/migu_live.txt");
                if (f.exists()) return;
                // The fallback path's folders may not exist yet, so they are created before the
                // stream opens.
                f.getParentFile().mkdirs();
                dest = f;
            }
            // 从assets复制
            try (InputStream is = context.getAssets().open("migu_live.txt");
                 FileOutputStream fos = new FileOutputStream(dest)) {
                // The copy runs in 8 KB chunks; read returns -1 at end of stream, and each pass
                // writes exactly len bytes.
                byte[] buf = new byte[8192];
                int len;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
            }
        } catch (Throwable ignored) {
            if (dest != null) dest.delete();
        }
    }

    /**
     * The entries appear in the dialog in this order, before any history entries.
     */
    public static String qg() {
        return "{\"urls\":[" +
                "{\"url\":\"https://line1.example/config.json\",\"name\":\"\uD83C\uDF52线路一\uD83C\uDF52\"}," +
                "{\"url\":\"https://line2.example/config.json\",\"name\":\"\uD83C\uDF52线路二\uD83C\uDF52\"}," +
                "{\"url\":\"https://line3.example/config.json\",\"name\":\"\uD83C\uDF52线路三\uD83C\uDF52\"}," +
                "{\"url\":\"https://line4.example/config.json\",\"name\":\"\uD83C\uDF52线路四\uD83C\uDF52\"}," +
                "{\"url\":\"https://line5.example/config.json\",\"name\":\"\uD83C\uDF52线路五\uD83C\uDF52\"}," +
                "{\"url\":\"https://line6.example/config.json\",\"name\":\"\uD83C\uDF52线路六\uD83C\uDF52\"}," +
                "{\"url\":\"https://line7.example/config.json\",\"name\":\"\uD83C\uDF52线路七\uD83C\uDF52\"}," +
                "{\"url\":\"https://line8.example/config.json\",\"name\":\"\uD83C\uDF52线路八\uD83C\uDF52\"}," +
                "{\"url\":\"http://line9.example/config.json\",\"name\":\"\uD83C\uDF52线路九\uD83C\uDF52\"}," +
                "{\"url\":\"https://line10.example/config.json\",\"name\":\"\uD83C\uDF52线路十\uD83C\uDF52\"}," +
                "{\"url\":\"https://line11.example/config.json\",\"name\":\"\uD83C\uDF52线路十一\uD83C\uDF52\"}," +
                "{\"url\":\"https://line12.example/config.json\",\"name\":\"\uD83C\uDF52线路十二\uD83C\uDF52\"}," +
                "{\"url\":\"https://line13.example/config.json\",\"name\":\"\uD83C\uDF52线路十三\uD83C\uDF52\"}," +
                "{\"url\":\"https://line14.example/config.json\",\"name\":\"\uD83C\uDF52线路十四\uD83C\uDF52\"}" +
                "]}";
    }
}
