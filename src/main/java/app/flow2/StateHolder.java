package app.flow2;

import app.core.Unit;
import app.coroutines.Continuation2;
import app.design.delay.ClampKt;
import app.flow.Channel;
import app.flow.MutableStateFlow;
import app.flow.Queue2;
import app.flow.ReadOnlyStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The initial value lives in valueHolder and is exposed read-only. Emitted values go to the
 * channel that the collector reads.
 */
public final class StateHolder {
    public final Queue2 collector;
    public final ReadOnlyStateFlow readOnlyState;
    public final Channel stateFlow;
    public final MutableStateFlow valueHolder;

    public StateHolder(Object initialValue) {
        this.valueHolder = new MutableStateFlow(initialValue);
        this.readOnlyState = new ReadOnlyStateFlow(this.valueHolder);
        this.stateFlow = ClampKt.createChannel();
        this.collector = new Queue2(this.stateFlow);
    }

    public Object emit(Object value, Continuation2 continuation) {
        Object sendResult = this.stateFlow.send(value, continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Otherwise the send
        // finished and Unit is returned.
        return sendResult == CoroutineSingletons.COROUTINE_SUSPENDED ? sendResult : Unit.INSTANCE;
    }
}
