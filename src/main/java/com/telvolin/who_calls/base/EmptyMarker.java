/*
 * Declares an empty final class with no members or interfaces.
 */
package com.telvolin.who_calls.base;

public final class EmptyMarker {
}
