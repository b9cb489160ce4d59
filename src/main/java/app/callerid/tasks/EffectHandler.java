/*
 * Dispatches callbacks from the caller-ID enable screen back to that activity, with one Function1
 * class serving five roles chosen by the action code given at construction. Code 0 reacts to
 * one-off Effect values with toasts, analytics reports, or by enqueuing a full or diff database
 * download as unique WorkManager work. Code 1 opens and closes spam-check bottom sheets, code 2
 * renders a ViewState into the activity's binding, and code 3 and any other code pass a WorkInfo
 * list to applyWorkInfo for the full or the diff worker. All branches act on the one stored
 * activity and return Unit.
 */
package app.callerid.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;
import android.widget.TextView;

import androidx.work.ExistingWorkPolicy;

import analytics.AnalyticsTracker2;

import ui.holders.CallerIdEnableBinding;

import app.uistate.Effect;
import app.uistate.ViewState;
import app.uistate.LoadingEffect;
import app.uistate.StartEffect;
import app.uistate.RefreshEffect;
import app.uistate.SettingsEffect;
import app.uistate.ErrorState;
import app.uistate.Idle;
import app.uistate.PermissionEffect;
import app.uistate.DefaultEffect;
import app.uistate.CheckedState;
import app.uistate.StateBlock;
import app.uistate.LoadingUnpacking;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvolin.who_calls.CallerIdEnableActivity;
import com.telvolin.who_calls.R;
import com.telvolin.who_calls.base.extentions.ToastType;
import com.telvolin.who_calls.callerid.presentetion.state.Step;
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamErrorFragment;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamSuccessFragment;
import com.telvolin.who_calls.worker.ProtectorDownloadDiffWorker;
import com.telvolin.who_calls.worker.ProtectorDownloadFullWorker;
import com.telvolin.who_calls.worker.ProtectorWorkerType;

import kotlin.jvm.functions.Function1;


import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;


import kotlin.reflect.KProperty;

import ru.telvolin.design.DesignTags;

import kotlin.Unit;

import app.spam.check.SpamEvent;
import app.spam.check.SpamCheckResult;
import app.spam.check.SpamCacheHit;

import extensions.ToastsKt;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;


/**
 * Extends Lambda so an instance can go wherever a one-argument Kotlin function is expected; invoke
 * receives the value untyped and casts it to whatever type the chosen action expects, so a value
 * of the wrong type fails with ClassCastException.
 */
