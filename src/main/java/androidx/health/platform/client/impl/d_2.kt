/*
 * Maps a config snapshot to a task that has already completed with a null result, so a chain
 * continued with it finishes without further work. The kind is stored, but then never reads it, so
 * the preset instances all behave alike.
 */
package androidx.health.platform.client.impl

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import configcache.ConfigSnapshot

// Ends the storing of Remote Config's defaults with a finished task; every case does the same.
class d_2(@JvmField val kind: Int):
    SuccessContinuation<ConfigSnapshot, Void?>{
    /**
     * The preset instances cover kinds 0 to 22 except 8, so callers can share them instead of
     * allocating new ones.
     */
    companion object{
        @JvmField val t = d_2(0)
        @JvmField val u = d_2(1)
        @JvmField val v = d_2(2)
        @JvmField val w = d_2(3)
        @JvmField val x = d_2(4)
        @JvmField val y = d_2(5)
        @JvmField val z = d_2(6)
        @JvmField val A = d_2(7)
        @JvmField val B = d_2(9)
        @JvmField val C = d_2(10)
        @JvmField val D = d_2(11)
        @JvmField val E = d_2(12)
        @JvmField val F = d_2(13)
        @JvmField val G = d_2(14)
        @JvmField val H = d_2(15)
        @JvmField val I = d_2(16)
        @JvmField val J = d_2(17)
        @JvmField val K = d_2(18)
        @JvmField val L = d_2(19)
        @JvmField val M = d_2(20)
        @JvmField val N = d_2(21)
        @JvmField val O = d_2(22)
    }
    override fun then(snapshot: ConfigSnapshot?): Task<Void?> {
        // A null snapshot makes this cast throw, so the continuation fails instead of completing.
        val taskResult = snapshot as ConfigSnapshot
        // Tasks.forResult returns a task that has already succeeded.
        return Tasks.forResult(null)
    }

}
