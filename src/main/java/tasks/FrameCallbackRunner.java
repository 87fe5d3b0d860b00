package tasks;

import android.view.Choreographer;

/**
 * Runs the wrapped Runnable once for each frame it is posted to. The frame time argument is ignored.
 */
public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackRunner(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
