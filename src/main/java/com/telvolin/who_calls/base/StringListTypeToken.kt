package com.telvolin.who_calls.base

import util.types.TypeToken

/**
 * The subclass records List<String> so it survives erasure.
 */
class StringListTypeToken : TypeToken<List<String>>()
