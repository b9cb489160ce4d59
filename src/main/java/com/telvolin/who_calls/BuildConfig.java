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
    /** The spam-report (spam_inform) server: the stub on this machine, for runs and tests. */
    public static final String SPAM_SERVER_URL = "http://127.0.0.1:8124/";
    /** The salt in each spam_inform body and its checksum; the server checks it with the same value. */
    public static final String SPAM_SALT = "who-calls-spam-salt";
    /** The caller-ID server (full file, diffs, app events): the stub on this machine, for runs and tests. */
    public static final String CALLER_ID_SERVER_URL = "http://127.0.0.1:8125/";
}
