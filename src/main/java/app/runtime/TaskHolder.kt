/*
 * Keeps an untyped value1 and an int value2, and the constructor decides their roles. As an object
 * pool or an int stack, value1 is the backing array and value2 counts the used slots. Elsewhere
 * value2 selects how the b, r and zza callbacks treat value1. Every method casts value1 to the
 * type it needs, so the constructor and kind must match the methods called. The y and j methods
 * pair up, pausing and then resuming a timed future held under one shared monitor.
 */
package app.runtime

import ads.AdFuture
import ads.AdStep
import ads.FeatureFlag
import ads.RequestPair
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import collect.Pool
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzm
import com.google.android.gms.ads.internal.zzu
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.internal.ads.zzbdz
import com.google.android.gms.internal.ads.zzbna
import com.google.android.gms.internal.ads.zzbow
import com.google.android.gms.internal.ads.zzbwt
import com.google.android.gms.internal.ads.zzbzj
import com.google.android.gms.internal.ads.zzcby
import com.google.android.gms.internal.ads.zzccd
import com.google.android.gms.internal.ads.zzcpw
import com.google.android.gms.internal.ads.zzcvd
import com.google.android.gms.internal.ads.zzdhl
import com.google.android.gms.internal.ads.zzdri
import com.google.android.gms.internal.ads.zzebv
import com.google.android.gms.internal.ads.zzeoi
import com.google.android.gms.internal.ads.zzeop
import com.google.android.gms.internal.ads.zzfcf
import com.google.android.gms.internal.ads.zzffz
import com.google.android.gms.internal.ads.zzfif
import com.google.android.gms.internal.ads.zzfiq
import com.google.android.gms.internal.ads.zzfir
import com.google.android.gms.internal.ads.zzfkw
import com.google.android.gms.internal.ads.zzfpi
import com.google.android.gms.internal.ads.zzfro
import com.google.android.gms.internal.ads.zzgea
import com.google.android.gms.internal.ads.zzgxd
import tracking.TrackedCall
import java.io.File
import java.security.GeneralSecurityException

