/*
 * Tracks whether an hour of server time has passed since the first recorded start, without reading
 * the device's wall clock. syncServerTime takes the Date header of a HEAD response. On the first
 * success it stores that time as the start, and each success stores it as the sync time together
 * with elapsedRealtime and the boot count. isAfterHours adds the monotonic time elapsed since that
 * sync to estimate server time now. Once an hour is reached it writes a permanent flag that ends
 * all later checks early. recordStartTimeAsync runs check, migration and sync on a background
 * thread, with preference access under the static lock.
 */
package app.time;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.AppConfig;

/**
 * 记录启动时间
 * <p>以服务器时间记录首次启动时间，判断自首次启动起是否已超过一小时。
 */
public class TimeRecorder {

	public static final String tag = "TimeRecorder";

	/** 偏好设置文件名 */
	public static final String prefsName = "TimeRecorderPrefs";

	/** 是否已超过时长上限（永久标记） */
	public static final String keyStartedAfterHours = "startedAfterHours";

	/** 保留的旧的本地启动时间 */
	public static final String keyLastStartTime = "lastStartTime";

	/** 保留的旧服务器启动时间 */
	public static final String keyRecordedStartTime = "recordedStartTime";

	/** 启动时间记录版本 */
	public static final String keyTimeVersion = "timeVersion";

	/** 当前启动时间记录版本 */
	public static final int timeVersion = 2;

	/** 服务器启动时间 */
	public static final String keyServerStartTime = "serverStartTime";

	/** 服务器同步时间 */
	public static final String keyServerSyncTime = "serverSyncTime";

	/** 服务器同步时的 elapsedRealtime: SystemClock.elapsedRealtime()  */
	public static final String keyServerSyncElapsed = "serverSyncElapsed";

	/** 同步时的设备启动次数 */
	public static final String keyServerBootCount = "serverBootCount";

	/** 用于获取服务器时间的地址 */
	public static final String serverUrl = "https://www.baidu.com";

	/** 请求超时 */
	public static final int timeoutMillis = 3_000;

	/** 时长上限（毫秒）3,600,000 = 1小时 */
	public static final long oneHourMillis = 3_600_000L;

	/**
	 * Static, so all instances share it; it guards each read-modify-write of the preferences file.
	 */
	public static final Object lock = new Object();
	/**
	 * Set by recordStartTimeAsync before it starts a thread and cleared when recordStartTime
	 * finishes, so a second async call during a pending sync returns at once.
	 */
	public static final AtomicBoolean syncInProgress = new AtomicBoolean(false);
	/**
	 * elapsedRealtime of the last sync committed in this process, or -1 if none.
	 */
	public static volatile long lastSyncElapsed = -1L;
	public final Context context;

	/**
	 * 启动时间记录器
	 */
	public TimeRecorder (final Context context)
	{
		this.context = context.getApplicationContext();

	}// TimeRecorder

	// 获取设备重启次数
	public final int getBootCount ()
	{
		// Returns -1 when BOOT_COUNT is absent or reading it throws; callers treat negative values
		// as unknown.
		try {
			ContentResolver resolver = context.getContentResolver();
			return Settings.Global.getInt(resolver, Settings.Global.BOOT_COUNT, -1);
		} catch (Exception e) {
			Log.e(tag, "getBootCount error", e);

			return -1;
		}
	}// getBootCount

	/**
	 * 获取 SharedPreferences 实例
	 */
	public final SharedPreferences getPrefs()
	{
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}// getPrefs

