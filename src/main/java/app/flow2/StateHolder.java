/*
 * Pairs a current-value MutableStateFlow, exposed read-only, with a channel that is exposed as a
 * Flow of one-off values. emit goes only to the channel, so each sent value reaches one collector
 * and is not kept as state.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateHolder {
    public final Flow collector;
    public final StateFlow readOnlyState;
    public final Channel stateFlow;
    public final MutableStateFlow valueHolder;

    public StateHolder(Object initialValue) {
        this.valueHolder = StateFlowKt.MutableStateFlow(initialValue);
        this.readOnlyState = FlowKt.asStateFlow(this.valueHolder);
        // Capacity 0 with SUSPEND makes send wait until a collector takes the value.
        this.stateFlow = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.collector = FlowKt.receiveAsFlow(this.stateFlow);
    }

    public Object emit(Object value, Continuation continuation) {
        Object sendResult = this.stateFlow.send(value, continuation);
        // The suspension marker is returned unchanged so the caller suspends; otherwise completion
        // is reported with Unit.
        return sendResult == CoroutineSingletons.COROUTINE_SUSPENDED ? sendResult : Unit.INSTANCE;
    }
}
