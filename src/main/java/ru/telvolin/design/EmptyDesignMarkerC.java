/*
 * Declares an empty final class with no fields or behavior.
 */
package ru.telvolin.design;

public final class EmptyDesignMarkerC {
}
