// Stand-in for the build's merged lambda class in androidx.activity, which the served library does
// not hold: it keeps what it is given; kind 5 writes the app's profile.
package androidx.activity;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public class g_2 implements Runnable {
    public final int kind;
    public final Object value;

    public g_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ProfileInstaller.writeProfile((Context) value);
        }
    }
}
