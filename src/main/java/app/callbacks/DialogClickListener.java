/*
 * Routes a dialog button click, together with the stored JsResult, to one of two ib_2$h handlers
 * chosen by mode.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.ib_2$h;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult jsResult;

    public DialogClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.jsResult = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 goes to ib_2$h.b, and any other value, not just 1, falls through to ib_2$h.a.
        switch (mode) {
            case 0:
                ib_2$h.b(this.jsResult, dialogInterface, which);
                return;
            default:
                ib_2$h.a(this.jsResult, dialogInterface, which);
                return;
        }
    }
}
