// Stand-in for Play Games v2's internal list of service features, which is not served here.
package com.google.android.gms.games;

import com.google.android.gms.common.Feature;

public final class zzd {
    public static final Feature b = new Feature("games_app_shortcuts", 1L);
}
