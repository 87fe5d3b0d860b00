/*
 * Wraps one untyped value together with an integer kind picked by the constructor. Most methods
 * cast value to the type that kind stored, without checking kind first: a table of float rows, a
 * Parcel, an ArrayList used as a stack, a CountDownLatch, or objects reached through connection
 * and webview callbacks. Calling a method that does not match the stored value throws
 * ClassCastException. The latch kind lets a thread wait on a task through the success, failure and
 * cancel listeners. The r and b callbacks share a retry counter E and a done flag D on the held
 * value.
 */
package app.runtime

import ads.FeatureFlag
import ads.IntFeatureFlag
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Pair
import android.view.ViewGroup
import attachment.AttachmentHelper
import io.getstream.chat.android.client.ChatClient
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.client.zzm
import com.google.android.gms.ads.internal.zzu
import com.google.android.gms.ads.nonagon.signalgeneration.zzab
import com.google.android.gms.ads.nonagon.signalgeneration.zzh
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.a_2
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.Clock
import com.google.android.gms.internal.ads.zzbdz
import com.google.android.gms.internal.ads.zzdum
import com.google.android.gms.internal.ads.zzgea
import com.google.android.gms.measurement.internal.zzeh
import com.google.android.gms.measurement.internal.zzfo
import com.google.android.gms.measurement.internal.zzfr
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import compat.LegacyStringGenerator
import okhttp3.internal.connection.RealConnectionPool
import events.EventSource
import app.http.RandomStringGenerator
import grid.FloatRow
import host.ServiceHost
import okhttp3.internal.concurrent.TaskRunner
import sync.CompletionSignal
import units.TextUnit
import units.TextUnitType
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The kind field is the only record of which cast is valid, so any new constructor must set a kind
 * that matches the value it stores.
 */
open class CallbackHolder : zzgea<Any?>, zabz, ServiceHost, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener{
    // generic java instance
    var value: Any?

    //custom kind
    var kind: Int

