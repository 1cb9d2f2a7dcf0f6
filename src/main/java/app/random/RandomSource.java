package app.random;

import java.util.Random;

/**
 * A source of random numbers that subclasses back with a java.util.Random.
 */
public abstract class RandomSource {
	public abstract int nextInt(int origin, int bound);

	public abstract Random getRandom();
}
