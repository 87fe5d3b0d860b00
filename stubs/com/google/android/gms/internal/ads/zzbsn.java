// Stand-in for a Mobile Ads SDK internal (a mediation adapter), which is not served here: it only
// keeps or records what it is given.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public class zzbsn {
    public String shown;

    public boolean g0(IObjectWrapper context) throws RemoteException {
        shown = "g0";
        return true;
    }

    public boolean w4(IObjectWrapper context) throws RemoteException {
        shown = "w4";
        return true;
    }

    public boolean l0(IObjectWrapper context) throws RemoteException {
        shown = "l0";
        return true;
    }
}
