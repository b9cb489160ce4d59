/*
 * Gson type token that keeps List<Long> generic, which a plain class literal would erase.
 */
package com.telvolin.who_calls.base

import com.google.gson.reflect.TypeToken

class LongListTypeToken : TypeToken<List<Long>>()
