/*
 * Supplies the analytics SDK's OAID data source; every suspend request gets no identifier back.
 */
package app.oaid

import ru.telvolin.analytics.sdk.autodata.oaid.OaidDataSource

/**
 * The OAID comes from Huawei's identifier service, which this build does not carry, so there is
 * no OAID provider and the id is always absent.
 */
class OaidDataSourceImpl : OaidDataSource {

    override suspend fun getOaid(): String? = null
}
