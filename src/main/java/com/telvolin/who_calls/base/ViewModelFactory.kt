/*
 * Builds view models from a map of classes to providers. It tries an exact class match first, then
 * the first entry whose key is a subclass of the requested class, in map iteration order. If
 * neither matches, it throws, and each get call may return a new instance.
 */
package com.telvolin.who_calls.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val creators: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw Exception("ViewModel is not recognized")
        return provider.get() as T
    }
}
