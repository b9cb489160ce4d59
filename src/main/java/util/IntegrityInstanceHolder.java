/*
 * A static-only holder with a private constructor; orZero unboxes a nullable Long, so null gives 0
 * and 5 gives 5.
 */
package util;

/**
 * Small value helpers for the download code.
 */
public final class IntegrityInstanceHolder {
    private IntegrityInstanceHolder() {
    }

    /** The value, or 0 when it is null (for example a missing or non-numeric header). */
    public static long orZero(Long value) {
        return value != null ? value : 0L;
    }
}
