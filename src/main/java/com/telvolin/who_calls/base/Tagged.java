/*
 * Declares an empty interface with no methods.
 */
package com.telvolin.who_calls.base;

public abstract interface Tagged {
}
