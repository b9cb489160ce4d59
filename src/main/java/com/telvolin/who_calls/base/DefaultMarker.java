/*
 * Supplies a concrete implementation of Marker with no members.
 */
package com.telvolin.who_calls.base;

public final class DefaultMarker implements Marker {
}
