/*
 * Declares a single callback that takes one untyped argument.
 */
package app.callback;

public interface Consumer {
    void accept(Object arg);
}
