/*
 * Reads cached crash reports from the app's private files directory and deletes those the current
 * limits no longer allow. fetchAll lists the directory and keeps existing files whose names end
 * with the report suffix. It sorts them with FileComparator, then walks them by position:
 * positions at or past amountOfFiles are deleted, and positions from nonRemovableExpiredFiles on
 * are deleted once older than the keep period. The files that remain are read and parsed into
 * CachedCrash objects. The limits field is the state shared with updateConfig, which replaces it
 * under lock, and clean deletes one named file through the same deleteFile helper.
 */
package app.crashes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import cache.crash.CachedCrash;
import renlatro.CrashConfiguration;
import app.regex.MatchGroupsToPair;
import app.regex.MatchResultToGroups;
import sorting.FileComparator;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource;
import ru.telvolin.analytics.sdk.di.CurrentTime;
import ru.telvolin.analytics.sdk.logger.Logger;

public final class FileCrashesDataSource implements CachedCrashesDataSource {
    public final Context appContext;
    public final TimeSource timeSource;
    /**
     * Monitor taken by updateConfig when it swaps in new limits.
     */
    public final Object lock;
    /**
     * Replaced as a whole object rather than changed field by field, and read again by fetchAll
     * for each file it walks.
     */
    public CrashConfiguration limits;

