package app.config

import android.os.Build
import com.telvolin.who_calls.BuildConfig
import ru.telvolin.analytics.sdk.config.LibBuildConfig

/**
 * Build values of the app the SDK runs in (its BuildConfig) and of the device (android.os.Build).
 */
class LibBuildConfigImpl : LibBuildConfig {

    override val isDebug: Boolean = BuildConfig.DEBUG

    override val flavor: String = BuildConfig.FLAVOR

    override val buildType: String = BuildConfig.BUILD_TYPE

    override val clientVersion: String = BuildConfig.VERSION_NAME

    override val osName: String = "Android"

    override val osVersion: String = Build.VERSION.RELEASE

    override val model: String = Build.MODEL

    override val device: String = Build.DEVICE

    override val sdkInt: Int = Build.VERSION.SDK_INT

    override val product: String = Build.PRODUCT

    override val manufacturer: String = Build.MANUFACTURER

    override val brand: String = Build.BRAND

    override val isGms: Boolean = hasClass("com.google.android.gms.common.GoogleApiAvailabilityLight")

    override val isHms: Boolean = hasClass("com.huawei.hms.api.HuaweiApiAvailability")

    override val isSdk23: Boolean = sdkInt >= Build.VERSION_CODES.M

    override val isSdk24: Boolean = sdkInt >= Build.VERSION_CODES.N

    override val isSdk28: Boolean = sdkInt >= Build.VERSION_CODES.P

    override val isSdk29: Boolean = sdkInt >= Build.VERSION_CODES.Q

    override val isSdk30: Boolean = sdkInt >= Build.VERSION_CODES.R

    override val isSdk33: Boolean = sdkInt >= Build.VERSION_CODES.TIRAMISU

    private fun hasClass(name: String): Boolean = runCatching { Class.forName(name) }.isSuccess
}
