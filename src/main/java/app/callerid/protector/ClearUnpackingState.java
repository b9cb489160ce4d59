package app.callerid.protector;

import app.context.AppContextHolder;
import app.prefs.PreferenceStore;

import com.callerid.CallerIdSettings;
import com.telvolin.who_calls.worker.ProtectorDownloadDiffWorker;
import com.telvolin.who_calls.worker.ProtectorDownloadFullWorker;

import e8.h_2;

import java.io.File;

import k8.p_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.s_2;

import u8.u_2;

import w1.b0_2;

/**
 * Deletes the unpacked file, clears the stored data and cancels the download work.
 */
public final class ClearUnpackingState extends h_2 implements p_2 {
    public final CallerIdViewModel viewModel;

    public ClearUnpackingState(CallerIdViewModel callerIdViewModel, c8.e_2 continuation) {
        super(2, continuation);
        this.viewModel = callerIdViewModel;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        ClearUnpackingState clearUnpackingState = (ClearUnpackingState) create((u_2) obj, (c8.e_2) obj2);
        z7.h_2 unit = z7.h_2.a;
        clearUnpackingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final c8.e_2 create(Object obj, c8.e_2 continuation) {
        return new ClearUnpackingState(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a7.b_2.m0(obj);
        CallerIdViewModel callerIdViewModel = this.viewModel;
        // The caller passes ioDispatcher, since this step does file and database work.
        String callerIdFileName = ((PreferenceStore) callerIdViewModel.settingsRepository.prefs)
                .getString("CALLER_ID_FULL_FILE_NAME");
        // Null becomes an empty string so the check below never sees null. When that check holds,
        // no file is touched and the stored name is kept.
        if (callerIdFileName == null) {
            callerIdFileName = "";
        }
        if (s_2.n0(callerIdFileName)) {
            callerIdFileName = null;
        }
        CallerIdSettings callerIdSettings = callerIdViewModel.settingsRepository;
        if (callerIdFileName != null) {
            // The result of delete is ignored, so the stored name is cleared even if the file
            // stays on disk.
            new File(callerIdFileName).delete();
            callerIdSettings.clearCallerIdFileName();
        }
        ((PreferenceStore) callerIdSettings.prefs).putBoolean("IS_UNPACKING_ERROR_STATE", false);
        // With no rows left, the next turn-on check takes the unpacking branch.
        callerIdViewModel.appDatabase.getCallDao().deleteAll();
        b0_2.h0(AppContextHolder.getContext()).e0("DIFF_ONE_TIME");
        b0_2.h0(AppContextHolder.getContext()).e0("FULL_ONE_TIME");
        b0_2.h0(AppContextHolder.getContext()).e0(ProtectorDownloadDiffWorker.UNIQUE_WORK_NAME);
        b0_2.h0(AppContextHolder.getContext()).e0(ProtectorDownloadFullWorker.UNIQUE_WORK_NAME);
        return z7.h_2.a;
    }
}
