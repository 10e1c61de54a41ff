/*
 * Reads big-endian binary data by extending DataInputStream with helpers for raw byte blocks, int
 * arrays, and strings that are either prefixed by a 16-bit length or of a fixed length. One
 * constructor first skips a given number of bytes, so later reads start past a header.
 */
package app.game;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

// 二进制数据读取器
public class BinaryReader extends DataInputStream {
    
    public BinaryReader(InputStream is) {
        super(is);
    }
    
    public BinaryReader(File f) throws FileNotFoundException {
        super(new FileInputStream(f));
    }
    
    public BinaryReader(InputStream is, int skip) throws IOException {
        super(is);
        // A stream may skip fewer bytes than asked at a time.
        while (skip > 0) {
            long skipped = skip(skip);
            // A skip result of zero or less is treated as end of stream, which also keeps the loop
            // from spinning forever.
            if (skipped <= 0) throw new EOFException();
            skip -= skipped;
        }
    }
    
    public final byte[] readBytes(int len) throws IOException {
        byte[] bytes = new byte[len];
        // readFully blocks until all len bytes arrive and throws EOFException if the stream ends
        // first.
        readFully(bytes, 0, len);
        return bytes;
    }
    
    public final int[] readIntArray(int count) throws IOException {
        int[] arr = new int[count];
        for (int i = 0; i < count; i++) {
            arr[i] = readInt();
        }
        return arr;
    }
    
    public final String readString() throws IOException {
        // The prefix is a signed 16-bit big-endian count, and the bytes are decoded with the
        // platform default charset.
        int len = readShort();
        if (len == 0) {
            return "";
        }
        byte[] bytes = new byte[len];
        readFully(bytes, 0, len);
        return new String(bytes);
    }
    
    public final String readFixedString(int len) throws IOException {
        byte[] bytes = new byte[len];
        readFully(bytes, 0, len);
        return new String(bytes);
    }
}
