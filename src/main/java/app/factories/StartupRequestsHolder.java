/*
 * Schedules four TaskRequests through CommonUtils once, when the class is first initialized, and
 * keeps only the results for kinds 2 and 3. The block runs them in a fixed order: 5, then 2 and 3,
 * then DataModule's initialization, then 4.
 */
package app.factories;

import common.CommonUtils;

import concurrency.DataModule;

import app.rx.TaskScheduler;

import tasks.TaskRequest;

public abstract class StartupRequestsHolder {
    public static final TaskScheduler cleanupRequest;
    public static final TaskScheduler loaderRequest;

    static {
        // The TaskScheduler returned for kind 5 is not stored.
        CommonUtils.schedule(new TaskRequest(5));
        loaderRequest = CommonUtils.schedule(new TaskRequest(2));
        cleanupRequest = CommonUtils.schedule(new TaskRequest(3));
        // Reading the field makes sure DataModule is initialized at this point.
        int dataModuleValue = DataModule.value;
        CommonUtils.schedule(new TaskRequest(4));
    }
}
