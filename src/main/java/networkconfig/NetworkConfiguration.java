/*
 * Immutable value holding ten network settings: an id, an endpoint, a flow id, three batch sizes,
 * event and error thresholds, a request count and a traffic switch. The full constructor
 * null-checks the flow id and the three batch sizes; the mask constructor fills each selected
 * parameter with a built-in default, and the no-argument constructor selects all of them. equals,
 * hashCode and toString all cover the same ten fields, so configurations built from equal values
 * compare equal and hash alike.
 */
package networkconfig;

import ru.telvolin.analytics.sdk.publicapi.config.model.BatchSize;

public final class NetworkConfiguration {
    public final BatchSize batchSize;
    public final int countRequest;
    public final BatchSize errorBatchSize;
    public final String flowId;
    public final BatchSize forcedBatchSize;
    public final int forceBatchSizeEventsLimit;
    /**
     * Always 0 when built through the mask constructor.
     */
    public final long id;
    public final int minErrorsInCache;
    public final boolean networkTrafficEnabled;
    public final String endPoint;

    public NetworkConfiguration(long id, String endPoint, String flowId, BatchSize batchSize, BatchSize forcedBatchSize, BatchSize errorBatchSize, int forceBatchSizeEventsLimit, int minErrorsInCache, int countRequest, boolean networkTrafficEnabled) {
        // endPoint is not checked and may be null, which equals and hashCode both tolerate; a null
        // flow id or batch size throws NullPointerException here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowId, "flowId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batchSize, "batchSize");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forcedBatchSize, "forcedBatchSize");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorBatchSize, "errorBatchSize");
        this.id = id;
        this.endPoint = endPoint;
        this.flowId = flowId;
        this.batchSize = batchSize;
        this.forcedBatchSize = forcedBatchSize;
        this.errorBatchSize = errorBatchSize;
        this.forceBatchSizeEventsLimit = forceBatchSizeEventsLimit;
        this.minErrorsInCache = minErrorsInCache;
        this.countRequest = countRequest;
        this.networkTrafficEnabled = networkTrafficEnabled;
    }

    public NetworkConfiguration() {
        // 1022 is 2+4+8+16+32+64+128+256+512, every bit the mask constructor reads, so this yields
        // id 0, the built-in endpoint, an empty flow id, BASIC, LARGE and SINGLE batch sizes,
        // limit 500, one error, ten requests and traffic enabled.
        this("", 1022, true);
    }

    // Each set bit in the mask selects the default value for the matching parameter
    public NetworkConfiguration(String flowId, int mask, boolean networkTrafficEnabled) {
        // Bit 1 is never read. A clear bit passes null or 0, or the given argument for the flow id
        // and the traffic flag; clearing 8, 16 or 32 passes a null batch size, which the full
        // constructor rejects. For example, mask 1018 (1022 minus 4) with flowId abc keeps every
        // default but uses abc.
        this(0L, (mask & 2) != 0 ? "https://metrics.example/metric-api/api/message/protobuf/mobile/v1" : null, (mask & 4) != 0 ? "" : flowId, (mask & 8) != 0 ? BatchSize.BASIC : null, (mask & 16) != 0 ? BatchSize.LARGE : null, (mask & 32) != 0 ? BatchSize.SINGLE : null, (mask & 64) != 0 ? 500 : 0, (mask & 128) != 0 ? 1 : 0, (mask & 256) != 0 ? 10 : 0, (mask & 512) != 0 ? true : networkTrafficEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkConfiguration)) {
            return false;
        }
        NetworkConfiguration networkConfiguration = (NetworkConfiguration) obj;
        // Strings compare with the null-safe areEqual; batch sizes compare by reference.
        if (this.id != networkConfiguration.id || !kotlin.jvm.internal.Intrinsics.areEqual(this.endPoint, networkConfiguration.endPoint) || !kotlin.jvm.internal.Intrinsics.areEqual(this.flowId, networkConfiguration.flowId) || this.batchSize != networkConfiguration.batchSize || this.forcedBatchSize != networkConfiguration.forcedBatchSize || this.errorBatchSize != networkConfiguration.errorBatchSize || this.forceBatchSizeEventsLimit != networkConfiguration.forceBatchSizeEventsLimit || this.minErrorsInCache != networkConfiguration.minErrorsInCache || this.countRequest != networkConfiguration.countRequest || this.networkTrafficEnabled != networkConfiguration.networkTrafficEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in constructor-parameter order; a null endPoint adds 0, while
        // flowId and the batch sizes are dereferenced directly because the constructor rejects
        // null for them.
        int idHash = Long.hashCode(this.id) * 31;
        String endPoint = this.endPoint;
        int flowIdHash = ((idHash + (endPoint == null ? 0 : endPoint.hashCode())) * 31 + this.flowId.hashCode()) * 31;
        int batchSizeHash = (this.batchSize.hashCode() + flowIdHash) * 31;
        int forcedBatchSizeHash = (this.forcedBatchSize.hashCode() + batchSizeHash) * 31;
        int errorBatchSizeHash = (this.errorBatchSize.hashCode() + forcedBatchSizeHash) * 31;
        int limitHash = (errorBatchSizeHash + Integer.hashCode(this.forceBatchSizeEventsLimit)) * 31;
        int minErrorsHash = (limitHash + Integer.hashCode(this.minErrorsInCache)) * 31;
        int countRequestHash = (minErrorsHash + Integer.hashCode(this.countRequest)) * 31;
        int trafficFlag = this.networkTrafficEnabled ? 1 : 0;
        // Adds 1 when traffic is enabled and 0 otherwise.
        return countRequestHash + (trafficFlag != 0 ? 1 : trafficFlag);
    }

    @Override
    public final String toString() {
        return "NetworkConfiguration(id=" + this.id + ", endPoint=" + this.endPoint + ", flowId=" + this.flowId + ", batchSize=" + this.batchSize + ", forcedBatchSize=" + this.forcedBatchSize + ", errorBatchSize=" + this.errorBatchSize + ", forceBatchSizeEventsLimit=" + this.forceBatchSizeEventsLimit + ", minErrorsInCache=" + this.minErrorsInCache + ", countRequest=" + this.countRequest + ", networkTrafficEnabled=" + this.networkTrafficEnabled + ")";
    }
}
