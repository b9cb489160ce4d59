/*
 * Holds the single shared Configurator_Factory that Configurator_Factory.create returns.
 */
package app.session;

public abstract class ConfiguratorHolder {
    public static final Configurator_Factory INSTANCE = new Configurator_Factory();
}
