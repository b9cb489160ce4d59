/*
 * Merges several flows into one by delegating collection to ViewFinder.combine. It passes an array
 * factory from ArrayProvider and a SendConditionCheck bound to the emitter, both tagged with this
 * flow's kind. Kind 0 passes 0 to both helpers, and any other kind passes 1.
 */
package emitter;

import app.design.viewfinder.ViewFinder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombineFlow implements Flow {
    public final int kind;
    public final Flow[] flows;
    public final EventEmitter emitter;

    public CombineFlow(Flow[] flowArr, EventEmitter eventEmitter, int kind) {
        this.kind = kind;
        this.flows = flowArr;
        this.emitter = eventEmitter;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // If combine suspends, the COROUTINE_SUSPENDED marker must be returned unchanged
                // so the caller suspends as well. Any other result means collection has finished,
                // and Unit is returned.
                Object result = ViewFinder.combine(continuation, new ArrayProvider(this.flows, 0), new SendConditionCheck(null, this.emitter, 0), flowCollector, this.flows);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = ViewFinder.combine(continuation, new ArrayProvider(this.flows, 1), new SendConditionCheck(null, this.emitter, 1), flowCollector, this.flows);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
