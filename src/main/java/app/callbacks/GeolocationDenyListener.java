/*
 * Dialog click listener that sends the same arguments as GeolocationAllowListener to ib_2$h.b
 * instead of ib_2$h.a, with the callback ahead of the origin.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ib_2$h;

public final class GeolocationDenyListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationDenyListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ib_2$h.b(this.callback, this.origin, dialogInterface, which);
    }
}
