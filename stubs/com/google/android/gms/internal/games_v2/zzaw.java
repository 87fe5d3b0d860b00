// Stand-in for Play Games v2's internal games_v2 library, which is not served here: a pending request.
package com.google.android.gms.internal.games_v2;

public final class zzaw {
}
