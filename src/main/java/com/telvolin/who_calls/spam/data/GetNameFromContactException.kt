package com.telvolin.who_calls.spam.data

/**
 * A checked exception type with no message or cause.
 */
class GetNameFromContactException : Exception()
