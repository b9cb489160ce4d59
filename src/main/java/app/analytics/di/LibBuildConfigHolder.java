/*
 * Keeps the single shared LibBuildConfigFactory instance that LibBuildConfigFactory.create() hands
 * out.
 */
package app.analytics.di;

public abstract class LibBuildConfigHolder {
  public static final LibBuildConfigFactory factory = new LibBuildConfigFactory();
}
