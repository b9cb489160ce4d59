package com.telvolin.who_calls.base

/**
 * The no-argument form carries no message.
 */
class NetworkRequestException : Exception {
    constructor() : super()

    // Reported when the SGSN request returns no data; the argument only selects this overload.
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : super("Empty response from SGSN")
}
