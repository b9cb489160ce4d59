package com.google.common.reflect;

import ru.telvolin.analytics.sdk.publicapi.config.model.BatchSize;

/**
 * Room type converter for BatchSize (R8 moved it into this package): stored as its name in TEXT
 * columns.
 */
public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    public String a(BatchSize batchSize) {
        return batchSize.name();
    }

    public static BatchSize c(String name) {
        return name == null ? null : BatchSize.valueOf(name);
    }
}
