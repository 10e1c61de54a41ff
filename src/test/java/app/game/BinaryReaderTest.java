/*
 * Checks that BinaryReader and DataReader, each started at byte offset 3 of the same buffer,
 * decode a two-byte length followed by five string bytes, a four-byte fixed string and a
 * big-endian int. The stream under them yields one byte per read or skip. Each reader gets its own
 * trickle stream, so neither depends on the other's position.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.io.DataReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

/** The asset readers over a stream that hands on one byte per read or skip, as a network or zip stream may. */
public class BinaryReaderTest {

    /**
     * Wraps the bytes so that each bulk read and each skip moves at most one byte. A reader that
     * counts on a single read or skip to finish the job would come up short.
     */
    static InputStream trickle(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override public int read(byte[] b, int off, int len) throws IOException { return super.read(b, off, Math.min(len, 1)); }
            @Override public long skip(long n) throws IOException { return super.skip(Math.min(n, 1)); }
        };
    }

    @Test
    public void bothReadersSkipToTheirOffsetAndReadStringsAndBytesWhole() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[] { 9, 9, 9 });
        out.writeShort(5);
        out.writeBytes("pipes");
        out.writeBytes("tile");
        out.writeInt(42);
        byte[] data = bytes.toByteArray();

        BinaryReader binary = new BinaryReader(trickle(data), 3);
        assertEquals("pipes", binary.readString());
        assertEquals("tile", binary.readFixedString(4));
        assertEquals(42, binary.readInt());

        DataReader reader = new DataReader(trickle(data), 3);
        assertEquals("pipes", reader.readString());
        assertArrayEquals("tile".getBytes(), reader.readBytes(4));
        assertEquals(42, reader.readInt());
    }
}
