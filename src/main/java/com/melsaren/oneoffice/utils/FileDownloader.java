/*
 * Streams a URL into a ".part" file next to the target on a new thread, then renames it into
 * place, so the target path appears only once the body is complete. Every callback is posted
 * through a Handler on the main looper, which keeps UI work on the main thread. Progress calls
 * arrive in order, followed by onSuccess, or by onFailure on an IOException.
 */
package com.melsaren.oneoffice.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file on a background thread; the callbacks run on the main thread.
 */
public class FileDownloader {

    public static void download(final String url, final String path, final DownloadCallback callback) {
        // Created on the calling thread but bound to the main looper, so download may be called
        // from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                File part = new File(path + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Any final status other than 200 becomes an IOException and goes to
                    // onFailure.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    // This is -1 when the server sends no length. It is passed to onProgress
                    // unchanged, so the callback must handle a maximum of -1.
                    final int total = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Copied into a final local because the posted Runnable runs later, by
                            // which time done may have grown. For a 20000-byte body read in full
                            // 8192-byte chunks, the calls are 8192, 16384 and 20000; reads can
                            // return fewer bytes, which gives more calls.
                            final int progress = done;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total);
                                }
                            });
                        }
                    }
                    // The rename runs only after both streams have closed, so the target never
                    // holds a partial body.
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + path);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(path);
                        }
                    });
                } catch (final IOException e) {
                    // Removes the partial file so a failed attempt leaves nothing at the ".part"
                    // path. An existing file at the target path is not touched.
                    part.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    public abstract static class DownloadCallback {

        /**
         * Has an empty default, so callers only need to implement the two outcome methods.
         */
        public void onProgress(int progress, int maxProgress) {
        }

        public abstract void onFailure(Exception e);

        public abstract void onSuccess(String filePath);
    }
}
