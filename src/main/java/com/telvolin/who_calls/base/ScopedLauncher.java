/*
 * Lets activities collect a flow tied to their lifecycle: collectFlow launches a coroutine in the
 * lifecycle scope, which hands the flow and handler to baseActivityLifecycleCollector.
 */
package com.telvolin.who_calls.base;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Job;

public abstract class ScopedLauncher extends AppCompatActivity {
    public final <T> Job collectFlow(Flow<T> flow, Function1<? super T, ?> handler) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        // The returned Job can be cancelled early; otherwise the lifecycle scope cancels it when
        // the activity is destroyed.
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BaseActivityLifecycleCollectorKt.baseActivityLifecycleCollector(this, flow, (Function1) handler, continuation));
    }
}
