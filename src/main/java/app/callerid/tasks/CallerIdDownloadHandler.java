/*
 * Routes three kinds of callbacks from the caller ID download screen through one Function1, picked
 * by kind. Kind 0 reacts to a SettingsEffect by enqueuing the full download worker. Kind 1 draws
 * ViewState values into the error and progress views. Every other kind turns the worker's WorkInfo
 * updates back into view model states, analytics and navigation. The activity's workId is written
 * when the work is enqueued and read when a failure arrives. The IS_UNPACKING_ERROR_STATE
 * preference set on failure is cleared again by CallerIdRetryAction.
 */
package app.callerid.tasks;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.work.ExistingWorkPolicy;

import com.telvolin.who_calls.CallerIdDownloadActivity;
import com.telvolin.who_calls.CallerIdEnableActivity;
import com.telvolin.who_calls.R;
import com.telvolin.who_calls.base.analytics.ActionGroupType;
import com.telvolin.who_calls.callerid.presentetion.state.Step;
import com.telvolin.who_calls.worker.ProtectorDownloadFullWorker;
import com.telvolin.who_calls.worker.ProtectorWorkerType;

import java.util.Collections;
import java.util.List;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.EventParams;
import app.callerid.protector.CallerIdViewModel;
import app.uistate.Effect;
import app.uistate.ViewState;
import app.uistate.CheckedState;
import app.uistate.FullLoading;
import app.uistate.ErrorState;
import app.uistate.Idle;
import app.uistate.InstallErrorType;
import app.uistate.ConnectivityError;
import app.uistate.LoadingUnpacking;
import app.uistate.StateBlock;
import app.uistate.Unpacking;
import app.uistate.SettingsEffect;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import logging.LogFlusher;
import logging.Logger2;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;
import app.storage.ClickExtensionsKt;
import ui.holders.CallerIdErrorBinding;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import kotlin.collections.CollectionsKt;

