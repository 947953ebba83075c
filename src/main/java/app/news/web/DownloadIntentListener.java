/*
 * Download callback for a web view that hands the download URL to another app through an Intent
 * instead of downloading in place. Only the URL argument is used; user agent, content disposition,
 * MIME type and length are ignored.
 */
package app.news.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.activity.tracker.storage.AppHolder;
import app.text.bytes.ByteStrings;

import o000Oo0O.oO0OooOO.o0o000oO;

public final class DownloadIntentListener implements DownloadListener {
    public static final DownloadIntentListener INSTANCE = new DownloadIntentListener();

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        int i = WebViewModel.DEFAULT_FLAG;
        try {
            Intent intent = new Intent(ByteStrings.decrypt(new byte[0], 37), Uri.parse(str));
            // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a context that is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(o0o000oO.oOOOO00O(new byte[0], 2));
            AppHolder.INSTANCE.getContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the activity, such as no app handling the Intent, is printed
            // and swallowed, so the web view callback never throws.
            e.printStackTrace();
        }
    }
}
