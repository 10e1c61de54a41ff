/*
 * Runs a task on the main thread at most once per throttle interval and reports through
 * TimeoutCallback when a call is rejected or a run takes too long. executeWithTimeoutProtection
 * moves to the main looper if needed, checks the interval and the running flag, then hands
 * accepted work to runTaskImmediate, which times the task and picks onTimeout or onComplete.
 * onTimeout is reached only through triggerTimeoutOnce, whose flag stays set until a posted reset
 * clears it.
 */
package com.mirerex.ad.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mirerex.ad.sdkmanager.TimeoutCallback;

/**
 * 功能：MainLooper的调用超时
 */
public class MainThreadThrottler {
    // 默认间隔阈值：2秒（单位：毫秒）
    private static final long DEFAULT_THROTTLE_TIME = 2000;
    // 默认任务执行超时阈值：2秒
    private static final long DEFAULT_TASK_EXEC_TIMEOUT = 2000;
    // 任务执行超过此时间打印警告
    private static final long TASK_TIMEOUT_WARNING_THRESHOLD = 2000;
    private final long taskExecTimeout;

    // 调用间隔阈值
    private final long throttleTime;

    // 主线程Handler
    private final Handler mainHandler;
    // 上次执行时间戳
    private volatile long lastExecutionTime = 0;

    // 是否已触发过一次超时回调
    private volatile boolean hasTriggeredTimeout = false;
    // 任务执行超时的定时检查Runnable

    private Runnable timeoutCheckRunnable;
    // 标记当前任务是否正在执行中（防重复执行）
    private volatile boolean isTaskRunning = false;
    // 记录当前任务开始执行的时间戳
    private volatile long currentTaskStartTime = 0;
    // 标记任务执行是否超时（超时后仅标记，不中断执行）
    private volatile boolean isTaskExecTimeout = false;

    // 默认构造器
    public MainThreadThrottler() {
        this(DEFAULT_THROTTLE_TIME, DEFAULT_TASK_EXEC_TIMEOUT);
    }


    // 仅传调用间隔，超时阈值与调用间隔一致
    public MainThreadThrottler(long throttleTime) {
        this(throttleTime, throttleTime); // 超时阈值默认与调用间隔一致
    }

    public MainThreadThrottler(long throttleTime, long taskExecTimeout) {
        if (throttleTime <= 0 || taskExecTimeout <= 0) {
            throw new IllegalArgumentException("throttleTime and taskExecTimeout must be positive");
        }
        this.throttleTime = throttleTime;
        this.taskExecTimeout = taskExecTimeout;
        this.mainHandler = new Handler(Looper.getMainLooper());

        // 初始化超时检查Runnable
        initTimeoutRunnable();
    }

    // 初始化超时检查Runnable
    private void initTimeoutRunnable() {
        timeoutCheckRunnable = () -> {
            // 仅当任务执行中且未触发过超时回调时，触发超时
            if (isTaskRunning && !hasTriggeredTimeout) {
                long elapsed = System.currentTimeMillis() - currentTaskStartTime;
                Log.w(TAG, "任务执行超时（阈值：" + taskExecTimeout + "ms，已运行：" + elapsed + "ms）");
                isTaskExecTimeout = true; // 标记超时，但不中断执行
                triggerTimeoutOnce(null); // 触发超时回调（仅一次）
            }
        };
    }

    /**
     * 带超时保护的节流执行方法
     * @param runnable 要执行的任务（支持长时间执行）
     * @param callback 调用过于频繁/任务阻塞超时的回调（可选）
     */
    public void executeWithTimeoutProtection(Runnable runnable, TimeoutCallback callback) {
        // 切换到主线程执行逻辑（保证线程安全）
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // From another thread, the request is re-posted and this call returns at once; the
            // task runs later on the main thread, so it has not necessarily run when this returns.
            mainHandler.post(() -> executeWithTimeoutProtection(runnable, callback));
            return;
        }

        long currentTime = System.currentTimeMillis();
        // 判断是否满足执行条件：
        // 1. 与上次执行间隔 >= throttleTime
        // 2. 当前无正在执行的任务
        boolean canExecute = (currentTime - lastExecutionTime) >= throttleTime && !isTaskRunning;

