// Stands in for the measurement SDK's protobuf-lite internals (com.google.android.gms.internal.measurement.zzkn).
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;

public final class zzkn {
    public static final Charset a = Charset.forName("UTF-8");
}
