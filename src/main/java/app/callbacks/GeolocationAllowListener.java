/*
 * Dialog click listener that forwards the click, with the stored origin and geolocation permission
 * callback, to ib_2$h.a. The constructor takes origin first, but the call passes the callback
 * first.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ib_2$h;

public final class GeolocationAllowListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationAllowListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ib_2$h.a(this.callback, this.origin, dialogInterface, which);
    }
}
