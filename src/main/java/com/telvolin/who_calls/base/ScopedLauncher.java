package com.telvolin.who_calls.base;

import app.storage.ActivityContentView;
import u8.l1_2;

public abstract class ScopedLauncher extends g.l_2 {
    /**
     * Collects the flow with the handler inside this activity's lifecycle scope.
     */
    public final l1_2 collectFlow(x8.g_2 flow, k8.l_2 handler) {
        a7.b_2.m(flow, "<this>");
        return e2.f_2.J(ActivityContentView.getLifecycleScope(this), null, null, new BaseActivityLifecycleCollector(this, flow, handler, null), 3);
    }
}
