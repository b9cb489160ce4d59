/*
 * Reacts to the spam screen's view model: kind 0 handles one-off SpamEvent effects, and any other
 * kind renders a SpamCallsState into the fragment's binding. The effects open popups held on the
 * controller: delegate for the report dialog, inputNumberFragment and errorFragment. Static flags
 * on ProtectorSpamController (isInputNumberShown, isErrorShown, isReportSent) keep each popup from
 * opening again until a listener elsewhere clears them. State rendering always hides the empty
 * view first, then toggles the shimmer, title and calls list for Loading, EmptyResult and Content.
 */
package spam.presentation.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvolin.who_calls.R;
import com.telvolin.who_calls.base.analytics.ActionGroupType;
import com.telvolin.who_calls.base.extentions.ToastType;
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamErrorFragment;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamSuccessFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import extensions.ToastsKt;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.spam.check.SpamEvent;
import spamstate.Content;
import spamstate.EmptyResult;
import spamstate.Hidden;
import spamstate.Loading;
import spamstate.NoCalls;
import app.spam.check.SpamCheckResult;
import app.spam.check.SpamCacheHit;
import app.spam.check.SpamFlagOn;
import spamstate.SpamCallsState;
import app.spam.check.WrongNumber;

import spamlist.SpamReportCallsAdapter;

import ui.holders.SpamProtectorFragmentBinding;

import ru.telvolin.design.DesignTags;

import analytics.AnalyticsTracker2;
import analytics.EventParams;

import kotlin.Unit;

public final class SpamStateHandler extends Lambda implements Function1 {
    /**
     * 0 selects effect handling; any other value treats the argument as a SpamCallsState.
     */
    public final int kind;
    public final ProtectorSpamController controller;

