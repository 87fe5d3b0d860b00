// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the remote callback that receives a status and a result.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.Status;

public abstract class zzm {
    public abstract void F4(Status status, zzaa result);
}
