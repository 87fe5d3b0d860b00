/*
 * Packs one deferred call into a Runnable. The kind value picks the branch in run, while first and
 * second carry the two arguments, stored untyped and cast back to the types that branch expects.
 * Most branches forward both values to a static method of a Firebase, InMobi or data-transport
 * class. One branch schedules a delayed background launch on the main looper, and any unlisted
 * kind invokes first as a function with second. Values of the wrong types fail with
 * ClassCastException when the task runs, not when it is built.
 */
package tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ktx.DatabaseKt$snapshots$1$listener$1;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.a1_2;
import com.inmobi.media.b9_2;
import com.inmobi.media.c9_2;
import com.inmobi.media.l9_2;
import com.inmobi.media.v7_2;
import com.inmobi.media.z1_2;
import com.inmobi.media.zc_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import kotlin.reflect.KProperty;

import pending.PendingWork;

import java.util.ArrayList;
import java.util.Random;

import observe.ObservedListener;
import observe.ObservedStore;

import org.json.JSONObject;

import kotlinx.coroutines.channels.ProducerScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Runnable {
    /**
     * Kinds 0 to 18 have their own cases; every other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, kind, second, which differs from the field order.
     */
    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Handler handler;
        int nextInt;
        switch (this.kind) {
            case 0:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                Context context = (Context) this.second;
                profileInstallerInitializer.getClass();
                // API 28 and later get an asynchronous handler, whose messages are not held back
                // by sync barriers. Older levels use a plain main-looper handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the launch waits 5000
                // to 5999 ms; a draw of 250 waits 5250 ms.
                nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new BackgroundLaunchTask(context), nextInt + 5000);
                return;
            case 1:
                PendingWork pendingWork = (PendingWork) this.first;
                pendingWork.getClass();
                new ArrayList<>(0);
                throw null;
            case 2:
                JobService service = (JobInfoSchedulerService) this.first;
                JobParameters params = (JobParameters) this.second;
                int i = JobInfoSchedulerService.a;
                // Passing false tells the scheduler the job needs no rescheduling.
                service.jobFinished(params, false);
                return;
            case 3:
                // Cases 3 to 18 only cast and forward: first goes in as the first argument and
                // second as the second.
                DatabaseKt$snapshots$1$listener$1.a((ProducerScope) this.first, (DataSnapshot) this.second);
                return;
            case 4:
                FirebaseMessaging.i((FirebaseMessaging) this.first, (TaskCompletionSource) this.second);
                return;
            case 5:
                DeviceCacheManager.a((DeviceCacheManager) this.first, (Context) this.second);
                return;
            case 6:
                AppStartTrace.g((AppStartTrace) this.first, (TraceMetric.Builder) this.second);
                return;
            case 7:
                CpuGaugeCollector.b((CpuGaugeCollector) this.first, (Timer) this.second);
                return;
            case 8:
                MemoryGaugeCollector.b((MemoryGaugeCollector) this.first, (Timer) this.second);
                return;
            case 9:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) this.first, (JSONObject) this.second);
                return;
            case 10:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) this.first, (AdMetaInfo) this.second);
                return;
            case 11:
                com.inmobi.ads.controllers.d_2.y((com.inmobi.ads.controllers.d_2) this.first, (AdMetaInfo) this.second);
                return;
            case 12:
                com.inmobi.ads.controllers.e_2.o((com.inmobi.ads.controllers.e_2) this.first, (zc_2) this.second);
                return;
            case 13:
                com.inmobi.ads.controllers.e_2.q((com.inmobi.ads.controllers.e_2) this.first, (InMobiAdRequestStatus) this.second);
                return;
            case 14:
                com.inmobi.ads.controllers.e_2.k((com.inmobi.ads.controllers.e_2) this.first, (String) this.second);
                return;
            case 15:
                a1_2.b((com.inmobi.media.g_2) this.first, (String) this.second);
                return;
            case 16:
                l9_2.a((b9_2) this.first, (c9_2) this.second);
                return;
            case 17:
                v7_2.a((z1_2) this.first, (v7_2) this.second);
                return;
            case 18:
                InMobiSdk.c((SdkInitializationListener) this.first, (String) this.second);
                return;
            default:
                // In the default branch, first must be a Function1 and second an ObservedListener.
                // Both are null-checked before call is invoked with the listener.
                Function1 call = (Function1) this.first;
                ObservedListener listener = (ObservedListener) this.second;
                KProperty<Object>[] properties = ObservedStore.properties;
                Intrinsics.checkNotNullParameter(call, "$call");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                call.invoke(listener);
                return;
        }
    }
}
