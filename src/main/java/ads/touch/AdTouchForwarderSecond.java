/*
 * Routes a view's touch events to one of two static handlers, chosen by the integer kind fixed at
 * construction. Kind 0 passes the callback as an InMobiAdActivity to its method b, and any other
 * kind passes it as an s3 to s3.b; onTouch returns that handler's boolean.
 */
package ads.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.s3;

public final class AdTouchForwarderSecond implements View.OnTouchListener {

    public AdTouchForwarderSecond(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The callback's runtime type must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return InMobiAdActivity.b((InMobiAdActivity) this.callback, v, event);
            default:
                return s3.b((s3) this.callback, v, event);
        }
    }

    public final int kind;
    public final KeyEvent.Callback callback;
}
