/*
 * Backs AbstractRandomSource with ThreadLocalRandom, fetching the calling thread's generator on
 * each call.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.AbstractRandomSource;

public final class ThreadLocalRandomSource
extends AbstractRandomSource
{
    @Override
    public final int nextInt(int i1, int i2)
    {
        // The origin is inclusive and the bound exclusive; ThreadLocalRandom throws
        // IllegalArgumentException when i1 >= i2, so nextInt(3, 3) fails.
        return ThreadLocalRandom.current().nextInt(i1, i2);
    }

    @Override
    public final long nextLong(long l1, long l2)
    {
        return ThreadLocalRandom.current().nextLong(l1, l2);
    }

    @Override
    public final Random getRandom()
    {
        Object obj = ThreadLocalRandom.current();
        a7.b_2.l(obj, "current()");
        return (Random)obj;
    }
}
