/*
 * Runs a suspend block from plain code, starting it on the calling thread and blocking that thread
 * until it completes or throws.
 */
package app.boxing

import kotlin.SinceKotlin
import kotlin.coroutines.startCoroutine

@SinceKotlin("1.3")
@Throws(InterruptedException::class)
fun runBlocking(block: suspend () -> Unit) {
    val continuation = BlockingContinuation()
    block.startCoroutine(continuation)
    continuation.await()
}
