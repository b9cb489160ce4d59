/*
 * Unchecked exception that takes no message or cause, so only its type identifies it.
 */
package com.telvolin.who_calls.base.extentions

class NoValueException : RuntimeException()
