/*
 * Four directions plus NOT_DETECTED; the service stores one as its swipe direction.
 */
package com.telvolin.who_calls.service

enum class Direction {
    NOT_DETECTED, UP, DOWN, LEFT, RIGHT;

    companion object
}
