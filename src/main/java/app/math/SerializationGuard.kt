/*
 * Gives inline helpers that make deserialization fail with InvalidObjectException, either always
 * or by wrapping any failure of a given action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.math

import java.io.InvalidObjectException
import kotlin.internal.InlineOnly

/** 停用原生对象反序列化，要求走代理 */
internal object SerializationGuard {
    @InlineOnly
    inline fun deserializationUnsupported(): Nothing =
        throw java.io.InvalidObjectException("Deserialization is supported via proxy only")

    /** 执行动作，并将其抛出的异常包装为 InvalidObjectException */
    @InlineOnly
    inline fun runGuarded(action: () -> Unit) {
        try {
            action()
        } catch (e: Throwable) {
            // Catches every Throwable, Errors included, keeps its message and attaches it as the
            // cause.
            throw java.io.InvalidObjectException(e.message).apply { initCause(e) }
        }
    }
}
