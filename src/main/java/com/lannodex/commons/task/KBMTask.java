package com.lannodex.commons.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class KBMTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private KBMTask() {
    }

    /** Runs the task's background work, then hands its result (null when the work threw) to the main thread. */
    public static <R> void execute(final KBMAsyncTask<?, R> task) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            R result = null;
            try {
                result = task.doInBackground();
            } catch (Exception e) {
                Log.w("KBMTask", "background work failed", e);
            }
            final R finalResult = result;
            mainHandler.post(() -> task.onPostExecute(finalResult));
        });
    }
}
