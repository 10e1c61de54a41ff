/*
 * Holds one SharedState created at class load; getShared returns that static object from any
 * AppHolder, so all callers share it.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

/**
 * 全局单例持有器<br>
 * 持有一份共享的 {@link SharedState} 实例 [shared]。
 */
public final class AppHolder {
	@NotNull
	public static final AppHolder INSTANCE = new AppHolder();

	@NotNull
	public static final SharedState shared = new SharedState();

	@NotNull
	public final SharedState getShared() {
		return shared;
	}
}
