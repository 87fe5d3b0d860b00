// Stand-in for a Mobile Ads SDK internal (an ad service client), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public class zzbwt {
    public ParcelFileDescriptor received;
    public Object error;

    public void e0(ParcelFileDescriptor fd) throws RemoteException {
        received = fd;
    }

    public void W(Object e) throws RemoteException {
        error = e;
    }
}
