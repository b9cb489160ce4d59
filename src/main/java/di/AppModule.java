package di;

/**
 * A Dagger module with no state: its factories only check it is not null.
 */
public class AppModule {
}
