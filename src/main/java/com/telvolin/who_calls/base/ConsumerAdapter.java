/*
 * Adapts a Kotlin callback into a flow collector: each emitted value is passed to the handler
 * once, and emit returns Unit without suspending.
 */
package com.telvolin.who_calls.base;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConsumerAdapter implements FlowCollector {
    public final int index;
    public final Function1 handler;

    public ConsumerAdapter(int i, Function1 handler) {
        this.index = i;
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        Function1 callback = this.handler;
        // Every index value, known or not, takes the same path: invoke the handler with the value,
        // then return Unit; a handler exception propagates out of emit.
        switch (i) {
            case 0:
                callback.invoke(value);
                return unit;
            case 1:
                callback.invoke(value);
                return unit;
            default:
                callback.invoke(value);
                return unit;
        }
    }
}