	/**
	 * 检查是否已超过时长上限
	 */
	public boolean isAfterHours(){
		try {
			synchronized (lock) {
				final SharedPreferences prefs = getPrefs();
				if (prefs.getBoolean(keyStartedAfterHours, false)) {
					return true;
				}

				// 如果时间版本不是当前版本，不允许判定（首次安装或版本不匹配）
				if (prefs.getInt(keyTimeVersion, 0) != timeVersion) {
					return false;
				}

				final long serverStartTime = prefs.getLong(keyServerStartTime, -1L);
				final long serverSyncTime = prefs.getLong(keyServerSyncTime, -1L);
				final long serverSyncElapsed = prefs.getLong(keyServerSyncElapsed, -1L);
				final int serverBootCount = prefs.getInt(keyServerBootCount, -1);

				// 缺少关键时间数据
				if (serverStartTime <= 0 || serverSyncTime <= 0 || serverSyncElapsed < 0) {
					return false;
				}

				final long nowElapsed = SystemClock.elapsedRealtime();
				// elapsedRealtime 回退说明可能是异常重启或时间数据不一致
				if (nowElapsed < serverSyncElapsed) {
					return false;
				}

				final int bootCount = getBootCount();
				// Stored elapsed values are only comparable within the boot that wrote them. Equal
				// known boot counts show that. A matching lastSyncElapsed also shows it, because
				// this process committed the stored sync.
				final boolean sameBootCount = bootCount >= 0 && serverBootCount >= 0
					&& bootCount == serverBootCount;
				final boolean sameReboot = lastSyncElapsed >= 0 && lastSyncElapsed == serverSyncElapsed;

				// 两种方式都不匹配，不做判定
				if (!sameBootCount && !sameReboot) {
					return false;
				}

				// 用单调时钟估算当前服务器时间（不受系统改时影响）
				final long elapsedSinceSync = nowElapsed - serverSyncElapsed;
				if (serverSyncTime > Long.MAX_VALUE - elapsedSinceSync) {
					return false;
				}
				// Example: with a sync at server time T and elapsed 50,000, a current elapsed of
				// 3,700,000 estimates T + 3,650,000; if T was also the start, usedTime 3,650,000
				// reaches the 3,600,000 limit.
				final long estimatedServerNow = serverSyncTime + elapsedSinceSync;
				if (estimatedServerNow < serverStartTime) {
					return false;
				}

				// 达到时长上限，写入永久标记并返回 true
				final long usedTime = estimatedServerNow - serverStartTime;
				if (usedTime >= oneHourMillis) {
					// Returns whether the flag was committed, so a failed write still yields
					// false.
					return savePermanentTrue(prefs);
				}
			}
		} catch (Exception e) {
			Log.e(tag, "isAfterHours error", e);
			return false;
		}

		return false;
	}// isAfterHours

	public final void recordStartTime () {
		try {
			// A set flag ends early, and migration must succeed so stored fields match
			// timeVersion. The recheck catches a flag that another thread wrote before the network
			// call.
			if (isAfterHours()) {
				return;
			}

			if (!migrateTimeData()) {
				return;
			}

			// 再次确认是否已标记为超时
			if (isAfterHours()) {
				return;
			}

			// 同步服务器时间并记录
			syncServerTime();
		} catch (Exception e) {
			Log.e(tag, "recordStartTime error", e);
		} finally {
			// Cleared on every exit so a later recordStartTimeAsync can start a new sync.
			syncInProgress.set(false);
		}
	}// recordStartTime

	/**
	 * 迁移旧版本时间数据（清理旧字段并写入版本号）
	 */
	public final boolean migrateTimeData () {
		synchronized (lock) {
			final SharedPreferences prefs = getPrefs();
			final int version = prefs.getInt(keyTimeVersion, 0);

			// 已标记为超时，不再迁移
			if (prefs.getBoolean(keyStartedAfterHours, false)) {
				return false;
			}

			// 已经是最新版本，跳过迁移
			if (version == timeVersion) {
				return true;
			}

			// Removes the lastStartTime and recordedStartTime entries and every server time field,
			// so stale values never pair with the new version stamp.
			final SharedPreferences.Editor editor = prefs.edit();

			// 清理不再使用的旧字段
			editor.remove(keyLastStartTime);
			editor.remove(keyRecordedStartTime);

			// 清理服务器时间数据，避免旧值干扰
			editor.remove(keyServerStartTime);
			editor.remove(keyServerSyncTime);
			editor.remove(keyServerSyncElapsed);
			editor.remove(keyServerBootCount);

			// 写入当前版本号
			editor.putInt(keyTimeVersion, timeVersion);

			// 同步写入，确保迁移成功
			final boolean ok = editor.commit();
			if (!ok) {
				Log.w(tag, "time data migration failed");
				return false;
			}

			// 重置运行期缓存
			lastSyncElapsed = -1L;

			return true;
		}
	}// migrateTimeData

	/**
	 * 异步记录时间
	 */
	public void recordStartTimeAsync ()
	{
		try {
			if (isAfterHours()) {
				return;
			}
		} catch (Exception e) {
			syncInProgress.set(false);
			Log.e(tag, "recordStartTime failed", e);
			return;
		}

		// compareAndSet lets only one caller move the flag from false to true and start a thread.
		if (!syncInProgress.compareAndSet(false, true)) {
			return;
		}

		try {
			new Thread(this::recordStartTime, "TimeRecorder-Sync").start();
		} catch (Exception e) {
			syncInProgress.set(false);
			Log.e(tag, "recordStartTime failed", e);
		}
	}// recordStartTimeAsync

