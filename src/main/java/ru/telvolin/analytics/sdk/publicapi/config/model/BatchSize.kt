/*
 * Fixed batch sizes; renaming a constant breaks values already stored by name.
 */
package ru.telvolin.analytics.sdk.publicapi.config.model

/**
 * How many events go into one request. Stored by name.
 */
enum class BatchSize(val count: Int) {
    SINGLE(1),
    BASIC(50),
    LARGE(100),
}
