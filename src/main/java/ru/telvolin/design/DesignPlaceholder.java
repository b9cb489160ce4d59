/*
 * Declares an empty final class with no fields or methods.
 */
package ru.telvolin.design;

public final class DesignPlaceholder {

}
