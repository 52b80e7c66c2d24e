/*
 * DownloadBuilder collects the url, directory, file name and listener, and start() queues one
 * request on a shared OkHttpClient. The response body is streamed through an 8 KB buffer into the
 * file, with percent progress reported when the length is known. Any HTTP error or I/O failure
 * goes to onFailure, and onSuccess follows only a complete write. onStart runs on the caller's
 * thread before the request is queued.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one URL into saveDir/fileName over HTTP. The listener is called on OkHttp's thread.
 */
public class Downloader {

    /**
     * One client for all downloads, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface DownloadListener {
        void onStart();

        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure(Exception e);
    }

    public static class DownloadBuilder {
        private String url;
        private String fileName;
        private String saveDir;
        private DownloadListener listener;

        public DownloadBuilder url(String url) {
            this.url = url;
            return this;
        }

        public DownloadBuilder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadBuilder saveDir(String saveDir) {
            this.saveDir = saveDir;
            return this;
        }

        public DownloadBuilder listener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            // All four settings must be set before start; the listener is used without a null
            // check.
            listener.onStart();
            CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onFailure(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    File file = new File(saveDir, fileName);
                    // Closing the response here releases the connection on every path, including
                    // the throw for a non-success status.
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code());
                        }
                        // Content length is -1 when the server doesn't send it, and progress is
                        // then never reported.
                        long total = r.body().contentLength();
                        long done = 0;
                        byte[] buffer = new byte[8192];
                        int read;
                        try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                if (total > 0) {
                                    // Long arithmetic keeps the product from overflowing; e.g.
                                    // 4,096,000 of 8,192,000 bytes reports 50. This runs once per
                                    // buffer, so the same percent can repeat.
                                    listener.onProgress((int) (done * 100 / total));
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Failures before or during writing both end here, and the return keeps
                        // onSuccess from being called.
                        listener.onFailure(e);
                        return;
                    }
                    listener.onSuccess(file);
                }
            });
        }
    }
}
