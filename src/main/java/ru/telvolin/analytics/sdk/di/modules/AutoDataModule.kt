/*
 * Binds each auto-data interface to its implementation for Dagger, with every binding scoped as
 * Singleton so all injection points in the component share one instance per interface. Being Binds
 * methods in an interface, they add no code of their own; each implementation must itself be
 * obtainable from the graph.
 */
package ru.telvolin.analytics.sdk.di.modules

import app.appset.AppSetDataSourceImpl
import app.device.AutoDataRepositoryImpl
import app.flow.StateHolder
import app.gaid.GaidDataSourceImpl
import app.geocoding.AndroidGeoAddressDataSource
import app.oaid.OaidDataSourceImpl
import dagger.Binds
import dagger.Module
import install.InstallDataSourceImpl
import javax.inject.Singleton
import ru.telvolin.analytics.sdk.autodata.AutoDataRepository
import ru.telvolin.analytics.sdk.autodata.appset.AppSetDataSource
import ru.telvolin.analytics.sdk.autodata.gaid.GaidDataSource
import ru.telvolin.analytics.sdk.autodata.install.InstallDataSource
import ru.telvolin.analytics.sdk.autodata.lifecycle.LifecycleDataSource
import ru.telvolin.analytics.sdk.autodata.location.GeoAddressDataSource
import ru.telvolin.analytics.sdk.autodata.oaid.OaidDataSource

@Module
internal interface AutoDataModule {
    @Binds
    @Singleton
    fun bindAutoDataRepository(impl: AutoDataRepositoryImpl): AutoDataRepository

    @Binds
    @Singleton
    fun bindAppSetDataSource(impl: AppSetDataSourceImpl): AppSetDataSource

    @Binds
    @Singleton
    fun bindGaidDataSource(impl: GaidDataSourceImpl): GaidDataSource

    @Binds
    @Singleton
    fun bindInstallDataSource(impl: InstallDataSourceImpl): InstallDataSource

    /**
     * The lifecycle source is backed by StateHolder, so everything injecting LifecycleDataSource
     * receives the same StateHolder instance.
     */
    @Binds
    @Singleton
    fun bindLifecycleDataSource(impl: StateHolder): LifecycleDataSource

    @Binds
    @Singleton
    fun bindGeoAddressDataSource(impl: AndroidGeoAddressDataSource): GeoAddressDataSource

    @Binds
    @Singleton
    fun bindOiadDataSource(impl: OaidDataSourceImpl): OaidDataSource
}
