package doc.scanner.documentscannerapp.pdfscanner.free.main_utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for AsyncTask: onPreExecute runs on the calling thread, doInBackground on a thread of
 * its own, and onPostExecute on the main thread with its result. Progress is not reported.
 */
public abstract class AsyncTaskExecutorService<Params, Progress, Result> {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params params);

    protected void onPostExecute(Result result) {
    }

    public void execute() {
        execute(null);
    }

    public void execute(Params params) {
        onPreExecute();
        executor.execute(() -> {
            Result result = doInBackground(params);
            handler.post(() -> onPostExecute(result));
        });
        // The task already queued still runs; the thread ends after it.
        executor.shutdown();
    }
}
