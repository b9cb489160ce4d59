/*
 * Writes an uncaught exception into a new crash file in the app's files directory, then passes it
 * on to the handler stored in previousHandler. Creating the file, opening an appending writer and
 * writing the record are each wrapped so that a failure is logged and later steps see null rather
 * than a thrown error. The record joins a timestamp, the cached session id and devSc value with
 * the stack trace, cut to config.stacktraceLength.
 */
package app.crash;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import cache.crash.CachedSession;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.logger.Logger;


/**
 * All state comes from owner and is read at crash time: timeSource, context, sessionInfo, config
 * and previousHandler.
 */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final DefaultUncaughtExceptionsDataSource owner;

    public CrashReportHandler(DefaultUncaughtExceptionsDataSource defaultUncaughtExceptionsDataSource) {
        this.owner = defaultUncaughtExceptionsDataSource;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        DefaultUncaughtExceptionsDataSource defaultUncaughtExceptionsDataSource = this.owner;

        TimeSource timeSource = defaultUncaughtExceptionsDataSource.timeSource;

        String strValueOf = String.valueOf(thread.getId());
        // Holds either the created file or a failure result
        Object fileCreateOldCrashDumpFile = null;
        try {
            // The name joins timeSource.now(), the thread id and a fixed suffix, so at time T on
            // thread 12 it is T-12-mtsa-crash-reports.
            File file = new File(defaultUncaughtExceptionsDataSource.context.getFilesDir(), timeSource.now() + "-" + strValueOf + "-mtsa-crash-reports");
            fileCreateOldCrashDumpFile = file;
            file.createNewFile();
            // createNewFile returns false for a file that already exists, so success is judged by
            // exists() instead: an existing file with the same name is kept and later appended to.
            if (!file.exists()) {
                fileCreateOldCrashDumpFile = null;
            }
        } catch (Throwable th) {
            fileCreateOldCrashDumpFile = ResultKt.createFailure(th);
        }

        Throwable thA = (fileCreateOldCrashDumpFile instanceof Result.Failure ? ((Result.Failure) fileCreateOldCrashDumpFile).exception : null);
        if (thA != null) {
            Logger.Companion.e("UncaughtExceptionsDataSource", "File not created", thA);
        }
        // obj is null when creation threw or the file did not appear, and that null skips the
        // whole dump below.
        Object obj = fileCreateOldCrashDumpFile instanceof Result.Failure ? null : fileCreateOldCrashDumpFile;
        if (!(fileCreateOldCrashDumpFile instanceof Result.Failure)) {
            File file2 = (File) fileCreateOldCrashDumpFile;
            Logger.Companion.d("UncaughtExceptionsDataSource", "File name:" + (file2 != null ? file2.getName() : null));
        }
        File file3 = (File) obj;
        Logger.Companion.d("UncaughtExceptionsDataSource", "Dump crash to file:" + (file3 != null ? file3.getName() : null) + " begin");
        if (file3 != null) {
            // Holds either the created writer or a failure result
            Object objCreateOldCrashDumpFile = null;
            try {
                objCreateOldCrashDumpFile = new BufferedWriter(new FileWriter(file3, true));
            } catch (Throwable th2) {
                objCreateOldCrashDumpFile = ResultKt.createFailure(th2);
            }
            Throwable thA2 = (objCreateOldCrashDumpFile instanceof Result.Failure ? ((Result.Failure) objCreateOldCrashDumpFile).exception : null);
            if (thA2 != null) {
                Logger.Companion.e("UncaughtExceptionsDataSource", "Fail to create BW", thA2);
            }
            BufferedWriter bufferedWriter = (BufferedWriter) (objCreateOldCrashDumpFile instanceof Result.Failure ? null : objCreateOldCrashDumpFile);
            if (!(objCreateOldCrashDumpFile instanceof Result.Failure)) {
                Logger.Companion.d("UncaughtExceptionsDataSource", "BW created");
            }
            // Holds either the success marker or a failure result of the dump
            Object dumpResult = null;
            try {
                long jNow = timeSource.now();
                CachedSession cachedSession = defaultUncaughtExceptionsDataSource.sessionInfo;
                String str = "";
                // A missing session or sid writes an empty sid, and a missing session or devSc
                // writes 0.
                if (cachedSession == null || (str = cachedSession.sid) == null) {
                    str = "";
                }
                Object objValueOf;
                if (cachedSession == null || (objValueOf = cachedSession.devSc) == null) {
                    objValueOf = 0;
                }
                // For time T, sid abc and devSc 3 the record begins
                // @ma_cr_ts=T;ma_cr_sid=abc;ma_cr_dev_sc=3# and the stack trace text follows.
                String strB = "@ma_cr_ts=" + jNow + ";ma_cr_sid=" + str + ";ma_cr_dev_sc=" + objValueOf + "#" + ExceptionsKt.stackTraceToString(throwable);
                if (strB != null) {
                    int length = strB.length();
                    // The limit covers the whole record, header included: with stacktraceLength
                    // 1000 a 1500-character record keeps its first 1000 characters, while a
                    // 600-character one is written whole.
                    int i = defaultUncaughtExceptionsDataSource.config.stacktraceLength;
                    if (i > length) {
                        i = length;
                    }
                    strB = StringsKt.substring(strB, RangesKt.until(0, i));
                }
                if (bufferedWriter != null) {
                    bufferedWriter.append((CharSequence) strB);
                }
                if (bufferedWriter != null) {
                    // Flushing inside the try makes a write error count as a failed dump instead
                    // of surfacing at close.
                    bufferedWriter.flush();
                    dumpResult = Unit.INSTANCE;
                }
            } catch (Throwable th3) {
                dumpResult = ResultKt.createFailure(th3);
            }
            Throwable thA3 = (dumpResult instanceof Result.Failure ? ((Result.Failure) dumpResult).exception : null);
            if (thA3 != null) {
                Logger.Companion.e("UncaughtExceptionsDataSource", "Dump is failed", thA3);
            }
            if (!(dumpResult instanceof Result.Failure)) {
                Logger.Companion.d("UncaughtExceptionsDataSource", "Dump is successful");
            }
            // Close errors are caught on their own, so they are logged without keeping the earlier
            // handler from running.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException closeError) {
                    Logger.Companion.e("UncaughtExceptionsDataSource", "Fail to close BW", closeError);
                }
            }
            Logger.Companion.d("UncaughtExceptionsDataSource", "Dump crash to file complete");
        }
        // Reached whether or not a file or writer was made, so the earlier handler still sees the
        // exception; if none is stored, handling stops here.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = defaultUncaughtExceptionsDataSource.previousHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
