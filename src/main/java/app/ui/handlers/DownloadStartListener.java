/*
 * Turns a WebView download request into a DownloadManager job. One guessed file name both titles
 * the notification and names the saved file in the public Downloads folder.
 */
package app.ui.handlers;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.dralalin.deshivideo.Activity.MainActivity;

/**
 * Hands a file that the page offers to the system download manager, which saves it to the
 * Downloads folder and notifies when it is done.
 */
public final class DownloadStartListener implements DownloadListener {

    public final MainActivity activity;

    public DownloadStartListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long length) {
        // The name comes from the URL, the content disposition and the MIME type, in that order of
        // hints.
        String name = URLUtil.guessFileName(url, contentDisposition, mimeType);
        // The page's User-Agent is sent with the request so the server sees the same client that
        // offered the link; the length argument is not used.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(mimeType)
                .addRequestHeader("User-Agent", userAgent)
                .setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The toast appears once enqueue returns; the transfer itself runs in the system service.
        Toast.makeText(activity, "Downloading " + name, Toast.LENGTH_SHORT).show();
    }
}
