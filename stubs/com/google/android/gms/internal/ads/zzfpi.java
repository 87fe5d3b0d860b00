// Stand-in for a Mobile Ads SDK internal (a file verifier), which is not served here: it only keeps
// or records what it is given.
package com.google.android.gms.internal.ads;

import java.io.File;
import java.security.GeneralSecurityException;

public class zzfpi {
    public boolean a(File file) throws GeneralSecurityException {
        return file != null;
    }
}
