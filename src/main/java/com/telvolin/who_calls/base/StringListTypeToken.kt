/*
 * Gson type token that keeps List<String> generic, which a plain class literal would erase.
 */
package com.telvolin.who_calls.base

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
