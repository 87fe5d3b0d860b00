/*
 * Bundles unrelated jobs behind four untyped fields, first to fourth, whose contents depend on the
 * constructor used. The jobs are Moshi adapters turning JSON into string-keyed maps, a depth-first
 * dependency walk, a ChannelSnapshot builder, a media event forwarder, an ad adapter show call and
 * an ad action router. Each method casts the fields to the types its own constructor stored, so
 * calling it on an instance built another way can fail with ClassCastException. The router b reads
 * an action name and a parameter map. It then hands the click to the zzblk handler or opens
 * content through c0, with flags read from zzba.d gating the branches.
 */
package solver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.overlay.zzy;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzblk;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzcgm;
import com.google.android.gms.internal.ads.zzchu;
import com.google.android.gms.internal.ads.zzczd;
import com.google.android.gms.internal.ads.zzczi;
import com.google.android.gms.internal.ads.zzdit;
import com.google.android.gms.internal.ads.zzdiu;
import com.google.android.gms.internal.ads.zzdvi;
import com.google.android.gms.internal.ads.zzffn;
import com.google.android.gms.internal.ads.zzffq;
import com.google.android.gms.internal.ads.zzfx;
import com.google.android.gms.internal.ads.zzgea;
import com.google.android.gms.internal.ads.zzhjd;
import com.google.android.gms.internal.ads.zzsg;
import com.google.android.gms.internal.ads.zzsh;
import com.google.android.gms.internal.ads.zzup;
import com.google.android.gms.internal.ads.zzuy;
import com.google.android.gms.internal.ads.zzvd;
import com.google.android.gms.internal.ads.zzvh;
import com.google.android.gms.internal.ads.zzvq;
import com.google.android.gms.internal.ads.zzvr;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi._MoshiKotlinExtensionsKt;

import app.runtime.TaskHolder;

import g9.ChannelConfig;
import g9.CustomTabCallback;
import g9.IntentAsyncCallback;
import g9.FeatureFlag;
import g9.ChannelStore;

import kotlin.reflect.KTypeProjection;

import io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity;
import io.getstream.chat.android.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import androidx.constraintlayout.core.SolverVariable;

import java.util.Collections;

import p.ChannelSnapshot;

