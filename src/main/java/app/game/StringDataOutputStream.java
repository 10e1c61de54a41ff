/*
 * Extends DataOutputStream with writeString, which writes a two-byte length followed by the
 * string's bytes in the platform default charset.
 */
package app.game;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StringDataOutputStream extends DataOutputStream {

    public final void writeString(String value) throws IOException {
        // Null is written as length 0, the same as an empty string, and writeShort keeps only the
        // low 16 bits of a length.
        if (value == null) {
            writeShort(0);
            return;
        }
        byte[] bytes = value.getBytes();
        writeShort(bytes.length);
        write(bytes);
    }

    public StringDataOutputStream(OutputStream out) {
        super(out);
    }

    public StringDataOutputStream(File file) throws FileNotFoundException {
        super(new FileOutputStream(file));
    }
}
