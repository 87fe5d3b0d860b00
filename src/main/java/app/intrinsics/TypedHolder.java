/*
 * One holder type serves several unrelated roles: the int kind picks the role, and value holds the
 * object it works on, which each method casts to the type it expects. The List constructors set
 * kind 1 and back the int max-heap in offer and poll; kind 2 Resources back transcode; a kind 6
 * delegate backs zzb and zzc; kinds 5 and 7 and the default branch pick the target in b and clear;
 * kind 13 changes toString. Methods such as zza, requestReview and c cast value without checking
 * kind, so a holder must only be used through the methods that match what it was built with, or
 * the cast fails.
 */
package app.intrinsics;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.ui.platform.v2_2;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzx;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbow;
import com.google.android.gms.internal.ads.zzcby;
import com.google.android.gms.internal.ads.zzcgm;
import com.google.android.gms.internal.ads.zzcrg;
import com.google.android.gms.internal.ads.zzcrh;
import com.google.android.gms.internal.ads.zzdee;
import com.google.android.gms.internal.ads.zzdgo;
import com.google.android.gms.internal.ads.zzdhm;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzeop;
import com.google.android.gms.internal.ads.zzfbt;
import com.google.android.gms.internal.ads.zzffe;
import com.google.android.gms.internal.ads.zzfuq;
import com.google.android.gms.internal.ads.zzfvc;
import com.google.android.gms.internal.ads.zzfvd;
import com.google.android.gms.internal.ads.zzfvr;
import com.google.android.gms.internal.consent_sdk.zzdq;
import com.google.android.gms.tasks.TaskCompletionSource;

import errors.Preconditions;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import services.FlagKey;
import services.ReviewManager;
import services.ReviewRequest;
import services.ReviewRunnable;
import services.ReviewTaskListener;