import app.json.MoshiProvider;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class AdActionHandler implements zzgea, zzdvi, zzdiu, zzvr, zzsh {
    /**
     * What first to fourth hold is set by the constructor: first, for example, is an Integer id, a
     * ChannelConfig, an ad view, a TaskHolder or a JSON adapter.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Keeps the media source in fourth and num in first, and starts both dispatchers with a null
     * period id; updateDispatchers replaces them later as mapped ids change.
     */
    public AdActionHandler(zzup mediaSource, Integer num) {
        this.fourth = mediaSource;
        this.second = new zzvq(mediaSource.c.b, null);
        this.third = new zzsg(mediaSource.d.b, null);
        this.first = num;
    }

    /**
     * Parses with the adapter that kind 7 stores in second, typed String to Integer. Null, empty
     * text or the literal text null returns a new empty LinkedHashMap without parsing. An
     * IOException from parsing is thrown on unchanged and undeclared through rethrow.
     */
    public final Map toIntMap(String json) {
        if (json == null || json.length() == 0 || Intrinsics.areEqual(json, "null")) {
            return new LinkedHashMap();
        }
        try {
            return (Map) ((JsonAdapter) this.second).fromJson(json);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Same handling as toIntMap, using the String-to-ChannelUserReadEntity adapter kept in third.
     */
    public final Map toUserReadMap(String json) {
        if (json == null || json.length() == 0 || Intrinsics.areEqual(json, "null")) {
            return new LinkedHashMap();
        }
        try {
            return (Map) ((JsonAdapter) this.third).fromJson(json);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Uses fourth, the String-to-MemberEntity adapter. Unlike the other two, empty input returns
     * the shared Collections.EMPTY_MAP rather than a new LinkedHashMap.
     */
    public final Map toMemberMap(String json) {
        if (json == null || json.length() == 0 || Intrinsics.areEqual(json, "null")) {
            return Collections.EMPTY_MAP;
        }
        try {
            return (Map) ((JsonAdapter) this.fourth).fromJson(json);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Each load callback forwards only when updateDispatchers accepts periodId, so an unmapped
     * period drops the event. The load data passes through adjustLoadData before it reaches the
     * dispatcher in second.
     */
    @Override // com.google.android.gms.internal.ads.zzvr
    public final void J(int windowIndex, zzvh periodId, zzuy loadEvent, zzvd loadData, IOException iOException, boolean wasCanceled) {
        if (updateDispatchers(periodId)) {
            ((zzvq) this.second).d(loadEvent, adjustLoadData(loadData, periodId), iOException, wasCanceled);
        }
    }

    /**
     * Same gate and adjustment as J, ending in the dispatcher's e.
     */
    @Override // com.google.android.gms.internal.ads.zzvr
    public final void e(int windowIndex, zzvh periodId, zzuy loadEvent, zzvd loadData) {
        if (updateDispatchers(periodId)) {
            ((zzvq) this.second).e(loadEvent, adjustLoadData(loadData, periodId));
        }
    }

    // Recreates the event dispatchers when the mapped period id changes.
    public final boolean updateDispatchers(zzvh periodId) {
        zzvh mappedId;
        // A null periodId skips mapping and continues with a null id. A non-null one for which w
        // returns null makes the method return false, and callers then drop the event.
        if (periodId != null) {
            mappedId = ((zzup) this.fourth).w(this.first, periodId);
            if (mappedId == null) {
                return false;
            }
        } else {
            mappedId = null;
        }
        ((zzup) this.fourth).u(this.first);
        // By here u has been called with the stored id on every accepted event. Each dispatcher is
        // then rebuilt from the media source only when zzfx.d(a, mappedId) is false for it.
        zzvq dispatcher = (zzvq) this.second;
        if (!zzfx.d(dispatcher.a, mappedId)) {
            this.second = new zzvq(((zzup) this.fourth).c.b, mappedId);
        }
        zzsg drmDispatcher = (zzsg) this.third;
        if (!zzfx.d(drmDispatcher.a, mappedId)) {
            this.third = new zzsg(((zzup) this.fourth).d.b, mappedId);
        }
        return true;
    }

    public final zzvd adjustLoadData(zzvd loadData, zzvh periodId) {
        // The start time c and the end time d are each passed, with the stored id, to the media
        // source's v.
        long startTime = loadData.c;
        ((zzup) this.fourth).v(this.first, startTime);
        ((zzup) this.fourth).v(this.first, loadData.d);
        return (startTime == loadData.c && loadData.d == loadData.d) ? loadData : new zzvd(loadData.a, loadData.b, startTime, loadData.d);
    }

    /**
     * Same gate and adjustment as J, ending in the dispatcher's c.
     */
    @Override // com.google.android.gms.internal.ads.zzvr
    public final void t(int windowIndex, zzvh periodId, zzuy loadEvent, zzvd loadData) {
        if (updateDispatchers(periodId)) {
            ((zzvq) this.second).c(loadEvent, adjustLoadData(loadData, periodId));
        }
    }

    /**
     * Same gate and adjustment as J, ending in the dispatcher's b.
     */
    @Override // com.google.android.gms.internal.ads.zzvr
    public final void x(int windowIndex, zzvh periodId, zzuy loadEvent, zzvd loadData) {
        if (updateDispatchers(periodId)) {
            ((zzvq) this.second).b(loadEvent, adjustLoadData(loadData, periodId));
        }
    }

    /**
     * Same gate and adjustment as J, ending in the dispatcher's a.
     */
    @Override // com.google.android.gms.internal.ads.zzvr
    public final void X(int windowIndex, zzvh periodId, zzvd loadData) {
        if (updateDispatchers(periodId)) {
            ((zzvq) this.second).a(adjustLoadData(loadData, periodId));
        }
    }

    // Depth-first visit that appends nodes after their dependencies.
    public final void dfs(Object node, ArrayList result, HashSet visiting) {
        // A node already in result is finished and skipped, which also keeps result free of
        // duplicates.
        if (result.contains(node)) {
            return;
        }
        // A node still on the visiting path can only be reached again through a cycle, so the walk
        // stops with a RuntimeException.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // Edges come from the SimpleArrayMap that kind 1 stores in second; a node without an entry
        // has no dependencies.
        ArrayList edges = (ArrayList) ((androidx.collection.SimpleArrayMap) this.second).getOrDefault(node, null);
        if (edges != null) {
            int size = edges.size();
            for (int i = 0; i < size; i++) {
                dfs(edges.get(i), result, visiting);
            }
        }
        // The node leaves the path before it is appended, so other branches can reach it later,
        // where the result check stops them. Example: edges a->b and b->c, visited from a, give
        // result c, b, a.
        visiting.remove(node);
        result.add(node);
    }

    public final AdActionHandler withString(String str) {
        // A null argument fails with NullPointerException before fourth is touched.
        Objects.requireNonNull(str);
        this.fourth = str;
        return this;
    }

    public final AdActionHandler withLong(long value) {
        this.third = Long.valueOf(value);
        return this;
    }

    /**
     * The ChannelConfig constructor leaves third and fourth unset, so withLong and withString must
     * supply them before build. Both values go through zzhjd.b with their class, and then all four
     * fields go into ChannelSnapshot.
     */
    public final ChannelSnapshot build() {
        zzhjd.b(Long.class, (Long) this.third);
        zzhjd.b(String.class, (String) this.fourth);
        return new ChannelSnapshot((ChannelConfig) this.first, (ChannelStore) this.second, (Long) this.third, (String) this.fourth);
    }

    @Override // com.google.android.gms.internal.ads.zzdvi
    public final void r(Throwable th) {
        // The failure is passed with a fixed tag string to zzu.A.g.f, and nothing is rethrown.
        zzu.A.g.f("OpenGmsgHandler.attributionReportingManager", th);
    }

    /**
     * Expects the zzffn, zzbsn, AdFormat constructor. The AdFormat ordinal picks the adapter call:
     * 1 calls g0, 2 calls w4 and 5 calls l0, each with the wrapped context. Any other ordinal
     * counts as not shown.
     */
    @Override // com.google.android.gms.internal.ads.zzdiu
    public final void a(boolean enabled, Context context, zzczd eventListener) {
        try {
            boolean shown;
            try {
                int ordinal = ((AdFormat) this.third).ordinal();
                shown = ordinal != 1 ? ordinal != 2 ? ordinal != 5 ? false : ((zzbsn) this.second).l0(ObjectWrapper.wrap(context)) : ((zzbsn) this.second).w4(ObjectWrapper.wrap(context)) : ((zzbsn) this.second).g0(ObjectWrapper.wrap(context));
            } catch (Throwable th) {
                throw new zzdit(th);
            }
            if (!shown) {
                throw new zzdit("Adapter failed to show.");
            }
            // The listener step needs a zzczi in fourth, which this constructor sets to null, the
            // zzbdz.l1 flag off and the config's Y equal to 2.
            zzczi adListener = (zzczi) this.fourth;
            if (adListener != null) {
                FeatureFlag featureFlag = zzbdz.l1;
                if (!((Boolean) zzba.d.c.a(featureFlag)) && ((zzffn) this.first).Y == 2) {
                    adListener.zza();
                }
            }
        } catch (Throwable th) {
            // The outer catch rethrows without wrapping, so zzdit and any other failure leave the
            // method unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Expects the four-argument constructor: obj is the URL, and the fields hold the ad view, the
     * parameter map, the action name and the zzblk handler. Action names match ignoring case. An
     * action no named branch takes, including app without system_browser set to true, falls to the
     * intent branch at the end.
     */
    @Override // com.google.android.gms.internal.ads.zzgea
    public final void b(Object obj) {
        String url = (String) obj;
        zza adView = (zza) this.first;
        Map map = (Map) this.second;
        String action = (String) this.third;
        zzblk handler = (zzblk) this.fourth;
        zzcgm webView = (zzcgm) adView;
        zzffn config = webView.h();
        zzffq response = webView.n();
        // A response id and in-app handling both need the config from h and the response from n;
        // if either is missing, the id is empty and handleInApp is false.
        String responseId = !(config == null || response == null) ? response.b : "";
        boolean handleInApp = config != null && response != null && config.i0;
        boolean notifyClick = true;
        FeatureFlag featureFlag = zzbdz.z9;
        zzba settings = zzba.d;
        // With the z9 flag on, sc equal to 0 in the map turns off click notification for whichever
        // branch runs.
        if (((Boolean) settings.c.a(featureFlag)) && map.containsKey("sc") && ((String) map.get("sc")).equals("0")) {
            notifyClick = false;
        }
        if ("expand".equalsIgnoreCase(action)) {
            // An already expanded view is only logged.
            if (webView.Z()) {
                zzm.g("Cannot expand WebView that is already expanded.");
                return;
            }
            handler.g(false);
            zzchu overlay = (zzchu) adView;
            overlay.a0(zzblk.b(map), "1".equals(map.get("custom_close")), notifyClick);
        } else if ("webapp".equalsIgnoreCase(action)) {
            handler.g(false);
            FeatureFlag featureFlag2 = zzbdz.Fa;
            boolean lockScreenAllowed = ((Boolean) settings.c.a(featureFlag2)).booleanValue();
            boolean customClose = "1".equals(map.get("custom_close"));
            // A URL opens through V, and lock-screen use needs both the Fa flag and
            // is_allowed_for_lock_screen equal to 1. Without a URL, the html and baseurl entries
            // from the map go to l0.
            if (url != null) {
                ((zzchu) adView).V(customClose, zzblk.b(map), url, notifyClick, lockScreenAllowed && Objects.equals(map.get("is_allowed_for_lock_screen"), "1"));
                return;
            }
            zzchu overlay = (zzchu) adView;
            overlay.l0(zzblk.b(map), (String) map.get("html"), (String) map.get("baseurl"), "1".equals(map.get("custom_close")), notifyClick);
        } else if ("chrome_custom_tab".equalsIgnoreCase(action)) {
            webView.getContext();
            FeatureFlag featureFlag3 = zzbdz.X3;
            boolean useCustomTab = false;
            // The custom tab path needs X3 on and b4 off; with b4 on, an opt-out message is
            // logged.
            if (((Boolean) settings.c.a(featureFlag3)).booleanValue()) {
                if (((Boolean) settings.c.a(zzbdz.b4)).booleanValue()) {
                    zze.k("User opt out chrome custom tab.");
                } else {
                    useCustomTab = true;
                }
            }
            boolean supported = zzbew.a(webView.getContext());
            if (useCustomTab) {
                // An unsupported context reports code 4 to the handler. It then falls back to
                // handler.f with use_first_package and use_running_process set to true, the same
                // fallback used when the flags rule custom tabs out.
                if (!supported) {
                    handler.i(4);
                    useCustomTab = false;
                }
                if (!useCustomTab) {
                    map.put("use_first_package", "true");
                    map.put("use_running_process", "true");
                    handler.f(adView, map, handleInApp, responseId, notifyClick);
                    return;
                }
                handler.g(true);
                // An empty URL reports code 7 and stops.
                if (TextUtils.isEmpty(url)) {
                    zzm.g("Cannot open browser with null or empty url");
                    handler.i(7);
                    return;
                }
                Uri parsed = Uri.parse(url);
                // The URL is rewritten through zzblk.c and zzblk.d with the view's values before
                // it is used.
                Uri targetUri = zzblk.d(zzblk.c(webView.getContext(), webView.o(), parsed, webView.p(), webView.zzi(), webView.O()));
                // handler.h is tried only when in-app handling is on and handler.e is set, and its
                // returning true ends the branch. Otherwise a new CustomTabCallback replaces
                // handler.g and goes, wrapped, into the zzc passed to c0.
                if (!handleInApp || handler.e == null || !handler.h(adView, webView.getContext(), targetUri.toString(), responseId)) {
                    handler.g = new CustomTabCallback(handler);
                    zzchu overlay = (zzchu) adView;
                    String uri = targetUri.toString();
                    zzy listener = handler.g;
                    ObjectWrapper wrapper = (ObjectWrapper) ObjectWrapper.wrap(listener);
                    overlay.c0(new zzc(null, uri, null, null, null, null, null, null, wrapper, true), notifyClick);
                    return;
                }
                return;
            }
            map.put("use_first_package", "true");
            map.put("use_running_process", "true");
            handler.f(adView, map, handleInApp, responseId, notifyClick);
        } else if ("app".equalsIgnoreCase(action) && "true".equalsIgnoreCase((String) map.get("system_browser"))) {
            handler.f(adView, map, handleInApp, responseId, notifyClick);
        } else if ("open_app".equalsIgnoreCase(action)) {
            FeatureFlag featureFlag4 = zzbdz.q7;
            // The open_app branch does nothing unless the q7 flag is on, and it needs a package
            // name in p.
            if (((Boolean) settings.c.a(featureFlag4)).booleanValue()) {
                handler.g(true);
                String packageName = (String) map.get("p");
                if (packageName == null) {
                    zzm.g("Package name missing from open app action.");
                    return;
                } else if (handleInApp && handler.e != null && handler.h(adView, webView.getContext(), packageName, responseId)) {
                    return;
                } else {
                    PackageManager packageManager = webView.getContext().getPackageManager();
                    if (packageManager == null) {
                        zzm.g("Cannot get package manager from open app action.");
                        return;
                    }
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                    // Without a launch intent for the package, the method returns without opening
                    // or logging anything.
                    if (launchIntentForPackage != null) {
                        zzchu overlay = (zzchu) adView;
                        zzy listener = handler.g;
                        overlay.c0(new zzc(launchIntentForPackage, listener), notifyClick);
                        return;
                    }
                    return;
                }
            } else {
                return;
            }
        } else {
            handler.g(true);
            String intentUrl = (String) map.get("intent_url");
            Intent intent = null;
            // intent_url is parsed with Intent.parseUri and flags 0. A syntax error is logged and
            // the intent stays null, so the map-based path below is used.
            if (!TextUtils.isEmpty(intentUrl)) {
                try {
                    intent = Intent.parseUri(intentUrl, 0);
                } catch (URISyntaxException e) {
                    zzm.e("Error parsing the url: ".concat(String.valueOf(intentUrl)), e);
                }
            }
            if (intent != null && intent.getData() != null) {
                Uri data = intent.getData();
                // Intent data other than Uri.EMPTY is rewritten the same way as the URLs above.
                if (!Uri.EMPTY.equals(data)) {
                    Uri adjusted = zzblk.d(zzblk.c(webView.getContext(), webView.o(), data, webView.p(), webView.zzi(), webView.O()));
                    // setDataAndType is used when the intent carries a type and r7 is on, because
                    // Intent.setData clears any type already set.
                    if (!TextUtils.isEmpty(intent.getType()) && ((Boolean) zzba.d.c.a(zzbdz.r7)).booleanValue()) {
                        intent.setDataAndType(adjusted, intent.getType());
                    } else {
                        intent.setData(adjusted);
                    }
                }
            }
            // Async reporting needs the I7 flag, the action intent_async and an event_id in the
            // map. The IntentAsyncCallback receives the original notifyClick, and notifyClick is
            // then cleared for c0.
            boolean async = ((Boolean) zzba.d.c.a(zzbdz.I7)).booleanValue() && "intent_async".equalsIgnoreCase(action) && map.containsKey("event_id");
            HashMap result = new HashMap();
            if (async) {
                handler.g = new IntentAsyncCallback(notifyClick, adView, result, map);
                notifyClick = false;
            }
            if (intent != null) {
                // When handler.h handles the intent's data in-app, the intent is not opened, and
                // async callers get {event_id: true} through R with openIntentAsync.
                if (handleInApp && handler.e != null && intent.getData() != null && handler.h(adView, webView.getContext(), intent.getData().toString(), responseId)) {
                    if (async) {
                        result.put((String) map.get("event_id"), Boolean.TRUE);
                        ((zzbnt) adView).R("openIntentAsync", result);
                        return;
                    }
                    return;
                }
                zzchu overlay = (zzchu) adView;
                zzy listener = handler.g;
                overlay.c0(new zzc(intent, listener), notifyClick);
                return;
            }
            // Without a parsed intent, a non-empty URL is rewritten, and a zzc is built from the
            // map keys i, m, p, c, f and e.
            if (!TextUtils.isEmpty(url)) {
                Uri parsed = Uri.parse(url);
                url = zzblk.d(zzblk.c(webView.getContext(), webView.o(), parsed, webView.p(), webView.zzi(), webView.O())).toString();
            }
            if (!handleInApp || handler.e == null || !handler.h(adView, webView.getContext(), url, responseId)) {
                zzchu overlay = (zzchu) adView;
                String intentAction = (String) map.get("i");
                String mimeType = (String) map.get("m");
                String packageName = (String) map.get("p");
                String className = (String) map.get("c");
                String flags = (String) map.get("f");
                String extras = (String) map.get("e");
                zzy listener = handler.g;
                overlay.c0(new zzc(intentAction, url, mimeType, packageName, className, flags, extras, listener), notifyClick);
            } else if (async) {
                result.put((String) map.get("event_id"), Boolean.TRUE);
                ((zzbnt) adView).R("openIntentAsync", result);
            }
        }
    }

    /**
     * kind 1 sets up the dependency walk (TaskHolder, edge map, ArrayList, HashSet) and kind 2
     * four empty keyed collections. kind 7 builds the four JSON map adapters. Any other kind gets
     * three ObjectPool(0) values and a 32-slot SolverVariable array in fourth.
     */
    public AdActionHandler(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 7) {
                    this.first = new ObjectPool(0);
                    this.second = new ObjectPool(0);
                    this.third = new ObjectPool(0);
                    this.fourth = new SolverVariable[32];
                    return;
                }
                Moshi moshi = MoshiProvider.moshi;
                KTypeProjection typeToken = KTypeProjection.star;
                // Adapters come from the shared MoshiProvider instance, each for a map from String
                // to, in order, String, Integer, ChannelUserReadEntity and MemberEntity. toIntMap,
                // toUserReadMap and toMemberMap use the last three.
                this.first = _MoshiKotlinExtensionsKt.adapter(moshi, Reflection.typeOf(Map.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)), KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))));
                this.second = _MoshiKotlinExtensionsKt.adapter(moshi, Reflection.typeOf(Map.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)), KTypeProjection.Companion.invariant(Reflection.typeOf(Integer.TYPE))));
                this.third = _MoshiKotlinExtensionsKt.adapter(moshi, Reflection.typeOf(Map.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)), KTypeProjection.Companion.invariant(Reflection.typeOf(ChannelUserReadEntity.class))));
                this.fourth = _MoshiKotlinExtensionsKt.adapter(moshi, Reflection.typeOf(Map.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)), KTypeProjection.Companion.invariant(Reflection.typeOf(MemberEntity.class))));
                return;
            }
            this.first = new androidx.collection.ArrayMap();
            this.second = new SparseArray();
            this.third = new androidx.collection.LongSparseArray();
            this.fourth = new androidx.collection.ArrayMap();
            return;
        }
        this.first = new TaskHolder(10);
        this.second = new androidx.collection.SimpleArrayMap();
        this.third = new ArrayList();
        this.fourth = new HashSet();
    }

    public AdActionHandler(zzffn adConfig, zzbsn adapter, AdFormat adFormat) {
        // fourth starts null, and a reads it as the optional zzczi listener.
        this.fourth = null;
        this.first = adConfig;
        this.second = adapter;
        this.third = adFormat;
    }

    public AdActionHandler(zzblk handler, zza adView, Map map, String str) {
        // Field order differs from parameter order: the handler goes to fourth and the view to
        // first.
        this.first = adView;
        this.second = map;
        this.third = str;
        this.fourth = handler;
    }

    public AdActionHandler(ChannelConfig channelConfig, ChannelStore channelStore) {
        // third and fourth stay null until withLong and withString set them.
        this.first = channelConfig;
        this.second = channelStore;
    }

    /**
     * Throws any Throwable without wrapping it. At the call sites here T is inferred as an
     * unchecked type, so checked exceptions such as IOException pass without a throws clause. It
     * never returns; callers write throw rethrow(e) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
