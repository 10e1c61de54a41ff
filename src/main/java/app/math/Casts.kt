/*
 * Holds cast and version helpers. The suppressions let this file use the compiler-internal
 * InlineOnly annotation. inRange reports whether KotlinVersion.CURRENT is at least the given
 * major, minor and patch. For example, 1, 3, 0 gives true on any 1.3.0 or later runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.math

import app.platform.DefaultProxyFactory
import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

internal object Casts {
    /**
     * A single DefaultProxyFactory created with the object, exposed to Java as a plain static
     * field.
     */
    @JvmField
    val provider: ProxyFactory = DefaultProxyFactory()

    /** 判断当前 Kotlin 版本是否不低于给定版本 */
    @PublishedApi
    @SinceKotlin("1.2")
    internal fun inRange(value: Int, from: Int, until: Int): Boolean = KotlinVersion.CURRENT.isAtLeast(value, from, until)

    /** 强制转换，失败时检查是否因类加载器不同所致 */
    @InlineOnly
    internal inline fun <reified T : Any> checkedCast(value: Any): T {
        try {
            // Reified T makes this a real runtime check, not an unchecked cast.
            return value as T
        } catch (e: ClassCastException) {
            // On failure, compares the loaders of the value's class and of T. The same class name
            // loaded by two loaders gives two incompatible types.
            val loader1 = value::class.java.classLoader
            val loader2 = T::class.java.classLoader
            if (loader1 != loader2) {
                throw ClassNotFoundException(
                    "Instance class was loaded from a different classloader: $loader1, " +
                            "base type classloader: $loader2", e
                )
            }
            // When both loaders match, the original ClassCastException propagates unchanged.
            throw e
        }
    }
}
