package nettools;

import android.content.Context;

import net.HttpQueue;

/** Stand-in for the search services' request-queue factory (see net.HttpQueue). */
public final class HttpQueueFactory {
    public static HttpQueue create(Context context) {
        return new HttpQueue(context);
    }
}
