// Stand-in for a Measurement SDK internal (its logger), which is not served here: it only keeps or
// records what it is given.
package com.google.android.gms.measurement.internal;

public class zzeh {
}
