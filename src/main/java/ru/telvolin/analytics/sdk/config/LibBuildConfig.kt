/*
 * Describes the build and device the library runs on: debug flag, flavor and build type, client
 * version, OS and hardware identifiers, GMS and HMS presence, and one flag per listed SDK level.
 */
package ru.telvolin.analytics.sdk.config

interface LibBuildConfig {

    val isDebug: Boolean

    val flavor: String

    val buildType: String

    val clientVersion: String

    val osName: String

    val osVersion: String

    val model: String

    val device: String

    val sdkInt: Int

    val product: String

    val manufacturer: String

    val brand: String

    val isGms: Boolean

    val isHms: Boolean

    val isSdk23: Boolean

    val isSdk24: Boolean

    val isSdk28: Boolean

    val isSdk29: Boolean

    val isSdk30: Boolean

    val isSdk33: Boolean
}
