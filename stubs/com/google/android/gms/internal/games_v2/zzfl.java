// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the remote callback that receives a recall result or a failure status.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.Status;

public abstract class zzfl {
    public abstract void P0(zzau result);

    public abstract void a4(Status status);
}
