/*
 * Holds static helpers that share no state: most append strings to a StringBuilder, three pass a
 * message to a zzfy logger, one copies launch extras into a routing Postcard, a few do integer
 * arithmetic or fill a map, and the last group throws NullPointerException. @JvmStatic lets Java
 * callers use each one as a plain static method on a_2. Helpers that take the caller's builder
 * append to it in place, so earlier content comes first in the result.
 */
package com.google.android.gms.internal.play_billing_eap

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.measurement.internal.zzfy
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.inshow.startpage.ui.SplashActivity
import java.util.Optional
import java.util.concurrent.Flow
import java.util.function.BiConsumer
import kotlin.jvm.internal.ReflectionFactory

/**
 * Static helpers for string building, logging, routing and stubs that always throw.
 */
object a_2 {

    /**
     * Returns the whole builder text, so anything already in sb comes before value and
     * existingStr, and sb stays changed after the call.
     */
    @JvmStatic
    fun h(sb: StringBuilder, value: Double, existingStr: String): String {
        sb.append(value)
        sb.append(existingStr)
        return sb.toString()
    }

    /**
     * Appends the Optional's own toString form, such as Optional[5] or Optional.empty, not only
     * the contained value.
     */
    @JvmStatic
    fun i(sb: StringBuilder, optional: Optional<*>, rest: String): String {
        sb.append(optional)
        sb.append(rest)
        return sb.toString()
    }

    @JvmStatic
    fun j(factory: ReflectionFactory, jClass: Class<*>, sb: StringBuilder): String {
        sb.append(factory.b(jClass))
        return sb.toString()
    }

    /**
     * The capacity only sizes the first buffer, which grows if the four strings are longer. The
     * builder is returned so the caller can keep appending; e does the same but returns a String.
     */
    @JvmStatic
    fun k(estimatedCapacity: Int, a: String, b: String, c: String, d: String): StringBuilder {
        val sb = StringBuilder(estimatedCapacity)
        return sb.append(a).append(b).append(c).append(d)
    }

    @JvmStatic
    fun l(initial: String, a: String, b: String, c: String, d: String): StringBuilder {
        return StringBuilder(initial).append(a).append(b).append(c).append(d)
    }

    /**
     * p, v and w differ only in the middle call (zzd, zzk or zzj) on what zzay returns; each
     * passes msg to zza.
     */
    @JvmStatic
    fun p(logger: zzfy, msg: String) {
        logger.zzay().zzd().zza(msg)
    }

    @JvmStatic
    fun v(logger: zzfy, msg: String) {
        logger.zzay().zzk().zza(msg)
    }

    @JvmStatic
    fun w(logger: zzfy, msg: String) {
        logger.zzay().zzj().zza(msg)
    }

    @JvmStatic
    fun q(activity: SplashActivity, postcard: Postcard) {
        postcard.with(activity.intent.extras)
    }

    @JvmStatic
    fun f(app: BaseApplication.Companion, resId: Int, suffix: String): String {
        return app.instance.getString(resId)
    }

    /**
     * Only b goes to zzfe.zzy; a, c and d are added to that result, and Int addition wraps on
     * overflow.
     */
    @JvmStatic
    fun a(b: Int, a: Int, c: Int, d: Int): Int {
        return (a + zzfe.zzy(b)) + c + d
    }

    /**
     * ch goes after suffix: d('!', "ab", "cd") gives "abcd!".
     */
    @JvmStatic
    fun d(ch: Char, prefix: String, suffix: String): String {
        val sb = StringBuilder(prefix).append(suffix)
        sb.append(ch)
        return sb.toString()
    }

    @JvmStatic
    fun g(suffix: String, obj: Number): String {
        return obj.javaClass.name + suffix
    }

    /**
     * Example: b(2, 3, s) returns 3 * (2 + s.hashCode()); large hash codes can overflow and wrap
     * to negative results.
     */
    @JvmStatic
    fun b(a: Int, b: Int, s: String): Int {
        return b * (a + s.hashCode())
    }

    @JvmStatic
    fun c(key: Class<*>): IProvider {
        return ARouter.d().javaClass.let { ARouter.g(key) }
    }

    /**
     * If k1 equals k2, the second put wins and the map keeps v2; any existing values under either
     * key are replaced.
     */
    @JvmStatic
    fun o(v1: Int, map: HashMap<String, Int>, k1: String, v2: Int, k2: String) {
        map[k1] = v1
        map[k2] = v2
    }

    @JvmStatic
    fun e(sizeHint: Int, s1: String, s2: String, s3: String, s4: String): String {
        return StringBuilder(sizeHint).append(s1).append(s2).append(s3).append(s4).toString()
    }

    /**
     * n, r, s, t, u and m throw NullPointerException on every call whatever they are given, so m
     * never returns an Iterator.
     */
    @JvmStatic
    fun n() {
        throw NullPointerException()
    }

    @JvmStatic
    fun r(obj: Any?) {
        throw NullPointerException()
    }

    @JvmStatic
    fun s(t: Throwable) {
        throw NullPointerException()
    }

    @JvmStatic
    fun t(subscriber: Flow.Subscriber<*>) {
        throw NullPointerException()
    }

    @JvmStatic
    fun u(consumer: BiConsumer<*, *>) {
        throw NullPointerException()
    }

    @JvmStatic
    fun m(): Iterator<*> {
        throw NullPointerException()
    }
}
