package app.constants;

public abstract class TimeConstants implements Comparable {
    public static final long MIN_TIMEOUT;
    public static final long MAX_TIMEOUT;
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        // Reading the field makes sure TimeDefaults is initialized at this point.
        int defaultsValue = TimeDefaults.value;
        MAX_TIMEOUT = Long.MAX_VALUE;
        // This is three above Long.MIN_VALUE: -9223372036854775808 + 3 = -9223372036854775805.
        MIN_TIMEOUT = -9223372036854775805L;
    }
}