import config.Settings;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TypedHolder implements zzfvd, OnDelegateCreatedListener, zzcby, zzg, ResourceTranscoder, zzeop, zzfuq, zzdq {
    /**
     * Public and not final, so the role can be changed after construction.
     */
    public int kind;
    public final Object value;

    /**
     * Kind and value are stored unchecked, so the pair must agree with how the methods cast value,
     * for example 7 with a zzfbt or 13 with a String.
     */
    public TypedHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Kind 6; zzb and zzc cast value to zzdhm.
     */
    public TypedHolder(zzdhm delegate) {
        this.kind = 6;
        this.value = delegate;
    }

    /**
     * Kind 1; the list is the heap storage for offer and poll and must hold only Number elements.
     */
    public TypedHolder(List list) {
        this.kind = 1;
        this.value = list;
    }

    /**
     * Kind 2; these Resources are what transcode passes to LazyBitmapDrawableResource.obtain.
     */
    public TypedHolder(Resources resources) {
        this.kind = 2;
        this.value = resources;
    }

    // The argument is not used; starts with an empty list.
    public TypedHolder(int i) {
        // Delegates to the List constructor, so kind is 1 and the heap starts empty.
        this(new ArrayList());
    }

    @Override
    public final Object zza() {
        // Casts value to Settings; each call builds a new v2_2 from its value field.
        return new v2_2(((Settings) this.value).value, 18);
    }

    @Override
    public final Resource transcode(Resource source, Options options) {
        // A null source gives null; otherwise the bitmap resource is wrapped so that its
        // BitmapDrawable is created lazily from the held Resources.
        return source == null ? null : LazyBitmapDrawableResource.obtain((Resources) this.value, source);
    }

    @Override
    public final void b(Object o) {
        // Kind 7 targets a zzfbt; every other kind falls to default and treats value as a zzffe.
        switch (this.kind) {
            case 7:
                zzcrg loaded = (zzcrg) o;
                // The same lock is taken by clear for kind 7, so swapping k here and nulling it
                // there cannot interleave.
                synchronized ((zzfbt) this.value) {
                    // The previous k gets b() before it is replaced, because its reference is gone
                    // once k is overwritten.
                    zzcrg previous = ((zzfbt) this.value).k;
                    if (previous != null) {
                        previous.b();
                    }
                    ((zzfbt) this.value).k = loaded;
                    zzcgm current = loaded.j;
                    if (current != null) {
                        current.C((zzfbt) this.value);
                    }
                    ((zzfbt) this.value).f.j(new zzcrh(loaded, (zzfbt) this.value, ((zzfbt) this.value).f, ((zzfbt) this.value).h));
                    // loaded.a() runs last, after loaded is stored in k and the new zzcrh has been
                    // passed to f.j.
                    loaded.a();
                }
                return;
            default:
                zzdqm result = (zzdqm) o;
                synchronized ((zzffe) this.value) {
                    ((zzffe) this.value).j = result;
                    FlagKey flag = zzbdz.b3;
                    // When flag b3 reads true, result.s.a takes the holder's e before j.a() runs;
                    // j is result here, since it was just assigned under the lock.
                    if (((Boolean) zzba.d.c.a(flag)).booleanValue()) {
                        result.s.a = ((zzffe) this.value).e;
                    }
                    ((zzffe) this.value).j.a();
                }
                return;
        }
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate delegate) {
    }

    @Override
    public final void zzb() {
        ((zzdhm) this.value).a().e();
    }

    @Override
    public final void zzc() {
        ((zzdhm) this.value).b().zza();
        // O0 is called while holding the lock on the events object, which serializes it with any
        // other code that locks that object.
        zzdee events = ((zzdhm) this.value).c();
        synchronized (events) {
            events.O0(zzdgo.a);
        }
    }

    @Override
    public final void clear() {
        // Kind 5 calls d.g() without a lock; kind 7 and default null the fields that b sets, under
        // the same locks that b uses.
        switch (this.kind) {
            case 5:
                ((zzbow) this.value).d.g();
                return;
            case 7:
                synchronized ((zzfbt) this.value) {
                    ((zzfbt) this.value).k = null;
                }
                return;
            default:
                synchronized ((zzffe) this.value) {
                    ((zzffe) this.value).j = null;
                }
                return;
        }
    }

    /**
     * Adds element to the max-heap stored in value, keeping the largest value at index 0.
     */
    public final void offer(int element) {
        // Duplicates are rejected only when equal to the root or to the last element; an equal
        // value elsewhere is still added, and poll later removes every copy of the maximum anyway.
        if (!((List) this.value).isEmpty() && ((Number) ((List) this.value).get(0)).intValue() == element) {
            return;
        }
        if (!((List) this.value).isEmpty() && ((Number) ((List) this.value).get(((List) this.value).size() - 1)).intValue() == element) {
            return;
        }
        // size is the index of the new slot; smaller parents move down into it, and element is
        // written once at the end.
        int size = ((List) this.value).size();
        ((List) this.value).add(Integer.valueOf(element));
        while (size > 0) {
            // Parent index is (size + 1) / 2 - 1, which equals (size - 1) / 2; for size 4 it is 1.
            // Example: offering 8 to [9,5,7] moves 5 to index 3, stops at parent 9, and writes 8
            // at index 1, giving [9,8,7,5].
            int n2 = size + 1 >>> 1;
            n2--;
            int parentValue = ((Number) ((List) this.value).get(n2)).intValue();
            // Sift-up stops at the first parent not smaller than element, leaving equal values below it.
            if (element <= parentValue) break;
            ((List) this.value).set(size, parentValue);
            size = n2;
        }
        ((List) this.value).set(size, element);
    }

    public final int poll() {
        // On an empty heap, Preconditions.checkState receives the message; if that call returns,
        // throw null raises NullPointerException.
        boolean nonEmpty = ((List) this.value).size() > 0;
        if (!nonEmpty) {
            Preconditions.checkState("Set is empty".toString());
            throw null;
        }
        int max = ((Number) ((List) this.value).get(0)).intValue();
        // Repeats while the root still equals max, so every copy of the maximum leaves in one
        // call. Example: [9,9,4] becomes [9,4] after the first sift-down, then [4], and 9 is
        // returned.
        sift: while (!((List) this.value).isEmpty() && ((Number) ((List) this.value).get(0)).intValue() == max) {
            Object obj = this.value;
            ((List) obj).set(0, CollectionsKt.last((List) obj));
            obj = this.value;
            ((List) obj).remove(((List) obj).size() - 1);
            int size = ((List) this.value).size();
            // Only indices below half have a left child; the left child is 2n+1 and the right
            // child is 2n+2.
            int half = ((List) this.value).size() >>> 1;
            int n = 0;
            while (n < half) {
                int parentValue = ((Number) ((List) this.value).get(n)).intValue();
                int n3 = (n + 1) * 2;
                int n4 = n3 - 1;
                int leftValue = ((Number) ((List) this.value).get(n4)).intValue();
                // The larger child is compared with the parent; if it is not larger, the heap is
                // restored and continue sift goes back to the root-equals-max check.
                if (n3 < size && ((Number) ((List) this.value).get(n3)).intValue() > leftValue) {
                    int rightValue = ((Number) ((List) this.value).get(n3)).intValue();
                    if (rightValue > parentValue) {
                        ((List) this.value).set(n, rightValue);
                        ((List) this.value).set(n3, parentValue);
                        n = n3;
                        continue;
                    }
                    continue sift;
                }
                if (leftValue <= parentValue) continue sift;
                ((List) this.value).set(n, leftValue);
                ((List) this.value).set(n4, parentValue);
                n = n4;
            }
        }
        return max;
    }

    public final void requestReview(ReviewRequest request, TypedHolder callback) {
        // Without a store, the failure is only logged and callback is not called.
        if (((ReviewManager) this.value).store == null) {
            ReviewManager.logger.log("error: %s", "Play Store not found.");
            return;
        }
        // source is not returned from here; it is passed to the listener and to the runnable, each
        // twice.
        TaskCompletionSource source = new TaskCompletionSource<>();
        zzfvr store = ((ReviewManager) this.value).store;
        ReviewTaskListener listener = new ReviewTaskListener((ReviewManager) this.value, source, request, callback, source);
        ReviewRunnable runnable = new ReviewRunnable(store, source, source, listener);
        // Work is handed off by posting runnable through store.a(), and this method returns right
        // after.
        store.a().post(runnable);
    }

    @Override
    public final void c(zzfvc event) {
        zzx overlay = (zzx)this.value;
        // A non-empty event.b() is copied into overlay.a unless flag ma reads true; this runs
        // before the switch, so the handlers below see the updated field, and code 8157 then
        // clears it again.
        if (!TextUtils.isEmpty((CharSequence)event.b())) {
            FlagKey flag = zzbdz.ma;
            if (!((Boolean)zzba.d.c.a(flag)).booleanValue()) {
                overlay.a = event.b();
            }
        }
        // Codes not listed leave the switch with no effect beyond the step above.
        switch (event.a()) {
            case 8157: {
                overlay.a = null;
                overlay.b = null;
                overlay.e = false;
                return;
            }
            case 8155: {
                overlay.a("onLMDOverlayClose", new HashMap());
                return;
            }
            case 8153: {
                overlay.a("onLMDOverlayClicked", new HashMap());
                return;
            }
            // The three failure codes share one handler; the numeric code is sent as a string
            // under "error", so 8161 gives {error=8161}.
            case 8160: 
            case 8161: 
            case 8162: {
                String code = String.valueOf(event.a());
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("error", code);
                overlay.a("onLMDOverlayFailedToOpen", params);
                return;
            }
            case 8152: {
                overlay.a("onLMDOverlayOpened", new HashMap());
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 13 has a custom form, and then value must be a String: a value of "id" prints
        // as "<id>". Other kinds use Object.toString.
        if (this.kind != 13) return super.toString();
        return '<' + (String)this.value + '>';
    }
}
