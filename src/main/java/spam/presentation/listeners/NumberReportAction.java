package spam.presentation.listeners;

import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;

import k8.q_2;

import shared.AppContextHolder;

import z7.h_2;

import app.spam.check.SpamFlagUpdater;
import app.spam.check.SpamReportViewModel;

import analytics.AnalyticsTracker2;
import analytics.EventParams;

/**
 * Three-argument callback taking number, length and flag. It launches SpamFlagUpdater in the view
 * model's scope, logs the tap, and returns h_2.a.
 */
public final class NumberReportAction extends l8.g_2 implements q_2 {
    public final Object controller;

    public NumberReportAction(Object controller) {
        super(3);
        this.controller = controller;
    }

    @Override
    public final Object b(Object number, Object len, Object isFlagged) {
        String numberValue = (String)number;
        // len may be any Number and is converted to long. A null isFlagged fails on unboxing.
        long lenValue = ((Number)len).longValue();
        boolean isFlagged2 = (Boolean)isFlagged;
        a7.b_2.m(numberValue, "number");
        ProtectorSpamController controller = (ProtectorSpamController)this.controller;
        AppContextHolder companion = ProtectorSpamController.Companion;
        SpamReportViewModel viewModel = (SpamReportViewModel)controller.viewModel.getValue();
        viewModel.getClass();
        e2.f_2.J(j6.c_2.x(viewModel), null, null, new SpamFlagUpdater(isFlagged2, numberValue, lenValue, viewModel, null), 3);
        ((AnalyticsTracker2)controller.getAnalytics()).sendEvent(new EventParams("zhurnal_zvonkov", "element_tap", "telefon", null, null, null, 248));
        return h_2.a;
    }
}
