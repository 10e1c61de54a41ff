package com.renriren.tangram.serial;

import com.renriren.tangram.tangram.TangramPiece;

/**
 * A challenge pack: per level, the kinds of its pieces and their solved poses, each coords row
 * being x, y, rotation and a mirrored flag.
 */
public class PackSerial {
    public TangramPiece.Kind[][] kinds;
    public double[][][] coords;
}
