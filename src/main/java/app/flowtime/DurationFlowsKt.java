/*
 * Adapts java.time.Duration values to coroutine and flow calls that take a millisecond long. Each
 * public method converts its Duration with toDelayMillis and passes the result, with its other
 * arguments unchanged, to one library call, returning whatever that call returns. toDelayMillis is
 * the single place where rounding and clamping happen, so a change there changes every wrapper at
 * once.
 */
package app.flowtime;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.FlowPreview;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.selects.SelectBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DurationFlowsKt {
    // Non-positive durations map to 0, sub-millisecond ones round up to 1, overflow saturates.
    public static final long toDelayMillis(Duration duration) {
        // compareTo against ZERO catches both zero and negative durations; minus 5 seconds gives
        // 0.
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        }
        // Exactly one millisecond also lands here and yields 1, the same value toMillis would
        // give.
        if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        }
        // Long.MAX_VALUE milliseconds is 9223372036854775 seconds plus 807 ms, so a duration at or
        // beyond that returns MAX_VALUE instead of letting toMillis throw ArithmeticException.
        if (duration.getSeconds() >= 9223372036854775L && (duration.getSeconds() != 9223372036854775L || duration.getNano() >= 807000000)) {
            return Long.MAX_VALUE;
        }
        // Above one millisecond the sub-millisecond part is truncated, not rounded up: 2.9 ms
        // becomes 2.
        return duration.toMillis();
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> sample(@NotNull Flow<? extends T> receiver, @NotNull Duration duration) {
        return FlowKt.a0(receiver, DurationFlowsKt.toDelayMillis(duration));
    }

    @Nullable
    public static final Object delay(@NotNull Duration duration, @NotNull Continuation<? super Unit> continuation) {
        Object obj = DelayKt.b(DurationFlowsKt.toDelayMillis(duration), continuation);
        // The Java form of a suspend function returns the COROUTINE_SUSPENDED marker when it
        // suspends; that marker must be passed up unchanged, and otherwise the completed result is
        // Unit.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public static final <R> void onTimeout(@NotNull SelectBuilder<? super R> receiver, @NotNull Duration duration, @NotNull Function1<? super Continuation<? super R>, ? extends Object> function1) {
        kotlinx.coroutines.selects.a_2.a(receiver, DurationFlowsKt.toDelayMillis(duration), function1);
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> debounce(@NotNull Flow<? extends T> receiver, @NotNull Duration duration) {
        return FlowKt.B1(receiver, DurationFlowsKt.toDelayMillis(duration));
    }

    @Nullable
    public static final <T> Object withTimeout(@NotNull Duration duration, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, @NotNull Continuation<? super T> continuation) {
        // The result is returned as is, so it may be the suspension marker rather than a value of
        // T.
        return TimeoutKt.c(DurationFlowsKt.toDelayMillis(duration), function2, continuation);
    }

    @Nullable
    public static final <T> Object withTimeoutOrNull(@NotNull Duration duration, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, @NotNull Continuation<? super T> continuation) {
        return TimeoutKt.e(DurationFlowsKt.toDelayMillis(duration), function2, continuation);
    }
}
