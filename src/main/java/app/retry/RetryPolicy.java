package app.retry;

import g5.i_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import q2.r0_2;

/**
 * Counts failed attempts and computes when the next attempt may be made.
 */
public final class RetryPolicy {

    // Default delay is 24 hours
    public static final long defaultDelayMillis = TimeUnit.HOURS.toMillis(24);
    // Max backoff delay is 30 mins
    public static final long maxDelayMillis = TimeUnit.MINUTES.toMillis(30);
    // Shared helper instance
    public final i_2 client;

    // Fail attempts counter;
    public int failureCount;
    // Next attempt time in future
    public long nextAttemptTime;

    /**
     * Reuses the static r0_2.b and i_2.d instances, creating each only if it is still null, so
     * every policy shares one client.
     */
    public RetryPolicy() {
        // Lazily creates the shared instances
        if (r0_2.b == null) {
            Pattern pattern = i_2.c;
            r0_2.b = new r0_2(7);
        }
        r0_2 shared = r0_2.b;
        if (i_2.d == null) {
            i_2.d = new i_2(shared);
        }
        client = i_2.d;
    }

    public final synchronized void onResponseCode(int responseCode) {
        // 401 and 404 count as success: the counter resets and nextAttemptTime keeps its old
        // value.
        boolean isSuccessful = (responseCode >= 200 && responseCode < 300)
                || responseCode == 401 /* Unauthorized */
                || responseCode == 404; /* Not found */

        if (isSuccessful) {
            failureCount = 0;
            return;
        }

        failureCount++;

        long delay;
        synchronized (this) {
            boolean isBackOff = responseCode == 429 /* Too many requests */
                    || (responseCode >= 500 && responseCode < 600); /* Retry on server errors */

            if (!isBackOff) {
                // Failures other than 429 and 5xx wait 24 hours, far beyond the 30-minute backoff
                // cap.
                delay = defaultDelayMillis;
            } else {
                // The exponent is in milliseconds, plus up to 999 ms of jitter: failureCount 3
                // gives 8 to 1007 ms, never above 30 minutes.
                delay = (long) Math.min(
                        Math.pow(2, failureCount) + (long) (Math.random() * 1000),
                        maxDelayMillis);
            }
        }

        nextAttemptTime = System.currentTimeMillis() + delay;
    }
}
