/*
 * Keeps the suspended state of the owner's onSessionUpdate between steps: the L$ fields hold its
 * locals, label the step reached and result the value it resumes with.
 */
package app.crash;

import b9.d_2;

import c8.e_2;

import e8.c_2;

import session2.SessionEntity;

public final class CrashReportContinuation extends c_2 {
    public DefaultUncaughtExceptionsDataSource L$0;
    public SessionEntity L$1;
    public d_2 L$2;
    public Object result;
    public int label;
    public final DefaultUncaughtExceptionsDataSource owner;

    public CrashReportContinuation(DefaultUncaughtExceptionsDataSource defaultUncaughtExceptionsDataSource, e_2 continuation) {
        super(continuation);
        this.owner = defaultUncaughtExceptionsDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption while the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onSessionUpdate(null, this);
    }
}
