/*
 * Acts as a no-op event controller. It logs once when it is built, then accepts events and
 * configuration updates while only checking that each argument is non-null.
 */
package emitter;

import android.util.Log;

import app.analytics.EventEnvelope;
import emitterconfig.EmitterConfig;
import kotlin.jvm.internal.Intrinsics;
import networkconfig.NetworkConfiguration;
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController;

public final class EmptyEmitterController implements EmitterEventController {
    public EmptyEmitterController() {
        Log.d("EMITTER", "Emitter init, empty controller");
    }

    @Override // ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController
    public final void append(EventEnvelope event) {
        // A null event throws from the check; any other event is dropped without being stored or
        // sent.
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override // ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController
    public final void updateEmitterConfiguration(EmitterConfig config) {
        // Configuration updates are checked the same way and have no other effect.
        Intrinsics.checkNotNullParameter(config, "config");
    }

    @Override // ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController
    public final void updateNetworkConfiguration(NetworkConfiguration config) {
        Intrinsics.checkNotNullParameter(config, "config");
    }
}
