/*
 * Supplies DatabaseBuilder instances from three providers. get reads each provider again on every
 * call and builds a new builder, so this class does no caching of its own. create and newInstance
 * are static entry points for wiring without holding a factory.
 */
package app.db;

import android.content.Context;

import javax.inject.Provider;

public final class DatabaseFactory implements com.google.android.datatransport.runtime.dagger.internal.b_2 {
    private final Provider<Context> contextProvider;
    private final Provider<String> dbNameProvider;
    private final Provider<Integer> schemaVersionProvider;

    public DatabaseFactory(Provider<Context> contextProvider, Provider<String> dbNameProvider, Provider<Integer> schemaVersionProvider) {
        this.contextProvider = contextProvider;
        this.dbNameProvider = dbNameProvider;
        this.schemaVersionProvider = schemaVersionProvider;
    }

    public static DatabaseFactory create(Provider<Context> contextProvider, Provider<String> dbNameProvider, Provider<Integer> schemaVersionProvider) {
        return new DatabaseFactory(contextProvider, dbNameProvider, schemaVersionProvider);
    }

    public static DatabaseBuilder newInstance(Context context, String dbName, int schemaVersion) {
        // DatabaseBuilder takes the schema version before the name, the reverse of this method's
        // parameter order.
        return new DatabaseBuilder(context, schemaVersion, dbName);
    }

    @Override
    public DatabaseBuilder get() {
        // intValue unboxes the provided Integer, so a null from schemaVersionProvider throws
        // NullPointerException.
        return newInstance(this.contextProvider.get(), this.dbNameProvider.get(), this.schemaVersionProvider.get().intValue());
    }
}