    public SpamStateHandler(ProtectorSpamController controller, int kind) {
        super(1);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        FragmentActivity activity = null;
        ProtectorSpamController controller = this.controller;

        switch (kind) {
            case 0:
                SpamEvent effect = (SpamEvent) object;
                // A null effect throws here, and effect types not matched below fall through and
                // just return Unit.
                Intrinsics.checkNotNullParameter(effect, "effect");
                if (effect instanceof SpamCacheHit) {
                    ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;
                    // A cache hit closes the report dialog, the input sheet and the error sheet
                    // before the success sheet opens.
                    AppCompatDialog dialog = controller.delegate;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    BottomSheetDialogFragment inputFragment = controller.inputNumberFragment;
                    if (inputFragment != null) {
                        inputFragment.dismiss();
                    }
                    BottomSheetDialogFragment errorFragment = controller.errorFragment;
                    if (errorFragment != null) {
                        errorFragment.dismiss();
                    }
                    if (!ProtectorSpamController.isInputNumberShown) {
                        // The flag is set before the activity lookup. Even when no sheet can be
                        // shown, later cache hits are skipped until CallReportClickListener resets
                        // it.
                        ProtectorSpamController.isInputNumberShown = true;
                        Context context = controller.getContext();
                        // getContext is null when detached and may also be a context that is not
                        // an AppCompatActivity; activity then stays null and the sheet is not
                        // shown.
                        if (context instanceof AppCompatActivity) {
                            activity = (AppCompatActivity) context;
                        }

                        if (activity != null) {
                            // The success sheet is not stored on the controller, so no handler
                            // here dismisses it later.
                            new ProtectorSpamSuccessFragment().show(activity.getSupportFragmentManager(), DesignTags.className);
                        }
                    }
                } else if (effect instanceof SpamCheckResult) {
                    SpamCheckResult errorEvent = (SpamCheckResult) effect;
                    // Only a non-spam result opens the error sheet; a result with isSpam set does
                    // nothing here.
                    if (!errorEvent.isSpam) {
                        ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;
                        AppCompatDialog dialog = controller.delegate;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        BottomSheetDialogFragment inputFragment = controller.inputNumberFragment;
                        if (inputFragment != null) {
                            inputFragment.dismiss();
                        }
                        if (!ProtectorSpamController.isErrorShown) {
                            // isErrorShown is reset by CallReportClickListener, and until then
                            // further results are ignored.
                            ProtectorSpamController.isErrorShown = true;
                            Context context = controller.getContext();
                            if (context instanceof AppCompatActivity) {
                                activity = (AppCompatActivity) context;
                            }

                            if (activity != null) {
                                // The previous error sheet is closed and the new one stored, so a
                                // later cache hit can dismiss it.
                                BottomSheetDialogFragment previousError = controller.errorFragment;
                                if (previousError != null) {
                                    previousError.dismiss();
                                }
                                ProtectorSpamErrorFragment.Companion.getClass();
                                ProtectorSpamErrorFragment fragment = ProtectorSpamErrorFragment.Companion.newInstance(errorEvent.phoneNumber, errorEvent.timestamp);
                                fragment.show(activity.getSupportFragmentManager(), DesignTags.className);
                                controller.errorFragment = fragment;
                            }
                        }
                    }
                } else if (effect instanceof SpamFlagOn) {
                    SpamFlagOn popupEvent = (SpamFlagOn) effect;
                    ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;
                    controller.getClass();
                    // isReportSent is cleared by SpamDialogCancelListener, by the cancel button in
                    // SpamDialogClickListener and by CallReportClickListener. Until then, further
                    // SpamFlagOn events are ignored.
                    if (!ProtectorSpamController.isReportSent) {
                        ProtectorSpamController.isReportSent = true;
                        AlertDialog dialog = controller.delegate;
                        String number = popupEvent.phoneNumber;
                        // The event's duration is what setupReportNumberDialog receives as its
                        // third argument.
                        long timestamp = popupEvent.duration;
                        // The first event inflates the layout and builds the dialog, caching both
                        // on the controller. Later events reuse them and only rebind the view with
                        // the new number and duration.
                        if (dialog == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(controller.requireContext());
                            // Inflated without a parent and left unattached, because
                            // builder.setView attaches it to the dialog.
                            View view = LayoutInflater.from(controller.requireContext()).inflate(R.layout.protector_spam_calls_report_dialog, null, false);
                            controller.contentView = view;
                            // Throws NullPointerException if inflation returned null.
                            Intrinsics.checkNotNull(view);
                            controller.setupReportNumberDialog(view, number, timestamp);

                            builder.setView(view);
                            SpamDialogCancelListener cancelListener = new SpamDialogCancelListener();
                            // Cancelling by back press or an outside tap resets isReportSent
                            // through this listener.
                            builder.setOnCancelListener(cancelListener);
                            AlertDialog created = builder.create();
                            Window window = created.getWindow();

                            // Transparent background, anchored to the bottom, without dimming
                            if (window != null) {
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                attributes.gravity = 80;
                                attributes.flags &= ~2;
                                // The changed attributes take effect only once they are written
                                // back with setAttributes.
                                window.setAttributes(attributes);
                            }

                            controller.delegate = created;

                        } else {
                            View contentView = controller.contentView;

                            // If no content view is cached, the existing dialog is shown with its
                            // previous content.
                            if (contentView != null) {
                                controller.setupReportNumberDialog(contentView, number, timestamp);
                            }
                        }

                        // Read back from the controller, so the same call shows either the newly
                        // built or the cached dialog. The popup_show event below is sent only on
                        // this guarded path.
                        Dialog reportDialog = controller.delegate;
                        if (reportDialog != null) {
                            reportDialog.show();
                        }

                        ((AnalyticsTracker2) controller.getAnalytics()).sendEvent(new EventParams("zhurnal_zvonkov", "popup_show", "eto_spamer", null, null, ActionGroupType.NON_INTERACTIONS, 184));
                    }
                } else if (effect instanceof WrongNumber) {
                    // WrongNumber only shows an info toast with the wrong-number text.
                    ToastType type = ToastType.INFO;
                    String message = controller.getString(R.string.protector_spam_error_wrong_number_toast);
                    // requireContext throws when the fragment is detached, so the view check below
                    // only skips an attached fragment whose view is gone.
                    Context context = controller.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    Intrinsics.checkNotNullParameter(type, "type");
                    View view = controller.getView();
                    if (view != null) {
                        ToastsKt.showToast(controller.requireActivity(), type, null, message);
                    }
                }

                return unit;

            default:
                SpamCallsState state = (SpamCallsState) object;
                // A null state throws here, before any view is touched.
                Intrinsics.checkNotNullParameter(state, "state");
                ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;

                View emptyContainer = controller.getBinding3().emptyViewContainer;
                Intrinsics.checkNotNullExpressionValue(emptyContainer, "emptyViewContainer");
                // 8 is View.GONE: the empty view is hidden for every state, and only NoCalls shows
                // it again.
                emptyContainer.setVisibility(8);
                // Loading resets the adapter's binder, shows and starts the shimmer, and hides the
                // calls list.
                if (state instanceof Loading) {
                    ((SpamReportCallsAdapter) controller.recyclerAdapter.getValue()).binder.reset();
                    SpamProtectorFragmentBinding binding = controller.getBinding3();
                    ShimmerLayout shimmer = binding.spamProtectorCallsShimmerLayout.shimmer;
                    shimmer.startShimmerAnimation();
                    shimmer.setVisibility(0);
                    View calls = binding.protectorSpamCalls;
                    Intrinsics.checkNotNullExpressionValue(calls, "protectorSpamCalls");
                    calls.setVisibility(8);

                } else if (state instanceof EmptyResult) {
                    EmptyResult errorType = (EmptyResult) state;
                    ShimmerLayout shimmer = controller.getBinding3().spamProtectorCallsShimmerLayout.shimmer;
                    // EmptyResult stops and hides the shimmer but leaves the calls list's
                    // visibility as it was.
                    shimmer.stopShimmerAnimation();
                    shimmer.setVisibility(8);
                    View title = controller.getBinding3().protectorSpamCallsTitle;
                    Intrinsics.checkNotNullExpressionValue(title, "protectorSpamCallsTitle");
                    // The title is visible (0) for every EmptyResult except Hidden.
                    title.setVisibility(!Intrinsics.areEqual(errorType, Hidden.INSTANCE) ? 0 : 8);
                    // NoCalls logs an error_show event and shows the empty view with only its
                    // title, hiding the description and the button.
                    if (Intrinsics.areEqual(errorType, NoCalls.INSTANCE)) {
                        ((AnalyticsTracker2) controller.getAnalytics()).sendEvent(new EventParams("zhurnal_zvonkov", "error_show", "u_vas_poka_ne_bylo_vyzovov", null, null, ActionGroupType.NON_INTERACTIONS, 184));
                        SpamProtectorFragmentBinding binding = controller.getBinding3();
                        View container = binding.emptyViewContainer;
                        Intrinsics.checkNotNullExpressionValue(container, "emptyViewContainer");
                        container.setVisibility(0);
                        binding.emptyViewTitle.setText(R.string.protector_spam_calls_empty);
                        View description = binding.emptyViewDescription;
                        Intrinsics.checkNotNullExpressionValue(description, "emptyViewDescription");
                        description.setVisibility(8);
                        View button = binding.emptyViewButton;
                        Intrinsics.checkNotNullExpressionValue(button, "emptyViewButton");
                        button.setVisibility(8);
                    }

                } else if (state instanceof Content) {
                    // Content stops and hides the shimmer and shows the list before submitting its
                    // calls.
                    ShimmerLayout shimmer = controller.getBinding3().spamProtectorCallsShimmerLayout.shimmer;
                    shimmer.stopShimmerAnimation();
                    shimmer.setVisibility(8);
                    View calls = controller.getBinding3().protectorSpamCalls;
                    Intrinsics.checkNotNullExpressionValue(calls, "protectorSpamCalls");
                    calls.setVisibility(0);
                    Content content = (Content) state;
                    content.getClass();
                    // Shows the calls of this state
                    controller.spamAdapter.submitList(content.calls);
                }

                return unit;
        }

    }
}
