/*
 * Dagger factory for Configurator, which has no dependencies. create returns the shared instance
 * from ConfiguratorHolder, while each get builds a new Configurator.
 */
package app.session;

import dagger.internal.Factory;

public final class Configurator_Factory implements Factory<Configurator> {
	@Override
	public Configurator get() {
		return newInstance();
	}

	public static Configurator_Factory create() {
		return ConfiguratorHolder.INSTANCE;
	}

	public static Configurator newInstance() {
		return new Configurator();
	}
}
