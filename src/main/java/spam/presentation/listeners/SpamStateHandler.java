package spam.presentation.listeners;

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

import g.g0_2;
import g.i_2;

import h1.l0_2;

import extensions.IntegrityInstanceHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.Collections;
import java.util.List;

import k8.l_2;

import shared.AppContextHolder;

import spamstate.ButtonEvent;
import spamstate.Content;
import spamstate.EmptyResult;
import spamstate.Hidden;
import spamstate.Loading;
import spamstate.NoCalls;
import spamstate.ReportError;
import spamstate.ReportSuccess;
import spamstate.ShowReportDialog;
import spamstate.SpamCallsState;
import spamstate.WrongNumber;

import spamlist.SpamReportCallsAdapter;

import ui.holders.SpamProtectorFragmentBinding;

import ru.telvolin.design.DesignTags;

import analytics.AnalyticsTracker2;
import analytics.EventParams;

import z7.h_2;

/**
 * kind 0 handles one-time ButtonEvent effects. Any other kind renders a SpamCallsState.
 */
public final class SpamStateHandler extends l8.g_2 implements l_2 {
    public final int kind;
    public final ProtectorSpamController controller;

    public SpamStateHandler(ProtectorSpamController controller, int kind) {
        super(1);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object object) {
        h_2 unit = h_2.a;
        int kind = this.kind;
        FragmentActivity activity = null;
        ProtectorSpamController controller = this.controller;

        switch (kind) {
            case 0:
                ButtonEvent effect = (ButtonEvent) object;
                a7.b_2.m(effect, "effect");
                // On success, the report dialog and the input and error sheets are closed before
                // the success sheet is shown.
                if (effect instanceof ReportSuccess) {
                    AppContextHolder companion = ProtectorSpamController.Companion;
                    g0_2 dialog = controller.delegate;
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
                    // isInputVisible lets the success sheet appear at most once until
                    // CallReportClickListener resets the flag.
                    if (!ProtectorSpamController.isInputVisible) {
                        ProtectorSpamController.isInputVisible = true;
                        Context context = controller.getContext();
                        // Only a g.l_2 context supplies the fragment manager. Otherwise nothing is
                        // shown, but the flag stays set.
                        if (context instanceof g.l_2) {
                            activity = (g.l_2) context;
                        }

                        if (activity != null) {
                            new ProtectorSpamSuccessFragment().show(activity.j(), DesignTags.className);
                        }
                    }
                } else if (effect instanceof ReportError) {
                    ReportError errorEvent = (ReportError) effect;
                    // Error events that already have handled set are skipped entirely.
                    if (!errorEvent.handled) {
                        AppContextHolder companion = ProtectorSpamController.Companion;
                        g0_2 dialog = controller.delegate;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        BottomSheetDialogFragment inputFragment = controller.inputNumberFragment;
                        if (inputFragment != null) {
                            inputFragment.dismiss();
                        }
                        // isErrorShown limits the screen to one error sheet until a confirm click
                        // resets the flag.
                        if (!ProtectorSpamController.isErrorShown) {
                            ProtectorSpamController.isErrorShown = true;
                            Context context = controller.getContext();
                            if (context instanceof g.l_2) {
                                activity = (g.l_2) context;
                            }

                            if (activity != null) {
                                // Any previous error sheet is replaced. The new one is stored so
                                // that a later success can dismiss it.
                                BottomSheetDialogFragment previousError = controller.errorFragment;
                                if (previousError != null) {
                                    previousError.dismiss();
                                }
                                ProtectorSpamErrorFragment.Companion.getClass();
                                ProtectorSpamErrorFragment fragment = AppContextHolder.newErrorFragment(errorEvent.message, errorEvent.number);
                                fragment.show(activity.j(), DesignTags.className);
                                controller.errorFragment = fragment;
                            }
                        }
                    }
                } else if (effect instanceof ShowReportDialog) {
                    ShowReportDialog popupEvent = (ShowReportDialog) effect;
                    AppContextHolder companion = ProtectorSpamController.Companion;
                    controller.getClass();
                    // isReportSent is cleared by the cancel listener, the cancel button and the
                    // confirm button.
                    if (!ProtectorSpamController.isReportSent) {
                        ProtectorSpamController.isReportSent = true;
                        i_2 dialog = controller.delegate;
                        String number = popupEvent.number;
                        long timestamp = popupEvent.timestamp;
                        // The dialog and its view are built only once. Later events reuse them and
                        // rebind the view to the new number and timestamp.
                        if (dialog == null) {
                            g.h_2 builder = new g.h_2(controller.requireContext());
                            View view = LayoutInflater.from(controller.requireContext()).inflate(R.layout.protector_spam_calls_report_dialog, null, false);
                            controller.contentView = view;
                            a7.b_2.j(view);
                            controller.setupReportNumberDialog(view, number, timestamp);

                            Object params = builder.b;
                            ((g.d_2) params).o = view;
                            SpamDialogCancelListener cancelListener = new SpamDialogCancelListener();
                            ((g.d_2) params).k = cancelListener;
                            i_2 created = builder.a();
                            Window window = created.getWindow();

                            // Transparent background, anchored to the bottom, without dimming
                            if (window != null) {
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                // 80 is Gravity.BOTTOM. Clearing bit 2 removes FLAG_DIM_BEHIND.
                                attributes.gravity = 80;
                                attributes.flags &= ~2;
                                window.setAttributes(attributes);
                            }

                            // The dialog is kept in delegate, which is how later events and the
                            // click listeners find and reuse it.
                            controller.delegate = created;

                        } else {
                            View contentView = controller.contentView;

                            if (contentView != null) {
                                controller.setupReportNumberDialog(contentView, number, timestamp);
                            }
                        }

                        // Runs for both a newly built dialog and a reused one.
                        Dialog reportDialog = controller.delegate;
                        if (reportDialog != null) {
                            reportDialog.show();
                        }

                        ((AnalyticsTracker2) controller.getAnalytics()).sendEvent(new EventParams("zhurnal_zvonkov", "popup_show", "eto_spamer", null, null, ActionGroupType.NON_INTERACTIONS, 184));
                    }
                } else if (effect instanceof WrongNumber) {
                    ToastType type = ToastType.INFO;
                    String message = controller.getString(R.string.protector_spam_error_wrong_number_toast);
                    Context context = controller.requireContext();
                    a7.b_2.l(context, "requireContext(...)");
                    Integer offset = IntegrityInstanceHolder.toastOffset(context, 80);
                    a7.b_2.m(type, "type");
                    View view = controller.getView();
                    // The toast is skipped when the fragment has no view.
                    if (view != null) {
                        IntegrityInstanceHolder.showToast(view, type, null, message, offset);
                    }
                }

                return unit;

            default:
                SpamCallsState state = (SpamCallsState) object;
                a7.b_2.m(state, "state");
                AppContextHolder companion = ProtectorSpamController.Companion;

                // The empty view is hidden for every state. Only NoCalls shows it again below.
                View emptyContainer = controller.getBinding3().emptyViewContainer;
                a7.b_2.l(emptyContainer, "emptyViewContainer");
                emptyContainer.setVisibility(8);
                if (state instanceof Loading) {
                    ((SpamReportCallsAdapter) controller.recyclerAdapter.getValue()).binder.reset();
                    SpamProtectorFragmentBinding binding = controller.getBinding3();
                    ShimmerLayout shimmer = binding.spamProtectorCallsShimmerLayout.shimmer;
                    shimmer.c();
                    shimmer.setVisibility(0);
                    View calls = binding.protectorSpamCalls;
                    a7.b_2.l(calls, "protectorSpamCalls");
                    calls.setVisibility(8);

                } else if (state instanceof EmptyResult) {
                    EmptyResult errorType = (EmptyResult) state;
                    ShimmerLayout shimmer = controller.getBinding3().spamProtectorCallsShimmerLayout.shimmer;
                    // The shimmer's pre-draw listener is removed before the shimmer is stopped and
                    // hidden. Otherwise it stays registered on the view tree.
                    if (shimmer.t != null) {
                        shimmer.getViewTreeObserver().removeOnPreDrawListener(shimmer.t);
                    }
                    shimmer.b();
                    shimmer.setVisibility(8);
                    View title = controller.getBinding3().protectorSpamCallsTitle;
                    a7.b_2.l(title, "protectorSpamCallsTitle");
                    // The title is shown for every EmptyResult except Hidden.
                    title.setVisibility(!a7.b_2.b(errorType, Hidden.INSTANCE) ? 0 : 8);
                    // NoCalls shows only the empty title. The description and button stay hidden.
                    if (a7.b_2.b(errorType, NoCalls.INSTANCE)) {
                        ((AnalyticsTracker2) controller.getAnalytics()).sendEvent(new EventParams("zhurnal_zvonkov", "error_show", "u_vas_poka_ne_bylo_vyzovov", null, null, ActionGroupType.NON_INTERACTIONS, 184));
                        SpamProtectorFragmentBinding binding = controller.getBinding3();
                        View container = binding.emptyViewContainer;
                        a7.b_2.l(container, "emptyViewContainer");
                        container.setVisibility(0);
                        binding.emptyViewTitle.setText(R.string.protector_spam_calls_empty);
                        View description = binding.emptyViewDescription;
                        a7.b_2.l(description, "emptyViewDescription");
                        description.setVisibility(8);
                        View button = binding.emptyViewButton;
                        a7.b_2.l(button, "emptyViewButton");
                        button.setVisibility(8);
                    }

                } else if (state instanceof Content) {
                    ShimmerLayout shimmer = controller.getBinding3().spamProtectorCallsShimmerLayout.shimmer;
                    if (shimmer.t != null) {
                        shimmer.getViewTreeObserver().removeOnPreDrawListener(shimmer.t);
                    }
                    shimmer.b();
                    shimmer.setVisibility(8);
                    View calls = controller.getBinding3().protectorSpamCalls;
                    a7.b_2.l(calls, "protectorSpamCalls");
                    calls.setVisibility(0);
                    Content content = (Content) state;
                    h1.f_2 differ = controller.spamAdapter.c;
                    // g is incremented even when there is no current list to clear.
                    differ.g = differ.g + 1;
                    List currentList = differ.e;
                    content.getClass();
                    // Clears the list currently shown by the adapter
                    if (currentList != null) {
                        l0_2 updateCallback = differ.a;
                        int size = currentList.size();
                        differ.e = null;
                        differ.f = Collections.emptyList();
                        // The callback is told that all size items, starting at position 0, were
                        // removed, after the list fields are reset.
                        updateCallback.b(0, size);
                        differ.a(null);
                    }
                }

                return unit;
        }

    }
}
