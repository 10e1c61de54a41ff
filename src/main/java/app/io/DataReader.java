package app.io;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class DataReader extends DataInputStream {
	
	public DataReader(InputStream in) {
		super(in);
	}

	public final byte[] readBytes(int len) throws IOException {
		byte[] bytes = new byte[len];
		readFully(bytes, 0, len);
		return bytes;
	}
	
	/** Reads a string stored as a short byte length followed by the bytes. */
	public final String readString() throws IOException {
		// The length is a signed short, so one string holds at most 32767 bytes. A zero length
		// returns an empty string without reading.
		int len = readShort();
		if (len == 0) {
			return "";
		}
		byte[] bytes = new byte[len];
		readFully(bytes, 0, len);
		// Decoded with the platform default charset, the same one DataWriter.writeString encodes
		// with.
		return new String(bytes);
	}
	
	public final int[] readInts(int count) throws IOException {
		int[] a = new int[count];
		for (int i = 0; i < count; i++) {
			a[i] = readInt();
		}
		return a;
	}
	
	public DataReader(File f) throws FileNotFoundException {
		super(new FileInputStream(f));
	}
	
	public DataReader(InputStream in, int position) throws IOException {
		super(in);
		// The position is skipped before any read, so reading starts at that byte offset. A stream
		// may skip fewer bytes than asked at a time.
		while (position > 0) {
			long skipped = skip(position);
			if (skipped <= 0) throw new EOFException();
			position -= skipped;
		}
	}
}
