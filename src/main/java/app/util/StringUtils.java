/*
 * Formats distances, times and speeds by writing characters right to left into one shared 16-char
 * buffer and copying out the filled tail, and measures text with one shared Rect. Both are created
 * on first use and overwritten by every call, so each returned String is a fresh copy while the
 * buffer keeps nothing between calls. Text metrics come from Paint.getTextBounds.
 */
package app.util;

import android.graphics.Paint;
import android.graphics.Rect;

public final class StringUtils {

	public final static String formatMeters(long meters)
	{
		if (charBuffer == null)
			charBuffer = new char[bufferLength];

		long abs = Math.abs(meters);

		// Writing starts at the last slot and moves left, so the unit suffix ends the text; 42
		// gives "42m", and a negative value is shown by its magnitude.
		int index = bufferLength - 1;
		charBuffer[index--] = 'm';

		// Handle the value zero
		if (abs == 0)
			charBuffer[index--] = '-';

		while (abs > 0)
		{
			charBuffer[index] = (char)('0' + (abs % 10));
			abs /= 10;
			index--;
		}

		return String.copyValueOf(charBuffer, index + 1, bufferLength - index - 1);
	}

	public final static String formatSeconds(long milliseconds)
	{
		// Process the millisecond value
		if (charBuffer == null)
			charBuffer = new char[bufferLength];

		// Works in hundredths of a second, so 1234 ms becomes 123.
		long abs = Math.abs(milliseconds / 10);

		int index = bufferLength - 1;
		charBuffer[index--] = 's';

		// Handle the value zero
		if (abs == 0)
			charBuffer[index--] = '-';

		// The second condition keeps writing zeros until the slot left of the point is filled, so
		// 50 ms becomes "0.05s" and 1234 ms becomes "1.23s"; anything under 10 ms gives "-s".
		while (abs > 0 || (index > bufferLength - 6 && milliseconds / 10 != 0))
		{
			charBuffer[index--] = (char)('0' + (abs % 10));
			abs /= 10;

			// Handle the decimal point
			if (index == bufferLength - 4)
				charBuffer[index--] = '.';
		}

		return String.copyValueOf(charBuffer, index + 1, bufferLength - index - 1);
	}
	
	public final static String formatMinutesSeconds(long milliseconds)
	{
		// Process the millisecond value
		if (charBuffer == null)
			charBuffer = new char[bufferLength];
		
		if (milliseconds < 0)
			milliseconds = -milliseconds;

		// Whole seconds and minutes each wrap at 60, so hours are dropped: 3,725,000 ms gives
		// "02:05".
		int secondsRaw = (int)(milliseconds / 1000) % 60;
		int minutesRaw = (int)(milliseconds / 1000) / 60 % 60;

		char[] outputBuf = charBuffer;
		int outIndex = bufferLength - 1;

		if (secondsRaw > 9)
		{
			outputBuf[outIndex--] = (char)('0' + (secondsRaw % 10));
			outputBuf[outIndex--] = (char)('0' + ((secondsRaw / 10) % 10));
		}
		else
		{
			outputBuf[outIndex--] = (char)('0' + secondsRaw);
			outputBuf[outIndex--] = '0';
		}

		outputBuf[outIndex--] = ':';

		if (minutesRaw == 0)
		{
			outputBuf[outIndex--] = '0';
			outputBuf[outIndex--] = '0';
		}
		else if (minutesRaw < 10)
		{
			outputBuf[outIndex--] = (char)('0' + minutesRaw);
			outputBuf[outIndex--] = '0';
		}
		else
		{
			while (minutesRaw > 0)
			{
				outputBuf[outIndex--] = (char)('0' + (minutesRaw % 10));
				minutesRaw /= 10;

				// Handle the decimal point
				if (outIndex == bufferLength - 4)
					outputBuf[outIndex--] = '.';
			}
		}

		return String.copyValueOf(outputBuf, outIndex + 1, bufferLength - outIndex - 1);
	}

	public final static String formatSpeedKmh(float speedKmh)
	{
		if (charBuffer == null)
			charBuffer = new char[bufferLength];

		// The speed is truncated toward zero before formatting, so 87.9 gives "87km/h" and 0.5
		// gives "-km/h".
		long abs = Math.abs((int)speedKmh);

		int index = bufferLength - 1;
		charBuffer[index--] = 'h';
		charBuffer[index--] = '/';
		charBuffer[index--] = 'm';
		charBuffer[index--] = 'k';

		// Handle the value zero
		if (abs == 0)
			charBuffer[index--] = '-';

		while (abs > 0)
		{
			charBuffer[index] = (char)('0' + (abs % 10));
			abs /= 10;
			index--;
		}

		return String.copyValueOf(charBuffer, index + 1, bufferLength - index - 1);
	}
	
	// Returns the top of the given string's text bounds.
	public final static int textTop(String string, Paint paintObject)
	{
		if (app.util.StringUtils.textBounds == null)
			app.util.StringUtils.textBounds = new Rect();
    	// Bounds are relative to the text baseline, so top is negative for glyphs that rise above
    	// it.
    	paintObject.getTextBounds(string, 0, string.length(), app.util.StringUtils.textBounds);
    	return app.util.StringUtils.textBounds.top;
	}
	
	public final static int textHeight(String string, Paint paintObject)
	{
		if (app.util.StringUtils.textBounds == null)
			app.util.StringUtils.textBounds = new Rect();
    	paintObject.getTextBounds(string, 0, string.length(), app.util.StringUtils.textBounds);
    	return (int)app.util.StringUtils.textBounds.bottom - app.util.StringUtils.textBounds.top;
	}

	public final static int textWidth(String string, Paint paintObject)
	{
		if (app.util.StringUtils.textBounds == null)
			app.util.StringUtils.textBounds = new Rect();
    	paintObject.getTextBounds(string, 0, string.length(), app.util.StringUtils.textBounds);
    	return app.util.StringUtils.textBounds.right - app.util.StringUtils.textBounds.left;
	}
	
	public final static String padThreeDigits(int number)
	{
		String output = String.valueOf(number);
		// Left-pads with zeros to three characters: 7 gives "007" and 42 gives "042"; a string of
		// four or more characters makes the substring end negative and throws.
		output = "000".substring(0, 3 - output.length()) + output;
		return output;
	}
	
	public final static boolean equalsSafe(String s1, String s2)
	{
		return s1 == null ? s2 == null : s1.equals(s2);
	}
	
	/**
	 * Returns true if the given string is null or empty.
	 */
	public final static boolean isEmpty(String string)
	{
		return string == null || string.length() <= 0;
	}

	/**
	 * If the input string is longer than maxLength, truncates the string and appends "...".
	 */
	public final static String ellipsize(String string, int maxLength)
	{
		return truncate(string, maxLength, "...");
	}

	/**
	 * If the input string is longer than the given maxLength, truncates the string and appends
	 * the given suffix to it.
	 */
	public final static String truncate(String string, int maxLength, String suffix)
	{
		if (string == null)
			return null;
		// The suffix is added after maxLength characters, so the result can be longer than
		// maxLength: ellipsize("abcdef", 3) gives "abc...".
		return string.length() > maxLength ? string.substring(0, maxLength).concat(suffix) : string;
	}

	public static Rect textBounds;
	public static char[] charBuffer;
	public final static int bufferLength = 16;
}
