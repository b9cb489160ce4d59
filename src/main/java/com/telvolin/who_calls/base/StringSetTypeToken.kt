/*
 * Gson type token that keeps Set<String> generic, which a plain class literal would erase.
 */
package com.telvolin.who_calls.base

import com.google.gson.reflect.TypeToken

class StringSetTypeToken : TypeToken<Set<String>>()
