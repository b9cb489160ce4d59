/*
 * An empty final class that declares no fields or methods.
 */
package ru.telvolin.design;

public final class PlaceholderF {
}