	/**
	 * 写入永久的超时标记。
	 * @param prefs 当前偏好
	 * @return true 表示写入成功
	 * 调用方需持有 lock
	 */
	public final boolean savePermanentTrue (SharedPreferences prefs)
	{
		// Skips the write if the flag is already set; commit is synchronous, so its result reports
		// whether the flag reached storage.
		if (prefs.getBoolean(keyStartedAfterHours, false)) {
			return true;
		}

		final boolean ok = prefs.edit()
			.putBoolean(keyStartedAfterHours, true)
			.commit();

		if (!ok) {
			Log.w(tag, "savePermanentTrue failed");
		}
		return ok;
	}// savePermanentTrue

	/**
	 * 从网络获取时间
	 */
	public final void syncServerTime ()
	{
		HttpURLConnection conn = null;

		try {
			final URL url = new URL(AppConfig.server(serverUrl));
			conn = (HttpURLConnection) url.openConnection();
			// HEAD request with caching disabled and 3-second connect and read timeouts; only the
			// Date header of the response is used.
			conn.setRequestMethod("HEAD");
			conn.setConnectTimeout(timeoutMillis);
			conn.setReadTimeout(timeoutMillis);
			conn.setUseCaches(false);
			conn.setRequestProperty("Cache-Control", "no-cache");
			conn.connect();

			// 读取 HTTP Date 作为服务器时间来源
			final int httpCode = conn.getResponseCode();
			if (httpCode < 200 || httpCode >= 300) {
				Log.w(tag, "HTTP response=" + httpCode);
				return;
			}

			final String dateHeader = conn.getHeaderField("Date");
			final long httpEpochMillis = conn.getHeaderFieldDate("Date", -1);
			// The monotonic time is taken right after the response so that it pairs with the
			// header's server time.
			final long syncElapsed = SystemClock.elapsedRealtime();
			final int bootCount = getBootCount();

			// 解析失败则放弃本次同步
			if (httpEpochMillis <= 0) {
				Log.w(tag, "invalid server time | HTTP Date=" + dateHeader);
				return;
			}

			// 按北京时间格式化服务器时间（结果未使用）
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
			sdf.format(new Date(httpEpochMillis));

			// 写入服务器时间并判断是否达到时长上限
			synchronized (lock) {
				final SharedPreferences prefs = getPrefs();
				// Rechecked under the lock because another thread may have set the flag or changed
				// the version while the request ran.
				if (prefs.getBoolean(keyStartedAfterHours, false)) {
					return;
				}

				// 如果时间版本不一致，跳过本次同步
				if (prefs.getInt(keyTimeVersion, 0) != timeVersion) {
					return;
				}

				final long startTime = prefs.getLong(keyServerStartTime, -1L);
				// The first successful sync stores its own server time as the start; later syncs
				// keep the stored start and only refresh the sync fields.
				final long startTimeToUse = startTime > 0 ? startTime : httpEpochMillis;

				// 校验服务器时间逻辑，避免异常数据污染
				if (httpEpochMillis < startTimeToUse) {
					Log.w(tag, "server time earlier than start time");
					return;
				}

				// 判断是否已经超过一小时上限
				final long usedTime = httpEpochMillis - startTimeToUse;
				// A server time exactly 3,600,000 ms after the start already counts as exceeded,
				// and the flag goes into the same commit as the times.
				final boolean hasExceeded = usedTime >= oneHourMillis;

				// 保存服务器时间
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putLong(keyServerStartTime, startTimeToUse);
				editor.putLong(keyServerSyncTime, httpEpochMillis);
				editor.putLong(keyServerSyncElapsed, syncElapsed);
				editor.putInt(keyServerBootCount, bootCount);

				if (hasExceeded) {
					editor.putBoolean(keyStartedAfterHours, true);
				}

				final boolean ok = editor.commit();
				if (ok) {
					lastSyncElapsed = syncElapsed;
				} else {
					Log.w(tag, "save server time failed");
				}
			}
		} catch (Exception e) {
			Log.e(tag, "syncServerTime failed", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}// syncServerTime

}
