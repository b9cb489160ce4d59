/*
 * Gson type token that keeps List<Int> generic, which a plain class literal would erase.
 */
package com.telvolin.who_calls.base

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken : TypeToken<List<Int>>()
