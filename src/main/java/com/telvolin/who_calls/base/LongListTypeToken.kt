package com.telvolin.who_calls.base

import util.types.TypeToken

/**
 * The subclass keeps List<Long> readable at runtime despite erasure.
 */
class LongListTypeToken : TypeToken<List<Long>>()
