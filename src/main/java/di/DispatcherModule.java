package di;

/**
 * The coroutine dispatcher module; IoDispatcherFactory takes it as IoDispatcherModule.
 */
public final class DispatcherModule extends IoDispatcherModule {
}