public final class EffectHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in both invoke and applyWorkInfo: 0, 1 and 2 are distinct handlers, 3
     * means the full-download worker, and any other value takes the default branch and means the
     * diff worker.
     */
    public final int action;
    public final CallerIdEnableActivity activity;

    public EffectHandler(CallerIdEnableActivity callerIdEnableActivity, int i) {
        // Arity 1 matches the Function1 contract, which takes exactly one argument.
        super(1);
        this.action = i;
        this.activity = callerIdEnableActivity;
    }

    /**
     * Looks only at the first WorkInfo of the list and hands it, with the matching worker type, to
     * the activity's handleWorkState. An empty list does nothing, and a null list throws
     * NullPointerException from checkNotNull; for example, a two-entry list has its second entry
     * ignored.
     */
    public final void applyWorkInfo(List list) {
        int i = this.action;
        CallerIdEnableActivity callerIdEnableActivity = this.activity;
        // Action 3 pairs the entry with fullWorkerType, and every other action pairs it with
        // diffWorkerType, so the handler for full-download work info must be built with 3.
        switch (i) {
            case 3:
                Intrinsics.checkNotNull(list);
                WorkInfo workInfo = (WorkInfo) CollectionsKt.firstOrNull(list);
                if (workInfo != null) {
                    CallerIdEnableActivity.handleWorkState(callerIdEnableActivity, workInfo, callerIdEnableActivity.fullWorkerType);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNull(list);
                WorkInfo workInfo2 = (WorkInfo) CollectionsKt.firstOrNull(list);
                if (workInfo2 != null) {
                    CallerIdEnableActivity.handleWorkState(callerIdEnableActivity, workInfo2, callerIdEnableActivity.diffWorkerType);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch returns this Unit, as a Unit-returning Kotlin function must.
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        CallerIdEnableActivity callerIdEnableActivity = this.activity;
        switch (i) {
            case 0:
                // A null value is rejected by this parameter check, and the instanceof chain below
                // tests each known effect kind in turn; any other Effect subtype matches no branch
                // and is ignored.
                Intrinsics.checkNotNullParameter((Effect) value, "effect");
                if (value instanceof StartEffect) {
                    KProperty[] kPropertyArr = CallerIdEnableActivity.bindingProperties;
                    callerIdEnableActivity.getClass();
                    // StartEffect only shows a success toast with the database-updated message; it
                    // starts no work and sends no analytics.
                    ToastsKt.showToast(callerIdEnableActivity, ToastType.SUCCESS, null, callerIdEnableActivity.getString(R.string.protector_caller_id_database_updated_toast));
                } else if (value instanceof SettingsEffect) {
                    KProperty[] kPropertyArr2 = CallerIdEnableActivity.bindingProperties;
                    callerIdEnableActivity.getClass();
                    // Builds a one-time request for the full database download worker; the worker
                    // type's enum name is used both as the request's tag and as its unique work
                    // name.
                    OneTimeWorkRequest.Builder overwritingWorkBuilder = new OneTimeWorkRequest.Builder(ProtectorDownloadFullWorker.class);
                    ProtectorWorkerType fullWorkerType = callerIdEnableActivity.fullWorkerType;
                    String tag = fullWorkerType.name();
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    overwritingWorkBuilder.addTag(tag);
                    OneTimeWorkRequest request = (OneTimeWorkRequest) overwritingWorkBuilder.build();
                    WorkManager instance = WorkManager.getInstance(callerIdEnableActivity);
                    String name = fullWorkerType.name();
                    // With REPLACE, WorkManager cancels any unfinished work under the same unique
                    // name and enqueues this request instead, so a second SettingsEffect restarts
                    // the full download rather than running one beside it.
                    instance.beginUniqueWork(name, ExistingWorkPolicy.REPLACE, Collections.singletonList(request)).enqueue();
                } else if (value instanceof RefreshEffect) {
                    KProperty[] kPropertyArr3 = CallerIdEnableActivity.bindingProperties;
                    callerIdEnableActivity.getClass();
                    // Same steps as the full download, but with the diff worker class and
                    // diffWorkerType supplying the tag and unique name.
                    OneTimeWorkRequest.Builder overwritingWorkBuilder2 = new OneTimeWorkRequest.Builder(ProtectorDownloadDiffWorker.class);
                    ProtectorWorkerType diffWorkerType = callerIdEnableActivity.diffWorkerType;
                    String tag2 = diffWorkerType.name();
                    Intrinsics.checkNotNullParameter(tag2, "tag");
                    overwritingWorkBuilder2.addTag(tag2);
                    OneTimeWorkRequest request2 = (OneTimeWorkRequest) overwritingWorkBuilder2.build();
                    WorkManager instance2 = WorkManager.getInstance(callerIdEnableActivity);
                    String name2 = diffWorkerType.name();
                    instance2.beginUniqueWork(name2, ExistingWorkPolicy.REPLACE, Collections.singletonList(request2)).enqueue();
                } else if (value instanceof PermissionEffect) {
                    KProperty[] kPropertyArr4 = CallerIdEnableActivity.bindingProperties;
                    ((AnalyticsTracker2) callerIdEnableActivity.getAnalytics()).reportBaseLoadError(false);
                    ToastsKt.showToast(callerIdEnableActivity, ToastType.ERROR, null, callerIdEnableActivity.getString(R.string.protector_impl_msg_no_internet_error));
                } else if (value instanceof LoadingEffect) {
                    KProperty[] kPropertyArr5 = CallerIdEnableActivity.bindingProperties;
                    callerIdEnableActivity.showDatabaseError();
                } else if (value instanceof DefaultEffect) {
                    KProperty[] kPropertyArr6 = CallerIdEnableActivity.bindingProperties;
                    ((AnalyticsTracker2) callerIdEnableActivity.getAnalytics()).reportBaseInstallError(false);
                    ToastsKt.showToast(callerIdEnableActivity, ToastType.ERROR, callerIdEnableActivity.getString(R.string.protector_caller_id_database_parse_error_toast), callerIdEnableActivity.getString(R.string.protector_caller_id_error_try_again_subtitle));
                }
                return unit;
            case 1:
                // Action 1 handles spam-check events. The two flags read below live on
                // ProtectorSpamController as static fields, so they gate sheets for every activity
                // instance, and this class only ever sets them to true.
                SpamEvent effect = (SpamEvent) value;
                Intrinsics.checkNotNullParameter(effect, "effect");
                if (effect instanceof SpamCacheHit) {
                    KProperty[] kPropertyArr7 = CallerIdEnableActivity.bindingProperties;
                    callerIdEnableActivity.getClass();
                    // The open number-input and error sheets are dismissed first so neither stays
                    // under the success sheet; a null field means that sheet was never opened and
                    // is skipped.
                    BottomSheetDialogFragment bottomSheetDialogFragment = callerIdEnableActivity.spamInputFragment;
                    if (bottomSheetDialogFragment != null) {
                        bottomSheetDialogFragment.dismiss();
                    }
                    BottomSheetDialogFragment bottomSheetDialogFragment2 = callerIdEnableActivity.spamErrorFragment;
                    if (bottomSheetDialogFragment2 != null) {
                        bottomSheetDialogFragment2.dismiss();
                    }
                    ProtectorSpamController.Companion.getClass();
                    // isInputNumberShown is raised before show and never lowered in this file, so
                    // after the first cache hit later hits only dismiss the other sheets and open
                    // nothing.
                    if (!ProtectorSpamController.isInputNumberShown) {
                        ProtectorSpamController.isInputNumberShown = true;
                        // The success sheet is not stored in any activity field, so the dismiss
                        // calls in this class cannot close it later.
                        new ProtectorSpamSuccessFragment().show(callerIdEnableActivity.getSupportFragmentManager(), DesignTags.className);
                    }
                } else if ((effect instanceof SpamCheckResult) && !((SpamCheckResult) effect).isSpam) {
                    SpamCheckResult showError = (SpamCheckResult) effect;
                    KProperty[] kPropertyArr8 = CallerIdEnableActivity.bindingProperties;
                    callerIdEnableActivity.getClass();
                    BottomSheetDialogFragment bottomSheetDialogFragment3 = callerIdEnableActivity.spamInputFragment;
                    if (bottomSheetDialogFragment3 != null) {
                        bottomSheetDialogFragment3.dismiss();
                    }
                    ProtectorSpamController.Companion.getClass();
                    // While isErrorShown stays true, a repeated non-spam result only dismisses the
                    // input sheet and creates no new error sheet.
                    if (!ProtectorSpamController.isErrorShown) {
                        ProtectorSpamController.isErrorShown = true;
                        BottomSheetDialogFragment bottomSheetDialogFragment4 = callerIdEnableActivity.spamErrorFragment;
                        if (bottomSheetDialogFragment4 != null) {
                            bottomSheetDialogFragment4.dismiss();
                        }
                        ProtectorSpamErrorFragment.Companion.getClass();
                        // The new sheet carries the checked phone number and the result's
                        // timestamp, and is saved into spamErrorFragment so that a later cache hit
                        // or error can dismiss it.
                        ProtectorSpamErrorFragment protectorSpamErrorFragment = ProtectorSpamErrorFragment.Companion.newInstance(showError.phoneNumber, showError.timestamp);
                        protectorSpamErrorFragment.show(callerIdEnableActivity.getSupportFragmentManager(), DesignTags.className);
                        callerIdEnableActivity.spamErrorFragment = protectorSpamErrorFragment;
                    }
                }
                return unit;
            case 2:
                // Action 2 renders the screen state. Idle, and any state that is neither an
                // ErrorState nor a StateBlock, leaves the views unchanged, as does a StateBlock
                // that is neither LoadingUnpacking nor CheckedState.
                ViewState state = (ViewState) value;
                Intrinsics.checkNotNullParameter(state, "state");
                if (!(state instanceof Idle)) {
                    if (state instanceof ErrorState) {
                        KProperty[] kPropertyArr9 = CallerIdEnableActivity.bindingProperties;
                        callerIdEnableActivity.showDatabaseError();
                    } else if (state instanceof StateBlock) {
                        KProperty[] kPropertyArr10 = CallerIdEnableActivity.bindingProperties;
                        callerIdEnableActivity.getClass();
                        // During unpacking, the progress container is shown while the update
                        // button and description are hidden, so of these three views only the
                        // progress UI is on screen.
                        if (state instanceof LoadingUnpacking) {
                            CallerIdEnableBinding binding2 = callerIdEnableActivity.getBinding2();
                            View updateCallerIdContainer = binding2.updateCallerIdContainer;
                            Intrinsics.checkNotNullExpressionValue(updateCallerIdContainer, "updateCallerIdContainer");
                            // Visibility 0 is View.VISIBLE and 8 is View.GONE; GONE also frees the
                            // view's layout space.
                            updateCallerIdContainer.setVisibility(0);
                            View buttonCallerIdUpdate = binding2.buttonCallerIdUpdate;
                            Intrinsics.checkNotNullExpressionValue(buttonCallerIdUpdate, "buttonCallerIdUpdate");
                            buttonCallerIdUpdate.setVisibility(8);
                            View textCallerIdEnableDescription = binding2.textCallerIdEnableDescription;
                            Intrinsics.checkNotNullExpressionValue(textCallerIdEnableDescription, "textCallerIdEnableDescription");
                            textCallerIdEnableDescription.setVisibility(8);
                            LoadingUnpacking updatingStep = (LoadingUnpacking) state;
                            // The step supplies string resource ids for both the title and the
                            // subtitle, so every state update rewrites both texts, even when the
                            // step has not changed.
                            Step uiState$StateBlock$LoadingUnpacking$Step = updatingStep.step;
                            int titleResId = uiState$StateBlock$LoadingUnpacking$Step.getTitleResId();
                            binding2.titleText.setText(titleResId);
                            int subtitleResId = uiState$StateBlock$LoadingUnpacking$Step.getSubtitleResId();
                            binding2.subtitleText.setText(subtitleResId);
                            // Progress is passed through unchanged and ProgressBar clamps it to
                            // its own range; with a max of 100, a value of 130 shows as full.
                            int i3 = updatingStep.progress;
                            binding2.progressBar.setProgress(i3);
                        } else if (state instanceof CheckedState) {
                            CallerIdEnableBinding binding22 = callerIdEnableActivity.getBinding2();
                            View updateCallerIdContainer2 = binding22.updateCallerIdContainer;
                            Intrinsics.checkNotNullExpressionValue(updateCallerIdContainer2, "updateCallerIdContainer");
                            updateCallerIdContainer2.setVisibility(8);
                            View buttonCallerIdUpdate2 = binding22.buttonCallerIdUpdate;
                            Intrinsics.checkNotNullExpressionValue(buttonCallerIdUpdate2, "buttonCallerIdUpdate");
                            buttonCallerIdUpdate2.setVisibility(8);
                            TextView textCallerIdEnableDescription2 = binding22.textCallerIdEnableDescription;
                            Intrinsics.checkNotNullExpressionValue(textCallerIdEnableDescription2, "textCallerIdEnableDescription");
                            textCallerIdEnableDescription2.setVisibility(0);
                            String string = callerIdEnableActivity.getString(R.string.protector_caller_id_date_last_database_update);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // The resource string is used as a format pattern and gets the state's
                            // date as its only argument, formatted with the default locale; a
                            // pattern without a placeholder would simply drop the date.
                            String format = String.format(string, Arrays.copyOf(new Object[]{((CheckedState) state).date}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            textCallerIdEnableDescription2.setText(format);
                            // Launches a CallerIdEnableTimeoutTask on the activity's coroutine
                            // scope every time a CheckedState arrives, so repeated checked states
                            // start one task each.
                            BuildersKt.launch(callerIdEnableActivity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallerIdEnableTimeoutTask(callerIdEnableActivity));
                        }
                    }
                }
                return unit;
            case 3:
                // Actions 3 and default both delegate to applyWorkInfo, which picks the worker
                // type again from the same action code.
                applyWorkInfo((List) value);
                return unit;
            default:
                applyWorkInfo((List) value);
                return unit;
        }
    }
}