    // Creates a connection store with the given time unit
    constructor(unit: TimeUnit) : this(RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit))

    // Chooses the held value from the kind
    constructor(kind:Int) {
        // Kind 2 obtains a fresh Parcel, and kind 16 builds an OkHttp pool that keeps at most 5
        // idle connections for 5 minutes. Kind 13 holds nothing, and every other kind (for example
        // 7) gets an empty list for add and popLast.
        value = when (kind) {
            2 -> Parcel.obtain()
            // On API 28 and later the shared RandomStringGenerator object is stored; below that a
            // new LegacyStringGenerator instance is created.
            3 -> if (Build.VERSION.SDK_INT >= 28) {
                RandomStringGenerator
            } else {
                LegacyStringGenerator()
            }
            16 -> RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            13 -> null
            else -> ArrayList<Any>()
        }
        this.kind = kind
    }

    // Creates a table of float rows
    constructor(amount: Int, maxValue: Int) {
        // CallbackHolder(3, 4) stores three separate FloatRow(4) objects, addressed by setFloat,
        // getFloat and getEntry.
        value =
        Array(amount) { FloatRow(maxValue) }
        kind = 1
    }

    // Holds the overlay of the view group
    constructor(viewGroup: ViewGroup) {
        value = viewGroup.overlay
        kind = 4
    }

    constructor(client: ChatClient) {
        value = client
        kind = 5
    }

    /**
     * Delegates to the ChatClient constructor with the current ChatClient instance, so the result
     * is kind 5.
     */
    constructor() : this(ChatClient.instance())

    // Constructor for generic constructor
    constructor(kind: Int, value: Any?) {
        this.value = value
        this.kind = kind
    }

    constructor(client: a_2) {
        kind = 8
        value = client
    }

    /**
     * The token is not kept; the value is null and only kind 9 records that this constructor ran.
     */
    constructor(token: CompositionToken) {

        kind = 9
        value = null
    }

    constructor(task: AttachmentHelper) {
        value =
            task
        kind = 14
    }

    // constructor for the connection store
    constructor(pool: RealConnectionPool) {
        value = pool
        kind = 16
    }

    constructor(task: zzfr) {
        // A null task throws here, before any field is set.
        Preconditions.checkNotNull(task)
        value = task
        kind = 11
    }

    // constructor for a new attachment helper
    constructor(marker: Any?) : this(AttachmentHelper())

    // constructor for CountDownLatch
    constructor(signal: CompletionSignal) {
        // The count starts at 1, so whichever of onSuccess, onFailure or onCanceled runs first
        // releases waiters. Later count-downs on the latch have no further effect.
        value = CountDownLatch(1)
        kind = 12
    }

    constructor(task: EventSource) {
        value = task
        kind = 15
    }

    /**
     * row selects the row and slot the slot in it. Either out of range throws.
     */
    fun setFloat(row: Int, number: Float, slot: Int) {
        @Suppress("UNCHECKED_CAST")
        (((value as Array<FloatRow>)[row]).values as Array<Float?>)[slot] = number
    }

    /**
     * Both indexes follow the same bounds rule as setFloat, and value must be the kind-1 row
     * table.
     */
    fun getFloat(row: Int, slot: Int): Float {
        @Suppress("UNCHECKED_CAST")
        return (((value as Array<FloatRow>)[row]).values as Array<Float>)[slot]
    }


    /**
     * Returns the FloatRow object itself rather than a copy, so changes made through it show up in
     * getFloat.
     */
    @Suppress("UNCHECKED_CAST")
    fun getEntry(row: Int) = (value as Array<FloatRow>)[row]

    /**
     * Works for any kind whose constructor fell to the ArrayList branch; used together with
     * popLast as a stack.
     */
    fun add(element: Any?) {
        @Suppress("UNCHECKED_CAST")
        (value as ArrayList<Any?>).add(element)
    }

    fun popLast(): Any? {
        @Suppress("UNCHECKED_CAST")
        val arrayList = value as ArrayList<Any?>
        // Removes the most recent add: after add(a) and add(b) it returns b. On an empty list the
        // index is -1 and removeAt throws.
        return arrayList.removeAt(arrayList.size - 1)
    }

    fun recycleParcel() {
        when (this.kind) {
            // The old Parcel is recycled before a new one is obtained, so later writes never reach
            // a recycled Parcel.
            2 -> {
                this.value.let {
                    (it as Parcel).recycle()
                }
                value = Parcel.obtain()
            }
            else -> {
                // Every kind other than 2 loses its value here, so later typed calls on this
                // holder fail.
                value = null
            }
        }

    }

    /**
     * Appends to the Parcel held by kind 2; after recycleParcel this is the fresh Parcel.
     */
    fun writeByte(b: Byte) {
        this.value.let {
            (it as Parcel).writeByte(b)
        }
    }

    fun writeFloat(f: Float) {
        this.value.let {
            (it as Parcel).writeFloat(f)
        }
    }

    /**
     * Writes a one-byte tag for the unit type, then the float value unless the type is 0. A type
     * equal to the first constant gives tag 1 and a float, the second constant gives tag 2 and a
     * float, and type 0 gives the single byte 0.
     */
    fun writeCompactLong(value: Long) {
        val type: Long =
            TextUnit.type(value)
        var spec = 0
        if (!TextUnitType.equalsType(type, 0L)) {
            if (TextUnitType.equalsType(type, 4294967296L)) {
                spec = 1
            } else {
                spec = if (TextUnitType.equalsType(type, 8589934592L)) 2 else 0
            }
        }
        writeByte(spec.toByte())
        // Returns early so that a value with type 0 takes exactly one byte in the Parcel.
        if (TextUnitType.equalsType(TextUnit.type(value), 0L)) {
            return
        }
        writeFloat(TextUnit.value(value))
    }

    fun flushLogs() {
        (this.value).let {
            // Needs the zzfr stored by the kind-11 constructor; any other value throws before m is
            // reached.
            it as zzfr
            it.m().u()
        }
    }


    /**
     * Failure path: it logs the throwable, reports an sgf event with the message as reason, and
     * may retry by calling d5.
     */
    override fun r(it: Throwable) {
        zzu.A.g.f("SignalGeneratorImpl.initializeWebViewForSignalCollection", it)
        zzh.c((value as zzab).m, "sgf", Pair("sgf_reason", it.message), Pair("se", "query_g"), Pair("ad_format", "BANNER"), Pair("rtype", 6.toString()), Pair("scar", "true"), Pair("sgi_rn", (value as zzab).E.get().toString()))
        zzm.e("Failed to initialize webview for loading SDKCore. ", it)
        val retryFlag: FeatureFlag = zzbdz.K8
        // A retry happens only when flag K8 is on and D has not been set by b. getAndIncrement
        // returns the count before the increment, so with L8 at 3 the failures seeing 0, 1 and 2
        // retry and the fourth does not.
        if (zzba.d.c.a(retryFlag) as Boolean == true && !(value as zzab).D.get()) {

            val attempt = (value as zzab).E.getAndIncrement()
            val maxAttempts: IntFeatureFlag = zzbdz.L8
            if (attempt < zzba.d.c.a(maxAttempts) as Int)
                (value as zzab).d5()
        }
    }

    /**
     * Under the l lock it stores the result in j and then calls a_2.i. The unlock sits in finally,
     * so an exception from i still releases the lock.
     */
    override fun zaa(result: ConnectionResult) {
        (this.value.let {
            (it as a_2).l.lock()
            try {
                (it as a_2).j = result
                a_2.i(it as a_2)
            } finally {
                (it as a_2).l.unlock()
            }
        })
    }

    /**
     * Same locked sequence as zaa, but j is always set to RESULT_SUCCESS; the bundle is ignored.
     */
    override fun zab(bundle: Bundle?) {
        (this.value.let {
            (it as a_2).l.lock()
            try {
                (it as a_2).j = ConnectionResult.RESULT_SUCCESS
                a_2.i(it as a_2)
            } finally {
                (it as a_2).l.unlock()
            }
        })
    }

    override fun zac(cause: Int, lost:Boolean ) {
        (this.value.let {
            (it as a_2).l.lock()
            try {
                // k toggles on each call. With k clear, the cause goes to c.onConnectionSuspended
                // and k is set. The next call clears k and passes cause and lost to a_2.h.
                if ((it as a_2).k) {
                    (it as a_2).k = false
                    a_2.h(it as a_2, cause, lost)
                } else {
                    (it as a_2).k = true
                    (it as a_2).c.onConnectionSuspended(cause)
                }
            } finally {
                (it as a_2).l.unlock()
            }
        })
    }


    /**
     * All three outcomes count down the same latch, so a waiter learns only that the task
     * finished, not how.
     */
    override fun onFailure(e: Exception) {
        (this.value.let {
            (it as CountDownLatch).countDown()
        })
    }

    override fun onSuccess(result: Any?) {
        (this.value.let {
            (it as CountDownLatch).countDown()
        })
    }

    override fun onCanceled() {
        (this.value.let {
            (it as CountDownLatch).countDown()
        })
    }

    override fun a(): Clock {
        throw NullPointerException()
    }

    override fun f(): Context {
        throw NullPointerException()
    }

    override fun t(): zzeh {
        throw NullPointerException()
    }

    override fun c(): com.google.android.gms.measurement.internal.zzab {
        throw NullPointerException()
    }

    override fun m(): zzfo {
        throw NullPointerException()
    }


    /**
     * Success path: it logs, and when K8 is on it reports an sgs event with the current attempt
     * count. It then sets D, which stops any later r call from retrying.
     */
    override fun b(result: Any?) {
        zzm.b("Initialized webview successfully for SDKCore.")
        val retryFlag: FeatureFlag = zzbdz.K8
        if (zzba.d.c.a(retryFlag) as Boolean == true) {
            val m: zzdum = (value as zzab).m
            zzh.c(m, "sgs", Pair("se", "query_g"), Pair("ad_format", "BANNER"), Pair("rtype", 6.toString()), Pair("scar", "true"), Pair("sgi_rn", (value as zzab).E.get().toString()))
            (value as zzab).D.set(true)
        }
    }

}
