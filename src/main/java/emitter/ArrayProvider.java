/*
 * Supplies a new Object array with one slot per wrapped flow each time it is invoked. CombineFlow
 * passes it, along with the same flows, to ViewFinder.combine. Both kind values produce the same
 * array.
 */
package emitter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;

public final class ArrayProvider extends Lambda implements Function0 {
    public final int kind;
    public final Flow[] flows;

    public ArrayProvider(Flow[] flowArr, int kind) {
        super(0);
        this.kind = kind;
        this.flows = flowArr;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new Object[this.flows.length];
            default:
                return new Object[this.flows.length];
        }
    }
}
