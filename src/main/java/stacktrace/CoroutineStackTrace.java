/*
 * Builds stack trace elements tagged with the FirstCoroutine or SecondCoroutine simple name. Each
 * element points at the line inside that method where its Exception is created.
 */
package stacktrace;

import org.jetbrains.annotations.NotNull;

public final class CoroutineStackTrace {

    @NotNull
    public final StackTraceElement firstCoroutineTrace() {
        return CoroutineTraceBuilder.createTrace(new Exception(), FirstCoroutine.class.getSimpleName());
    }

    @NotNull
    public final StackTraceElement secondCoroutineTrace() {
        return CoroutineTraceBuilder.createTrace(new Exception(), SecondCoroutine.class.getSimpleName());
    }
}
