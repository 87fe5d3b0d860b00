// Stand-in for Play Games v2's internal games_v2 library, which is not served here: the games connect API's options.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.Api;

public final class zzq implements Api.ApiOptions {
}
