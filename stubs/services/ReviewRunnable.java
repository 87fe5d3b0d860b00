// Stand-in for a Mobile Ads SDK internal (an overlay request's run), which is not served here: it
// only keeps or records what it is given.
package services;

import com.google.android.gms.internal.ads.zzfvr;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewRunnable implements Runnable {
    public final zzfvr store;
    public final TaskCompletionSource source;
    public final ReviewTaskListener listener;

    public ReviewRunnable(zzfvr store, TaskCompletionSource source, TaskCompletionSource task,
            ReviewTaskListener listener) {
        this.store = store;
        this.source = source;
        this.listener = listener;
    }

    public boolean ran;

    @Override
    public void run() {
        ran = true;
    }
}
