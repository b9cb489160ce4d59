/*
 * Declares an interface that takes emitter and network configuration updates and appends event
 * envelopes; it holds no state or implementation.
 */
package ru.telvolin.analytics.sdk.emitter.controller

import app.analytics.EventEnvelope
import emitterconfig.EmitterConfig
import networkconfig.NetworkConfiguration

public interface EmitterEventController {

    public fun updateEmitterConfiguration(config: EmitterConfig)
    public fun updateNetworkConfiguration(config: NetworkConfiguration)
    public fun append(event: EventEnvelope)

}
