/*
 * Receives the PixelCopy result code and passes it to sa_2.a along with the stored CaptureRequest
 * and sa_2 sink.
 */
package app.callbacks;

import android.view.PixelCopy;

import com.inmobi.media.sa_2;

import capture.CaptureRequest;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final CaptureRequest owner;
    public final sa_2 sink;

    public PixelCopyListener(CaptureRequest owner, sa_2 sink) {
        this.owner = owner;
        this.sink = sink;
    }

    public final void onPixelCopyFinished(int copyResult) {
        sa_2.a(this.owner, this.sink, copyResult);
    }
}
