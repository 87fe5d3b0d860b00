// Stand-in for a Mobile Ads SDK internal (a mediation initialization callback), which is not served
// here: it only keeps or records what it is given.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbna {
    public boolean succeeded;
    public String failure;

    public void r() throws RemoteException {
        succeeded = true;
    }

    public void d(String s) throws RemoteException {
        failure = s;
    }
}
