package app.camera.random;

import app.random.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The ThreadLocalRandomSource class is a RandomSource implementation that
 * forwards all calls to the respective thread local ThreadLocalRandom instance.
 */
public final class ThreadLocalRandomSource extends RandomSource {

	/**
	 * Each call fetches current(), so every thread draws from its own generator and no state is
	 * shared between threads.
	 */
	@Override
	public final int nextInt(int origin,int bound) {
		return ThreadLocalRandom.current().nextInt(origin, bound);
	}

	/**
	 * The returned Random belongs to the calling thread and should not be handed to other threads.
	 */
	@Override
	public final Random getRandom() {
		return ThreadLocalRandom.current();
	}

}
