package com.telvolin.who_calls;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.telvolin.who_calls";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    /** The analytics SDK flow that the app's events belong to. */
    public static final String ANALYTICS_FLOW_ID = "who_calls";
    /** Unique name of the periodic caller-ID diff download. */
    public static final String PERIODIC_DOWNLOAD_DIFF_WORK_NAME = "PERIODIC_DOWNLOAD_DIFF";
}
