package net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP request queue of the food and recipe search services (not available
 * here). It answers from the service data files shipped in the app's assets (food_search/).
 */
public class HttpQueue {
    public final Context context;

    public HttpQueue(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Reads one data file of the service, e.g. "foods.json". */
    public String read(String file) throws IOException {
        try (InputStream in = context.getAssets().open("food_search/" + file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
