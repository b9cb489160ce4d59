/*
 * Supplies an OaidDataSource for dependency injection; get needs no inputs and makes a new
 * OaidDataSourceImpl on every call.
 */
package oaid;

import app.oaid.OaidDataSourceImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.autodata.oaid.OaidDataSource;

public final class OaidDataSourceFactory implements Factory<OaidDataSource> {
    public static OaidDataSourceFactory create() {
        return new OaidDataSourceFactory();
    }

    @Override
    public OaidDataSource get() {
        return new OaidDataSourceImpl();
    }
}