    public FileCrashesDataSource(Context appContext, @CurrentTime TimeSource timeSource) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        this.appContext = appContext;
        this.timeSource = timeSource;
        this.lock = new Object();
        // Starting limits, used until updateConfig supplies a configuration.
        this.limits = new CrashConfiguration(0, 31);
    }

    @Override
    public final void updateConfig(CrashConfiguration config) {
        Intrinsics.checkNotNullParameter(config, "config");
        synchronized (this.lock) {
            this.limits = config;
        }
    }

    /**
     * Returns true only when the file existed and File.delete() returned true; a missing file, a
     * refused delete or any thrown exception gives false. The outcome is held as either a Boolean
     * or a kotlin Result.Failure, so a failure can be logged and mapped to false without being
     * rethrown.
     */
    public static boolean deleteFile(File file) {
        Object result;
        try {
            boolean exists = file.exists();
            boolean deleted = false;
            if (exists) {
                deleted = file.delete();
                Logger.Companion.d("CachedCrashesDataSource", "Delete file:" + file.getName() + ", res:" + deleted);
            } else {
                Logger.Companion.d("CachedCrashesDataSource", "Delete not existed file:" + file.getName());
            }
            result = deleted;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            Logger.Companion.e("CachedCrashesDataSource", "Fail to delete file:" + file.getName(), error);
        }
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    @Override // ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource
    public final Object clean(String localFileName, Continuation continuation) {
        return deleteFile(new File(this.appContext.getFilesDir(), localFileName));
    }

    @Override // ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource
    public final Object fetchAll(Continuation continuation) {
        // Any Throwable that escapes the steps below, such as an IOException from close(), reaches
        // the outer catch and is rethrown as it is.
        try {
            Object listResult;
            try {
                // listFiles() can return null, and that leads, like a thrown error, to a null
                // crashes list and a null return.
                listResult = this.appContext.getFilesDir().listFiles();
            } catch (Throwable th) {
                listResult = ResultKt.createFailure(th);
            }
            Throwable listError = (listResult instanceof Result.Failure ? ((Result.Failure) listResult).exception : null);
            if (listError != null) {
                Logger.Companion.e("CachedCrashesDataSource", "File access error", listError);
            }
            File[] fileArr = (File[]) (listResult instanceof Result.Failure ? null : listResult);
            ArrayList<File> crashFiles;
            if (fileArr != null) {
                crashFiles = new ArrayList<>();
                for (File candidate : fileArr) {
                    // The false argument makes the suffix match case-sensitive.
                    if (candidate.exists() && StringsKt.endsWith(candidate.getName(), "mtsa-crash-reports", false)) {
                        crashFiles.add(candidate);
                    }
                }
            } else {
                crashFiles = null;
            }

            // Files beyond the allowed amount are removed; files past the protected count are removed once expired.
            Iterable keptFiles;
            if (crashFiles != null) {
                // Positions below are counted in this sorted order, so FileComparator decides
                // which files fall inside the limits.
                Iterable sortedFiles = CollectionsKt.sortedWith(crashFiles, new FileComparator());
                // Holds one entry per sorted file, with null where the file was deleted, so
                // positions stay aligned until filterNotNull drops the gaps.
                ArrayList<File> indexedFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedFiles, 10));
                int index = 0;
                for (Object item : sortedFiles) {
                    int nextIndex = index + 1;
                    // Guards against the int index wrapping negative after Integer.MAX_VALUE
                    // files.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    File file = (File) item;
                    // Each file is checked against whatever limits holds at the moment it is
                    // reached.
                    CrashConfiguration crashConfiguration = this.limits;
                    // Example: with amountOfFiles 5 and nonRemovableExpiredFiles 2, positions 0
                    // and 1 are always kept, 2 to 4 are kept unless expired, and 5 onward are
                    // deleted. A file is dropped from the result here even if deleteFile could not
                    // remove it.
                    if (index >= crashConfiguration.amountOfFiles) {
                        Logger.Companion.d("CachedCrashesDataSource", "To much files, i:" + index);
                        deleteFile(file);
                        file = null;
                    } else if (index >= crashConfiguration.nonRemovableExpiredFiles) {
                        Object expiredResult;
                        try {
                            long lastModified = file.lastModified();
                            // A file is expired when it was modified before now minus the keep
                            // period; with now 100000 and a period of 30000 the cutoff is 70000,
                            // so a file modified at 69999 is expired and one modified at 70000 is
                            // not.
                            boolean expired = lastModified < this.timeSource.now() - this.limits.getKeepFilesPeriod();
                            Logger.Companion.d("CachedCrashesDataSource",
                                    "Is file expired:" + expired + ", date:" + new Date(lastModified));
                            expiredResult = expired;
                        } catch (Throwable th) {
                            expiredResult = ResultKt.createFailure(th);
                        }
                        // If reading the timestamp or the clock throws, the file is treated as not
                        // expired and is kept.
                        if (expiredResult instanceof Result.Failure) {
                            expiredResult = Boolean.FALSE;
                        }
                        if ((Boolean) expiredResult) {
                            deleteFile(file);
                            file = null;
                        }
                    }
                    indexedFiles.add(file);
                    index = nextIndex;
                }
                keptFiles = CollectionsKt.filterNotNull(indexedFiles);
            } else {
                keptFiles = null;
            }

            ArrayList<CachedCrash> crashes;
            if (keptFiles != null) {
                crashes = new ArrayList<>();
                for (File file : (Iterable<File>) keptFiles) {
                    Logger.Companion.d("CachedCrashesDataSource", "Read from file:" + file.getName() + " begin");
                    Object readerResult;
                    try {
                        // FileReader decodes with the platform default charset.
                        readerResult = new BufferedReader(new FileReader(file));
                    } catch (Throwable th) {
                        readerResult = ResultKt.createFailure(th);
                    }
                    Throwable readerError = (readerResult instanceof Result.Failure ? ((Result.Failure) readerResult).exception : null);
                    if (readerError != null) {
                        Logger.Companion.e("CachedCrashesDataSource", "Fail to create BR", readerError);
                    }
                    boolean readerFailed = readerResult instanceof Result.Failure;
                    if (!readerFailed) {
                        Logger.Companion.d("CachedCrashesDataSource", "BR created");
                    }
                    // A file whose reader cannot be opened ends up with null text and is skipped,
                    // and the loop goes on to the next file.
                    BufferedReader bufferedReader = (BufferedReader) (readerFailed ? null : readerResult);
                    Object textResult;
                    if (bufferedReader != null) {
                        try {
                            textResult = TextStreamsKt.readText(bufferedReader);
                        } catch (Throwable th) {
                            textResult = ResultKt.createFailure(th);
                        }
                    } else {
                        textResult = null;
                    }
                    Throwable textError = (textResult instanceof Result.Failure ? ((Result.Failure) textResult).exception : null);
                    if (textError != null) {
                        Logger.Companion.e("CachedCrashesDataSource", "Reading from file failed", textError);
                    }
                    boolean textFailed = textResult instanceof Result.Failure;
                    if (!textFailed) {
                        Logger.Companion.d("CachedCrashesDataSource", "Reading from file successful");
                    }
                    // close() sits outside any try, so an exception from it ends the whole
                    // fetchAll through the outer catch instead of skipping one file.
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    String str = (String) (textFailed ? null : textResult);
                    Logger.Companion.d("CachedCrashesDataSource", "Read from file complete, data:" + str);

                    // Raw format: "@key=value;...#" header followed by the stacktrace.
                    CachedCrash cachedCrashParse = null;
                    // The labeled block lets an empty stacktrace leave parsing early, with
                    // cachedCrashParse still null.
                    parsing:
                    if (str != null) {
                        String name = file.getName();
                        Object parseResult;
                        try {
                            // Without DOTALL, '.' stops at line ends, so the header must sit on
                            // one line; find(0) takes the first and shortest '@...#' anywhere in
                            // the text.
                            Pattern pattern = Pattern.compile("@(.*?)#");
                            Matcher matcher = pattern.matcher(str);
                            Matcher matchResult;
                            if (!matcher.find(0)) {
                                matchResult = null;
                            } else {
                                matchResult = matcher;
                            }
                            String keyValues;
                            if (matchResult != null) {
                                keyValues = matchResult.group();
                            } else {
                                keyValues = null;
                            }
                            String stacktrace;
                            if (keyValues != null) {
                                // removePrefix strips the header only when the text starts with
                                // it, and if the header sits later the stacktrace is the whole
                                // text. Example: '@ma_cr_ts=5;ma_cr_sid=a#boom' gives the header
                                // '@ma_cr_ts=5;ma_cr_sid=a#' and the stacktrace 'boom'.
                                stacktrace = StringsKt.removePrefix(str, keyValues);
                            } else {
                                stacktrace = null;
                            }
                            Log.d("CRASHES", "Parse raw begin key-val:" + keyValues);
                            Log.d("CRASHES", "Parse raw begin stacktrace:" + stacktrace);
                            // With no header, or with nothing after it, no crash is built for this
                            // file.
                            if (stacktrace == null || stacktrace.length() == 0) {
                                break parsing;
                            }
                            // This pattern runs over the whole text, not only the header, so any
                            // key=value run in the stacktrace is collected as well. On the example
                            // above it finds ma_cr_ts=5 and ma_cr_sid=a, because keys cannot hold
                            // '@' or ';' and values stop at ';' or '#'.
                            Sequence matches = new Regex("([^@;]+)=([^;#]+)").findAll(str, 0);
                            Sequence groups = SequencesKt.map(matches, MatchResultToGroups.INSTANCE);
                            Sequence pairs = SequencesKt.map(groups, MatchGroupsToPair.INSTANCE);
                            // Each match becomes a Pair whose first and second are stored as key
                            // and value; the map keeps insertion order, and a key seen twice keeps
                            // the value of its last match.
                            LinkedHashMap linkedMap = new LinkedHashMap<>();
                            Map values = linkedMap;
                            for (Iterator iterator = pairs.iterator(); iterator.hasNext();) {
                                Pair pair = (Pair) iterator.next();
                                values.put(pair.getFirst(), pair.getSecond());
                            }
                            // Zero or one entries are swapped for read-only empty or singleton
                            // maps, and the lookups below behave the same either way.
                            int size = values.size();
                            if (size != 0) {
                                if (size == 1) {
                                    values = MapsKt.toSingletonMap(linkedMap);
                                }
                            } else {
                                values = MapsKt.emptyMap();
                            }
                            Object devScResult;
                            try {
                                // A missing ma_cr_dev_sc gives null, and a non-numeric value such
                                // as 'x' makes parseInt throw, which is also turned into null;
                                // '12' gives 12.
                                String devScText = (String) values.get("ma_cr_dev_sc");
                                if (devScText != null) {
                                    devScResult = Integer.parseInt(devScText);
                                } else {
                                    devScResult = null;
                                }
                            } catch (Throwable th) {
                                devScResult = ResultKt.createFailure(th);
                            }
                            if (devScResult instanceof Result.Failure) {
                                devScResult = null;
                            }
                            Integer devSc = (Integer) devScResult;
                            // Timestamp and session id are passed as raw strings and may be null,
                            // together with the file name and the stacktrace.
                            parseResult = new CachedCrash((String) values.get("ma_cr_ts"), (String) values.get("ma_cr_sid"),
                                    devSc, name, stacktrace);
                        } catch (Throwable th) {
                            // Any other failure while parsing is logged, and only this file is
                            // skipped.
                            parseResult = ResultKt.createFailure(th);
                        }
                        Throwable parseError = (parseResult instanceof Result.Failure ? ((Result.Failure) parseResult).exception : null);
                        if (parseError != null) {
                            Log.e("CRASHES", "Parse raw failed", parseError);
                        }
                        boolean parseFailed = parseResult instanceof Result.Failure;
                        if (!parseFailed) {
                            Log.d("CRASHES", "Parse raw complete:" + (CachedCrash) parseResult);
                        }
                        cachedCrashParse = (CachedCrash) (parseFailed ? null : parseResult);
                    }
                    if (cachedCrashParse != null) {
                        crashes.add(cachedCrashParse);
                    }
                }
            } else {
                crashes = null;
            }
            // An empty result is reported as null, the same as an unreadable directory, so callers
            // get either null or a non-empty list.
            if (crashes == null || crashes.isEmpty()) {
                Logger.Companion.d("CachedCrashesDataSource", "Has no files");
                return null;
            }
            return crashes;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as IOException from close()) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
