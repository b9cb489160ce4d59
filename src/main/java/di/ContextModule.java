package di;

/**
 * The module of the app-wide objects (context, Gson, preferences, analytics); the factories
 * take it as AppModule.
 */
public final class ContextModule extends AppModule {
}
