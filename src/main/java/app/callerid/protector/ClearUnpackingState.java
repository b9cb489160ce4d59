/*
 * Undoes the caller id setup: it deletes the stored full file, clears the unpacking error flag,
 * empties the call table and cancels the download work under four unique names. resetUnpacking
 * runs it with runBlocking on ioDispatcher, so all of this is done before resetUnpacking returns.
 */
package app.callerid.protector;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import app.context.AppContextHolder;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;

import app.prefs.repo.AppPreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.work.WorkManager;

/**
 * Deletes the unpacked file, clears the stored data and cancels the download work.
 */
public final class ClearUnpackingState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerIdViewModel viewModel;

    public ClearUnpackingState(CallerIdViewModel callerIdViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = callerIdViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends, so runBlocking returns once these steps have finished.
        ClearUnpackingState clearUnpackingState = (ClearUnpackingState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearUnpackingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearUnpackingState(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallerIdViewModel callerIdViewModel = this.viewModel;
        // A null or blank stored name, such as "   ", skips the file step.
        String callerIdFileName = ((NotCleanablePersistentStorage) callerIdViewModel.settingsRepository.prefs)
                .load("CALLER_ID_FULL_FILE_NAME");
        if (callerIdFileName == null) {
            callerIdFileName = "";
        }
        if (StringsKt.isBlank(callerIdFileName)) {
            callerIdFileName = null;
        }
        AppPreferences callerIdSettings = callerIdViewModel.settingsRepository;
        if (callerIdFileName != null) {
            // The stored name is cleared whether or not delete removes the file.
            new File(callerIdFileName).delete();
            callerIdSettings.clearCallerIdFileName();
        }
        ((NotCleanablePersistentStorage) callerIdSettings.prefs).putBoolean("IS_UNPACKING_ERROR_STATE", false);
        // An empty call table makes the next turn-on check take its no-data branch.
        callerIdViewModel.appDatabase.getCallDao().deleteAll();
        // Both ONE_TIME names and both worker names are cancelled; FULL_ONE_TIME is also the
        // string CheckUnpackingWork queries as a tag.
        WorkManager.getInstance(AppContextHolder.getContext()).cancelUniqueWork("DIFF_ONE_TIME");
        WorkManager.getInstance(AppContextHolder.getContext()).cancelUniqueWork("FULL_ONE_TIME");
        WorkManager.getInstance(AppContextHolder.getContext()).cancelUniqueWork("ProtectorDownloadDiffWorker");
        WorkManager.getInstance(AppContextHolder.getContext()).cancelUniqueWork("ProtectorDownloadFullWorker");
        return Unit.INSTANCE;
    }
}
