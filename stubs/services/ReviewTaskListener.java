// Stand-in for a Mobile Ads SDK internal (an overlay request's listener), which is not served here:
// it only keeps or records what it is given.
package services;

import app.intrinsics.TypedHolder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewTaskListener {
    public final ReviewManager manager;
    public final TaskCompletionSource source;
    public final ReviewRequest request;
    public final TypedHolder holder;

    public ReviewTaskListener(ReviewManager manager, TaskCompletionSource source,
            ReviewRequest request, TypedHolder holder, TaskCompletionSource task) {
        this.manager = manager;
        this.source = source;
        this.request = request;
        this.holder = holder;
    }
}
