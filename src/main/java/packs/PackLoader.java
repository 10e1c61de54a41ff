package packs;

import com.renriren.engine.Engine;
import com.renriren.tangram.serial.PackSerial;
import com.renriren.tangram.tangram.TangramPiece;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads challenge pack N from the asset packs/packN.txt: one level a line, its pieces
 * "Kind x y rotation mirrored" separated by commas. A pack with no file has no levels.
 */
public final class PackLoader {

    public static PackSerial load(int pack, int level) {
        ArrayList<TangramPiece.Kind[]> kinds = new ArrayList<>();
        ArrayList<double[][]> coords = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Engine.getContext().getAssets().open("packs/pack" + pack + ".txt"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] pieces = line.split(",");
                TangramPiece.Kind[] k = new TangramPiece.Kind[pieces.length];
                double[][] c = new double[pieces.length][4];
                for (int i = 0; i < pieces.length; i++) {
                    String[] f = pieces[i].trim().split("\\s+");
                    k[i] = TangramPiece.Kind.valueOf(f[0]);
                    for (int j = 0; j < 4; j++) c[i][j] = Double.parseDouble(f[j + 1]);
                }
                kinds.add(k);
                coords.add(c);
            }
        } catch (IOException e) {
            // no data for this pack
        }
        PackSerial serial = new PackSerial();
        serial.kinds = kinds.toArray(new TangramPiece.Kind[0][]);
        serial.coords = coords.toArray(new double[0][][]);
        return serial;
    }
}
