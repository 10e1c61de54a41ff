/*
 * Turns a throwable's top frame into a StackTraceElement whose class name is "_COROUTINE." plus a
 * tag and whose method name is "_". The file and line of that frame are kept.
 */
package stacktrace;

import org.jetbrains.annotations.NotNull;

public final class CoroutineTraceBuilder {
    @NotNull
    public static final String coroutineTag = "_COROUTINE";

    public static final StackTraceElement createTrace(Throwable throwable, String jobTag) {
        return buildTrace(throwable, jobTag);
    }

    public static final StackTraceElement buildTrace(Throwable throwable, String jobTag) {
        // Index 0 is the frame where the throwable was created, so tag "FirstCoroutine" gives
        // class "_COROUTINE.FirstCoroutine". An empty stack trace throws
        // ArrayIndexOutOfBoundsException here.
        StackTraceElement location = throwable.getStackTrace()[0];
        return new StackTraceElement(coroutineTag + '.' + jobTag, "_", location.getFileName(), location.getLineNumber());
    }

    @NotNull
    public static final String getCoroutineTag() {
        return coroutineTag;
    }
}