public final class CallerIdDownloadHandler extends Lambda implements Function1 {
  @Override
  public final Object invoke(Object o) {
    Unit unit = Unit.INSTANCE;
    CallerIdDownloadActivity activity = this.activity;
    // The kind fixed at construction picks the branch. Only 0 and 1 are matched explicitly, so
    // every other value, negative ones included, is handled as a WorkInfo list.
    switch (kind) {
      case 0:
        {
          Effect effect = (Effect) o;
          Intrinsics.checkNotNullParameter(effect, "effect");
          // Any effect other than SettingsEffect is accepted and ignored.
          if (effect instanceof SettingsEffect) {
            KProperty[] propertyArr = CallerIdDownloadActivity.PROPERTIES;
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(
                ProtectorDownloadFullWorker.class);
            // The worker type's name serves as both the request tag and the unique work name, so
            // requests of one type share a single queue slot.
            ProtectorWorkerType workerType = activity.workerType;
            String name = workerType.name();
            Intrinsics.checkNotNullParameter(name, "tag");
            requestBuilder.addTag(name);
            OneTimeWorkRequest build = (OneTimeWorkRequest) requestBuilder.build();
            // The id is saved before enqueuing so that the WorkInfo branch can tell this screen's
            // request apart from other work under the same name.
            activity.workId = build.getId();
            // REPLACE cancels any unfinished work already enqueued under this name and puts the
            // new request in its place, so a second SettingsEffect restarts the download rather
            // than running two at once.
            WorkManager.getInstance(activity)
                .beginUniqueWork(workerType.name(), ExistingWorkPolicy.REPLACE,
                    Collections.singletonList(build))
                .enqueue();
          }
          return unit;
        }
      case 1:
        {
          ViewState state = (ViewState) o;
          Intrinsics.checkNotNullParameter(state, "state");
          // Idle leaves every view as it is.
          if ((state instanceof Idle)) {
            return unit;
          } else if ((state instanceof ErrorState)) {
            ErrorState errorState = (ErrorState) state;
            KProperty[] propertyArr = CallerIdDownloadActivity.PROPERTIES;
            // The retry action keeps the error state so that, when tapped, it can report the
            // matching retry event.
            CallerIdRetryAction retryAction = new CallerIdRetryAction(activity, errorState);
            int errorTitleId = errorState.getTitleRes();
            int errorDescriptionId = errorState.getDescriptionRes();

            CallerIdErrorBinding errorBinding = activity.getErrorBinding();
            View container = errorBinding.container;
            Intrinsics.checkNotNullExpressionValue(container, "containerCallerIdError");
            // 0 is View.VISIBLE; the container stays shown until the error image is tapped.
            container.setVisibility(0);
            String string = activity.getString(errorTitleId);
            errorBinding.errorTitle.setText(string);
            String string2 = activity.getString(errorDescriptionId);
            errorBinding.errorDescription.setText(string2);
            ImageView imageView = errorBinding.errorImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageCallerIdDownloadErrorImage");
            // Tapping hides the container (8 is View.GONE) before retrying, so the error card
            // comes back only if a later ErrorState arrives.
            View.OnClickListener clickListener = view -> { container.setVisibility(8); retryAction.invoke(); };
            ClickExtensionsKt.setClick(imageView, clickListener);

            // The error is compared by equality with the singleton error instances. Load and
            // connectivity errors both report a base load error, and an install error reports an
            // install error. Any other ErrorState shows the card without an analytics event.
            if (Intrinsics.areEqual(errorState, FullLoading.INSTANCE)) {
              AnalyticsTracker analytics = activity.getAnalytics();
              boolean isFirstInstall = activity.getSettingsHolder().isFirstInstall();
              ((AnalyticsTracker2) analytics).reportBaseLoadError(isFirstInstall);
            } else if (Intrinsics.areEqual(errorState, InstallErrorType.INSTANCE)) {
              AnalyticsTracker analytics = activity.getAnalytics();
              boolean isFirstInstall = activity.getSettingsHolder().isFirstInstall();
              ((AnalyticsTracker2) analytics).reportBaseInstallError(isFirstInstall);
            } else if (Intrinsics.areEqual(errorState, ConnectivityError.INSTANCE)) {
              AnalyticsTracker analytics = activity.getAnalytics();
              boolean isFirstInstall = activity.getSettingsHolder().isFirstInstall();
              ((AnalyticsTracker2) analytics).reportBaseLoadError(isFirstInstall);
            }

            return unit;
          } else if ((state instanceof Unpacking)) {
            // Unpacking states return without touching the views.
            Unpacking processingState = (Unpacking) state;
            KProperty[] propertyArr = CallerIdDownloadActivity.PROPERTIES;
            return unit;
          } else if ((state instanceof StateBlock)) {
            StateBlock loadingState = (StateBlock) state;
            KProperty[] propertyArr = CallerIdDownloadActivity.PROPERTIES;
            if ((loadingState instanceof LoadingUnpacking)) {
              CallerIdErrorBinding errorBinding = activity.getErrorBinding();
              LoadingUnpacking progressState = (LoadingUnpacking) loadingState;
              // Each step sets its own image, title and description; steps other than LOADING and
              // UNPACKING leave the views as they were.
              switch (progressState.step) {
                case LOADING:
                  errorBinding.statusImage.setImageResource(R.drawable.ic_numbers_tmp);
                  errorBinding.title.setText(R.string.protector_caller_id_enabled_download_title);
                  errorBinding.description.setText(R.string.protector_caller_id_enabled_download_description);
                  break;
                case UNPACKING:
                  errorBinding.statusImage.setImageResource(R.drawable.ic_numbers_tmp_end);
                  errorBinding.title.setText(R.string.protector_caller_id_enabled_parsing_title);
                  errorBinding.description.setText(R.string.protector_caller_id_enabled_parsing_description);
                  break;
                default:
                  break;
              }

              // A new Job makes the scope independent of any earlier one, and the launcher runs on
              // the main dispatcher. Each LoadingUnpacking state builds a fresh scope and stores
              // it in activity.scope, replacing the earlier reference.
              Job job = JobKt.Job(null);
              CoroutineDispatcher dispatcher = Dispatchers.getDefault();
              CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
              BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                  new CallerIdDownloadLauncher(activity, loadingState));
              activity.scope = scope;
              return unit;
            } else {
              // Other StateBlock values, CheckedState among them, change nothing here.
              boolean b = loadingState instanceof CheckedState;
              return unit;
            }
          } else {
            return unit;
          }
        }
      default:
        {
          // Only the first WorkInfo in the list is read; an empty list yields null and the update
          // is dropped.
          List infoList = (List) o;
          Intrinsics.checkNotNull(infoList);
          WorkInfo workInfo = (WorkInfo) CollectionsKt.firstOrNull(infoList);
          if (workInfo != null) {
            // Set only in the RUNNING branch, from the worker's progress data.
            String fileStep = null;
            ProtectorWorkerType workerType = activity.workerType;
            WorkInfo.State state = workInfo.getState();
            // ENQUEUED, BLOCKED and CANCELLED fall to the default branch and change nothing.
            switch (state) {
              case FAILED:
                // Until this screen's request replaces it, the list holds the download that failed
                // before the screen opened: only this screen's own download ends in its error.
                if (!workInfo.getId().equals(activity.workId)) {
                  break;
                }
                if (workerType == activity.workerType) {
                  NotCleanablePersistentStorage preferenceStore =
                      (NotCleanablePersistentStorage) activity.getViewModel().settingsRepository.prefs;
                  // This preference outlives the screen; CallerIdRetryAction sets it back to false
                  // when the user retries.
                  preferenceStore.putBoolean("IS_UNPACKING_ERROR_STATE", true);
                }
                activity.getViewModel().onWorkerFinished(workerType);
                break;
              case RUNNING:
                {
                  // FILE_PROGRESS falls back to 0 when absent or not an Integer, and the step key
                  // is used only if it is a String. For example, {FILE_PROGRESS: 40,
                  // FILE_PROGRESS_STEP_KEY: "FILE_LOADING_STEP"} emits LoadingUnpacking(LOADING,
                  // 40).
                  Data progress = workInfo.getProgress();
                  Object value = progress.getKeyValueMap().get("FILE_PROGRESS");
                  int fileProgress;
                  if ((value instanceof Integer)) {
                    fileProgress = (Integer) value;
                  } else {
                    fileProgress = 0;
                  }
                  value = progress.getKeyValueMap().get("FILE_PROGRESS_STEP_KEY");
                  if ((value instanceof String)) {
                    fileStep = (String) value;
                  }
                  // A missing or unrecognised step emits no state; the update is still logged
                  // below.
                  if (fileStep != null) {
                    int hash = fileStep.hashCode();
                    // String switch compiled to hash codes of the step keys
                    switch (hash) {
                      case 885404926:
                        {
                          // The equals check guards against another string that shares this hash
                          // code.
                          if (fileStep.equals("FILE_PARSING_STEP")) {
                            // firstParsing makes the install-started event fire on the first
                            // parsing update only, not on every later progress tick.
                            if (activity.firstParsing) {
                              activity.firstParsing = false;
                              AnalyticsTracker analytics = activity.getAnalytics();
                              boolean isFirstInstall = activity.getSettingsHolder().isFirstInstall();
                              ((AnalyticsTracker2) analytics).reportBaseInstallStarted(isFirstInstall);
                            }
                            CallerIdViewModel viewModel = activity.getViewModel();
                            Object obj = viewModel.stateHolder.flow.getValue();
                            // An error already on screen is not overwritten by a late progress
                            // update.
                            if (!(obj instanceof ErrorState)) {
                              viewModel.emitState(
                                  new LoadingUnpacking(Step.UNPACKING,
                                      fileProgress));
                            }
                            LogFlusher.flush();
                          }
                          break;
                        }
                      case 1369334258:
                        {
                          if (fileStep.equals("FILE_LOADING_STEP")) {
                            CallerIdViewModel viewModel = activity.getViewModel();
                            Object obj = viewModel.stateHolder.flow.getValue();
                            if (!(obj instanceof ErrorState)) {
                              viewModel.emitState(
                                  new LoadingUnpacking(Step.LOADING,
                                      fileProgress));
                            }
                            LogFlusher.flush();
                          }
                          break;
                        }
                      default:
                        break;
                    }
                  }
                  // Every RUNNING update is logged and flushed, whatever its step.
                  Logger2.d("protector_caller_id_tag");
                  LogFlusher.flush();
                  break;
                }
              case SUCCEEDED:
                {
                  // On success, two confirmation events are sent, two persistent flags are set and
                  // the screen hands over to the enable screen.
                  AnalyticsTracker analytics = activity.getAnalytics();
                  boolean isFirstInstall = activity.getSettingsHolder().isFirstInstall();
                  AnalyticsTracker2 tracker2 = (AnalyticsTracker2) analytics;
                  ActionGroupType type = ActionGroupType.NON_INTERACTIONS;
                  String elementName = isFirstInstall ? "pri_pervom_podkluchenii" : fileStep;
                  EventParams params = new EventParams(null, "confirmed", "baza_ustanovlena",
                      elementName,
                  null, type, 169);
                  tracker2.sendEvent(params);
                  EventParams eventParams = new EventParams(null, "confirmed", "proverka_vkluchena",
                      null,
                  null, type, 185);
                  tracker2.sendEvent(eventParams);
                  NotCleanablePersistentStorage preferenceStore =
                      (NotCleanablePersistentStorage) activity.getSettingsHolder().prefs;
                  preferenceStore.putBoolean("IS_FIRST_INSTALLING", true);
                  NotCleanablePersistentStorage settingsHolder =
                      (NotCleanablePersistentStorage) activity.getSettingsHolder().prefs;
                  settingsHolder.putBoolean("SHOW_ENABLE_LABELS", true);
                  LogFlusher.flush();
                  Intent intent = new Intent(activity, CallerIdEnableActivity.class);
                  // CLEAR_TASK together with NEW_TASK empties the task before starting the enable
                  // screen, so Back cannot return to this download screen.
                  int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                  intent.setFlags(flags);
                  activity.startActivity(intent);
                  break;
                }
              default:
                break;
            }
          }
          return unit;
        }
    }
  }

  /**
   * Fixed at construction: 0 for effects, 1 for view states, anything else for WorkInfo lists.
   */
  public final int kind;

  /**
   * Screen whose views, view model, analytics, scope and work id the branches read and write.
   */
  public final CallerIdDownloadActivity activity;

  public CallerIdDownloadHandler(CallerIdDownloadActivity activity, int kind) {
    super(1);
    this.kind = kind;
    this.activity = activity;
  }
}
