package app.database;

import ru.telvolin.analytics.sdk.publicapi.config.model.BatchSize;

/**
 * Room type converter for BatchSize: stored as its name in TEXT columns.
 */
public final class BatchSizeConverter {
    public final int kind;

    public BatchSizeConverter(int kind) {
        this.kind = kind;
    }

    public String a(BatchSize batchSize) {
        return batchSize.name();
    }

    public static BatchSize c(String name) {
        return name == null ? null : BatchSize.valueOf(name);
    }
}
