/*
 * Computes MD5 digests of streams or files as 32-character lowercase hex strings, returning null
 * when reading or hashing throws.
 */
package app.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Utils {

	public static final char[] hexDigits = {
    	'0', '1', '2', '3', '4', '5', '6', '7', 
    	'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * True for a null array or one of zero length.
	 */
	public final static boolean isEmpty(Object[] array)
	{
		return array == null || array.length <= 0;
	}

	/**
	 * Returns the MD5 digest of data in a stream.
	 */
	public final static String digestStream(InputStream is)
	{
		try {
			// Reads in 4096-byte chunks until read returns -1; the stream is left open for the
			// caller to close.
			byte[] buffer = new byte[4096];
    		MessageDigest md5 = MessageDigest.getInstance("MD5");
			while (true)
			{
				int count = is.read(buffer);
				if (count == -1)
					break;
				md5.update(buffer, 0, count);
			}
			byte[] digest = md5.digest();

			// Convert to hex
			StringBuilder result = new StringBuilder(32);
			for (byte b : digest)
			{
				// The mask drops the sign extension of a negative byte, so 0xA5 yields 'a' then
				// '5'.
				result.append(hexDigits[(b >> 4) & 0xf]);
				result.append(hexDigits[b & 0xf]);
			}
			
			return result.toString();
		}
		catch (Exception ex)
		{
			return null;
		}
	}
	
	/**
	 * Returns the MD5 digest of a file.
	 */
	public final static String digestFile(String filePath)
	{
		try {
			InputStream fis = new FileInputStream(filePath);
			String result = digestStream(fis);
			fis.close();
			return result;
		}
		catch (Exception ex)
		{
			return null;
		}
	}
}
