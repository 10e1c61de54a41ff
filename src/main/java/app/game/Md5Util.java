/*
 * Computes an MD5 digest as 32 lowercase hex characters, either of a given stream or of the app's
 * installed package file; both return null when anything throws.
 */
package app.game;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Util {
    public static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static boolean isEmpty(Object[] array) {
        return !(array != null && array.length > 0);
    }

    public static String md5OfApk(Context ctx) {
        try {
            InputStream bis = new FileInputStream(
                    ctx.getApplicationInfo().sourceDir);
            String md5 = md5Hex(bis);
            bis.close();
            return md5;
        } catch (Exception e) {
        }
        return null;
    }

    public static String md5Hex(InputStream is) {
        try {
            int numRead;
            byte[] buffer = new byte[4096];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Reads 4096-byte chunks until read returns -1; the caller keeps ownership of the
            // stream, which is not closed here.
            while ((numRead = is.read(buffer)) != -1) {
                md5.update(buffer, 0, numRead);
            }
            byte[] array = md5.digest();
            StringBuilder hex = new StringBuilder(32);
            for (byte b : array) {
                // Masking with 0x0f undoes sign extension: byte -1 shifts to -1, masks to 15 and
                // prints as f.
                hex.append(HEX_DIGITS[(b >> 4) & 0x0f]);
                hex.append(HEX_DIGITS[b & 0x0f]);
            }
            return hex.toString();
        } catch (Exception e) {
        }
        return null;
    }
} // Md5Util
