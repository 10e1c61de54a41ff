package app.io;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DataWriter extends DataOutputStream {
	
	public DataWriter(OutputStream out) {
		super(out);
	}

	/** Writes the string as a short byte length followed by the bytes; null is written as length 0. */
	public final void writeString(String str) throws IOException {
		if (str == null) {
			writeShort(0);
		} else {
			// Encoded with the platform default charset. The written length counts bytes, not
			// characters, so multibyte text writes a larger length than str.length().
			byte[] bytes = str.getBytes();
			writeShort(bytes.length);
			write(bytes);
		}
	}

	public DataWriter(File f) throws FileNotFoundException {
		super(new FileOutputStream(f));
	}
}
