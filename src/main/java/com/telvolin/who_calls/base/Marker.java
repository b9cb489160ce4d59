/*
 * Declares an empty marker interface, which DefaultMarker implements.
 */
package com.telvolin.who_calls.base;

public abstract interface Marker {
}