open class TaskHolder : Pool<Any>, zzgea<Any?>, zzfro, zzcby, InitializationCompleteCallback, zzm,
    zzeop, zzfiq, AdStep {
    var value1:Any?

    var value2:Int

    // Constructor for use as an object pool
    constructor(capacity: Int) {
        // A capacity of 0 or less throws; otherwise the slots start empty with a count of 0.
        value1 = if (capacity > 0) {
            arrayOfNulls<Any?>(capacity)
        } else {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        value2 = 0
    }

    // Constructor for use as an int stack
    constructor() {
        // The stack starts with 10 slots and a height of 0, and push grows it as needed.
        value1 = IntArray(10)
        value2 = 0
    }

    // Generic Constructor
    constructor(value2: Int, value1: Any?) {
        this.value1 = value1
        this.value2 = value2
    }

    constructor(value2: Int, value1: Any?, extra: Int) {
        this.value1 = value1
        this.value2 = value2
    }

    /**
     * Kind 13 stores the object that zza(String) calls.
     */
    constructor(value1: zzgxd) {
        this.value2 = 13
        this.value1 = value1
    }

    fun isValidFile(file: File?): Boolean {
        val value1:zzfpi = this.value1 as zzfpi
        // Only GeneralSecurityException is turned into false; any other exception from a reaches
        // the caller.
        return try {
            value1.a(file)
        } catch (e: GeneralSecurityException) {
            false
        }
    }

    fun popIndex(): Int {
        val stack : IntArray = (this.value1 as IntArray)
        // Decrements the height first and then reads, so the last pushed value comes back. Popping
        // an empty stack throws ArrayIndexOutOfBoundsException.
        stack[--this.value2].let {
            return it
        }
    }

    fun push(i: Int) {
        var arr = (this.value1 as IntArray)
        // A full array is doubled before the write: the 11th push onto 10 slots copies them into
        // 20.
        if (this.value2 >= arr.size)
        {
            var destination = IntArray(arr.size * 2)
            arr.copyInto(destination,0,0,arr.size)
            arr = destination
            this.value1 = destination
        }
        arr[this.value2++] = i
    }

    override fun acquire(): Any? {
        // Takes the most recently released object and nulls its slot so the pool stops referencing
        // it. Returns null when empty, leaving creation to the caller.
        if (this.value2 > 0) {
            @Suppress("UNCHECKED_CAST")
            val array: Array<Any?> = this.value1 as Array<Any?>
            val idx = this.value2 - 1
            val result = array[idx]
            array[idx] = null
            this.value2 = idx
            return result
        }
        return null
    }

    override fun release(instance: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        (this.value1 as Array<Any?>).let {
            var inPool = false
            run loop@{
                // Compares by identity across the occupied slots only, so an equal but distinct
                // object still counts as new.
                for (i in 0 until this.value2) {
                    if (it[i] === instance) {
                        inPool = true
                        return@loop
                    }
                }
            }
            // Releasing an object that is already pooled throws IllegalStateException.
            check(!inPool) { "Already in the pool!" }
            if (this.value2 < it.size) {
                it[this.value2] = instance
                this.value2++
                return true
            }
            // When the pool is full, false is returned and the instance is not kept: with capacity
            // 2 and two pooled objects, a third release returns false.
            return false
        }
    }

    override fun c(target: zzfif) {
        target.a = (this.value1 as zzfcf).a
    }

    override fun u(zzfir: zzfir?): AdFuture? {
        val request = zzfir as RequestPair
        val zzfcf = this.value1 as zzfcf
        // The request's second element is passed before its first, with null as the last argument.
        return zzfcf.b(request.second, request.first, null) as AdFuture?
    }

    override fun zza(s: String?): Any? {
        return (this.value1 as zzgxd).a(s, null)
    }

    override fun s() {
        // A RemoteException is logged and swallowed, so the caller does not see the failure.
        try {
            (this.value1 as zzbna).r()
        } catch (e: RemoteException) {
            com.google.android.gms.ads.internal.util.client.zzm.e("", e)
        }
    }

    override fun g(s: String?) {
        try {
            (this.value1 as zzbna).d(s)
        } catch (e: RemoteException) {
            com.google.android.gms.ads.internal.util.client.zzm.e("", e)
        }
    }


    override fun zza() {
        // Kind 2 reports a failure. With flag Q6 on, an IllegalStateException goes to b under a
        // fixed tag; otherwise a plain Exception is passed to c on field a. Every other kind
        // clears j.
        when (this.value2) {
            2 -> {
                com.google.android.gms.ads.internal.util.zze.k("Rejecting reference for JS Engine.")
                val adConfig: zzba = zzba.d
                val b: FeatureFlag = zzbdz.Q6
                if (adConfig.c.a(b) as Boolean == true) {
                    (this.value1 as zzbow).b(
                        "SdkJavascriptFactory.createNewReference.FailureCallback",
                        IllegalStateException("Unable to create JS engine reference."))
                } else {
                    val holder: zzccd = this.value1 as zzbow
                    holder.a.c(Exception())
                }
            }
            else -> {
                // Locks the same zzeoi monitor as kind 10 in b, so clearing j cannot interleave
                // with setting j and calling a on it.
                synchronized(this.value1 as zzeoi) { (this.value1 as zzeoi).j = null }
            }
        }
    }

    override fun b(it: Any?) {
        // Kinds 0 and 4 have matching handling in r: kind 0 passes true here and false there, and
        // kind 4 removes the call from zzbzj.l on either outcome. Any kind without a branch calls
        // zzi.
        when (this.value2) {
            0 -> {
                (this.value1 as zzcvd).f.R(true)
            }
            4 -> {
                zzbzj.l.remove(this.value1 as TrackedCall)
            }
            5 -> {
                // this kind ignores a successful result
            }
            6 -> {
                val it6 = it as String?
                val holder = this.value1 as zzcpw
                val list = holder.g.b(holder.e, holder.f, false, "", it6, holder.f.c)
                // Passes 2 when zzu.A.g.g(holder.a) is true and 1 otherwise, together with the
                // list just built.
                holder.h.c(if (zzu.A.g.g(holder.a)) 2 else 1, list)
            }
            8 -> {
                val it8 = it as zzffz?
                (this.value1 as zzebv).a.E0(it8)
            }
            9 -> {
                val descriptor: ParcelFileDescriptor? = it as ParcelFileDescriptor?
                try {
                    (this.value1 as zzbwt).e0(descriptor)
                } catch (e: RemoteException) {
                    com.google.android.gms.ads.internal.util.zze.l("Ad service can't call client", e)
                }
            }
            10 -> {
                val it10: zzdhl? = it as zzdhl?

                val zzeoi = this.value1 as zzeoi
                // j is assigned and a is called on it inside one monitor block, so no other holder
                // of the lock sees the new j before a has run.
                synchronized(zzeoi) {
                    zzeoi.j = it10
                    zzeoi.j.a()
                }
            }
            else -> {
                (this.value1 as zzfkw).zzi()
            }
        }
    }

    override fun y() {
        val g = (this.value1 as zzdri).g
        // Runs only when f is clear, so a second y does nothing. A live future is cancelled, and e
        // keeps d minus c.a(): with d 5000 and c.a() 3000, e is 2000. With no live future, e
        // becomes -1.
        synchronized(g) {
            if (!g.f)  {
                val future = g.g
                if (future != null && !future.isCancelled) {
                    g.g.cancel(true)
                    g.e = g.d - g.c.a()
                } else {
                    g.e = -1L
                }
                g.f = true
            }
        }
    }

    override fun j() {
        val g = (this.value1 as zzdri).g
        synchronized(g) {
            // Acts only after y set f. Q0 gets e only when e is positive and the future was
            // cancelled, so e of 2000 passes 2000 while -1 is skipped. Clearing f lets y run
            // again.
            if (g.f)  {
                if (g.e > 0 && g.g.isCancelled) {
                    app.intrinsics.Q0(g.e)
                }
                g.f = false
            }
        }
    }

    override fun r(it: Throwable?) {
        // Kinds without a branch here, such as 6, 8 and 10, ignore failures.
        when (this.value2) {
            0 -> {
                (this.value1 as zzcvd).f.R(false)
            }
            4 -> {
                zzbzj.l.remove(this.value1 as TrackedCall)
            }
            5 -> {
                val name = this.value1 as String?
                zzu.A.g.e(name, it)
            }
            9 -> {
                // A RemoteException from the call is logged, and r returns normally.
                try {
                    (this.value1 as zzbwt).W(zzbb.G2(it))
                } catch (e: RemoteException) {
                    com.google.android.gms.ads.internal.util.zze.l("Ad service can't call client", e)
                }
            }
        }
    }

}
