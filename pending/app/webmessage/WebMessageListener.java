/*
 * Callback that receives a WebMessage posted from a WebView frame, together with its origin, a
 * main-frame flag and a reply proxy.
 */
package app.webmessage;

import android.net.Uri;
import android.webkit.WebView;

public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessage message,
                       Uri sourceOrigin, boolean isMainFrame,
                       ReplyProxy replyProxy);
}
