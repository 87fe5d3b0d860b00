// Stand-in for play-services-base's composite API client as the build left it, with its state in
// public fields (the served library keeps that class package-private), which is not served here: it
// only keeps or records what it is given.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class a_2 {
    public final GoogleApiClient.ConnectionCallbacks c;
    public ConnectionResult j;
    public boolean k;
    public final Lock l = new ReentrantLock();
    public final List<List<Object>> calls = new ArrayList<>();

    public a_2(GoogleApiClient.ConnectionCallbacks c) {
        this.c = c;
    }

    public static void i(a_2 client) {
        client.calls.add(Arrays.asList("i", client.j));
    }

    public static void h(a_2 client, int cause, boolean lost) {
        client.calls.add(Arrays.asList("h", cause, lost));
    }
}
