package app.util;

/**
 * A utility class for working with time values. All methods are stateless.
 */
public final class TimeUtils {

	public final static long toMillis(int days, int hours, int minutes, int seconds)
	{
		// Long constants keep the sum in long; 30 days is 2,592,000,000 ms, past the int range.
		return days * 86400000L
			+ hours * 3600000L
			+ minutes * 60000L
			+ seconds * 1000L;
	}
	
	// Converts a ranged millisecond value to days.
	public final static long toDays(long millis)
	{
		// Truncates: 172,799,999 ms is 1 day.
		return millis / 86400000;
	}
	
	// Formats a millisecond time value as minutes and seconds (mm:ss).
	public final static String formatClock(long millis)
	{
		int seconds = (int)(millis / 1000);
		seconds %= 60;
		// Minutes are not wrapped at 60: 3,725,000 ms formats as "62:05".
		int minutes = (int)(millis / 1000);
		minutes /= 60;

		String result = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
		result += ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
		return result;
	}
	
	// Converts a millisecond value to hours.
	public final static long toHours(long millis)
	{
		return millis / 3600000;
	}
	
	// Converts a millisecond value to minutes.
	public final static long toMinutes(long millis)
	{
		return millis / 60000;
	}
	
	// Converts a millisecond value to seconds.
	public final static long toSeconds(long millis)
	{
		return millis / 1000;
	}
}
