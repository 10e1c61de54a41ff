package app.progress2;

import java.util.Random;

/**
 * The one random generator the tangram game draws from.
 */
public final class RandomSource {
    public static Random random = new Random();
}
