/*
 * Moves work off the calling thread: each run builds a fresh executor and submits a task made from
 * the stored context.
 */
package tasks;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundLaunchTask implements Runnable {
    public final Context context;

    public BackgroundLaunchTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // Core size 0 with a keep-alive of 0 ms lets the single worker end once the queue is
        // empty.
        new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new androidx.activity.g_2(5, context));
    }
}
