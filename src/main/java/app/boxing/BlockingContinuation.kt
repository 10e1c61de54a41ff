/*
 * Lets a thread block until a coroutine started with this continuation finishes, handing the
 * result across through the object's monitor.
 */
package app.boxing

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BlockingContinuation : Continuation<Unit> {
    var result: Result<Unit>? = null

    @Throws(InterruptedException::class)
    fun await() {
        synchronized(this) {
            var result = this.result
            // Loops because wait can return without a notify; a result stored before await starts
            // ends the loop at once.
            while (result == null) {
                (this as Object).wait()
                result = this.result
            }
            // Rethrows a failed coroutine's exception on the waiting thread.
            result.getOrThrow()
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result
            (this as Object).notifyAll()
        }
    }
}