        // With throttleTime 2000 and a run started at t=10,000, a call at 11,500 is rejected
        // (1,500 < 2000) and a call at 12,000 runs. lastExecutionTime starts at 0, so the first
        // call always passes. isTaskRunning is true only while the runnable executes, so a nested
        // call from inside the task is rejected.
        if (canExecute) {
            // 标记任务开始执行
            isTaskRunning = true;
            // lastExecutionTime is set to this start time after the run, so a 1,500 ms task under
            // a 2,000 ms throttle leaves only 500 ms before the next call is accepted.
            currentTaskStartTime = currentTime;

            // 执行任务（非异步，直接主线程执行）
            runTaskImmediate(runnable, callback);

            // 更新上次执行时间（记录为任务开始时间）
            lastExecutionTime = currentTime;
        } else {
            // 触发超时/频繁调用回调（仅一次）
            Log.w(TAG, "触发超时保护: " + (isTaskRunning ? "任务正在执行中" : "调用过于频繁"));
            // The caller's callback gets onTimeout only if no timeout has been reported since the
            // last reset; otherwise the rejected call is dropped silently.
            triggerTimeoutOnce(callback);
        }
    }

    /**
     * 直接主线程执行任务，执行时间超过节流时间时触发回调
     */
    private void runTaskImmediate(Runnable runnable, TimeoutCallback callback) {
        // Only the runnable itself is timed, and its exceptions are logged and swallowed, never
        // rethrown to the caller.
        long startTime = System.currentTimeMillis();
        boolean failed = false;

        try {
            // 开始执行任务
            runnable.run();

        } catch (Exception e) {
            Log.e(TAG, "任务执行异常", e);
            failed = true;
        } finally {
            long duration = System.currentTimeMillis() - startTime;

            // 防止重复执行
            isTaskRunning = false;
            // The check uses throttleTime, not taskExecTimeout. With a 2,000 ms throttle, a 2,300
            // ms task reports onTimeout even if it threw, an 800 ms success gets onComplete(800),
            // and a fast task that threw gets neither.
            if (duration > throttleTime) {
                Log.w(TAG, "任务执行时间(" + duration + "ms)超过节流时间(" + throttleTime + "ms)");
                triggerTimeoutOnce(callback);
            } else if (callback != null && !failed) {
                callback.onComplete(duration);
            }
        }
    }

    /**
     * 跟踪任务执行时间
     */
    private void runTaskWithTimeoutTracking(Runnable runnable, TimeoutCallback callback) {
        try {
            if (!isTaskRunning) {
                Log.w(TAG, "任务状态异常，放弃执行");
                return;
            }

            // 直接执行任务（主线程，无额外线程切换开销）
            runnable.run();

            // 任务执行完成后，检查是否已超时
            if (isTaskExecTimeout) {
                long totalDuration = System.currentTimeMillis() - currentTaskStartTime;
                Log.w(TAG, "任务执行完成（但已触发执行超时回调），总耗时：" + totalDuration + "ms");
            }

            // 若任务执行时间过长，打印警告
            long totalDuration = System.currentTimeMillis() - currentTaskStartTime;
            if (totalDuration > TASK_TIMEOUT_WARNING_THRESHOLD) {
                Log.w(TAG, "任务执行时间过长，可能影响UI流畅度");
            }
        } catch (Exception e) {
            Log.e(TAG, "任务执行异常", e);
        } finally {
            // 无论正常完成/超时，都清除检查并重置状态
            mainHandler.removeCallbacks(timeoutCheckRunnable);
            isTaskRunning = false;
            currentTaskStartTime = 0;
            isTaskExecTimeout = false;
        }
    }

    /**
     * 触发超时/频繁调用回调（仅一次）
     */
    private void triggerTimeoutOnce(TimeoutCallback callback) {
        // The flag is set before onTimeout runs, so a re-entrant call cannot fire a second
        // timeout. A null callback leaves the flag untouched, so a later non-null callback can
        // still be told.
        if (!hasTriggeredTimeout && callback != null) {
            hasTriggeredTimeout = true;
            try {
                callback.onTimeout();
            } catch (Exception e) {
                Log.e(TAG, "超时回调执行异常", e);
            }
        }
    }

    /**
     * 销毁时重置所有状态
     */
    public void destroy() {
        reset();
    }

    /**
     * 获取调用距离现在的耗时
     */
    public long getTimeSinceLastExecution() {
        // Before any run, lastExecutionTime is 0, so this returns the current epoch time in
        // milliseconds.
        return System.currentTimeMillis() - lastExecutionTime;
    }

    /**
     * 重置所有状态
     */
    public void reset() {
        // 在主线程重置，保证线程安全
        mainHandler.post(() -> resetAllState()
        );
    }

    // 重置所有状态（内部方法）
    private void resetAllState() {
        // Only this reset lets onTimeout fire again, and zeroing lastExecutionTime lets the next
        // call pass at once. reset() posts this method instead of running it, so a main-thread
        // call made right after reset() still sees the old state.
        lastExecutionTime = 0;
        hasTriggeredTimeout = false;
        isTaskRunning = false;
        currentTaskStartTime = 0;
        isTaskExecTimeout = false;

        // 清除所有未执行的检查
        mainHandler.removeCallbacks(timeoutCheckRunnable);
    }

    /**
     * 在主线程延迟指定时间后重置状态
     */
    public void resetAfterDelay(long delayMillis) {
        // reset itself posts again, so the state clears one message after the delay expires.
        mainHandler.postDelayed(this::reset, delayMillis);
    }

    /**
     * 获取配置信息
     */
    public long getThrottleTime() {
        return throttleTime;
    }

    /**
     * 获取任务执行超时阈值
     */
    public long getTaskExecTimeout() {
        return taskExecTimeout;
    }

    /**
     * 获取当前是否有任务正在执行
     */
    public boolean isTaskRunning() {
        return isTaskRunning;
    }

    /**
     * 获取当前状态（用于调试）
     */
    public String getDebugInfo() {
        return String.format("状态：isTaskRunning=%s, 上次执行间隔=%dms, 已触发回调=%s, 执行超时=%s",
                isTaskRunning,
                getTimeSinceLastExecution(),
                hasTriggeredTimeout,
                isTaskExecTimeout);
    }

    private static final String TAG = "MainThreadThrottler";
}
