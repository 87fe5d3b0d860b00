// Stand-in for a User Messaging Platform SDK internal (a provider), which is not served here: it
// only keeps or records what it is given.
package com.google.android.gms.internal.consent_sdk;

public interface zzdq {
    Object zza();
}
