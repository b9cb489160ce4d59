/*
 * A closed set of connection kinds, each a singleton object with its own fixed integer id.
 */
package ru.telvolin.analytics.sdk.network.manager

sealed interface NetworkConnectionType {

    object Unavailable : NetworkConnectionType {

        /**
         * A negative id keeps Unavailable apart from None, whose id is zero.
         */
        override val id: Int = -1
    }

    object None : NetworkConnectionType {
        override val id: Int = 0
    }

    object Wifi : NetworkConnectionType {
        override val id: Int = 1
    }

    object Cellular : NetworkConnectionType {
        override val id: Int = 2
    }

    object Ethernet : NetworkConnectionType {
        override val id: Int = 3
    }

    val id: Int
}
