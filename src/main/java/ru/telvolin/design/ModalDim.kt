/*
 * JvmName makes Java callers see these top-level functions as static methods of ModalDim. Both
 * dark-theme checks go through the private nightMode.
 */
@file:JvmName("ModalDim")

package ru.telvolin.design

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import util.SensitiveDataMasker

/** True when the context uses the night (dark) configuration. */
fun isDarkTheme(context: Context): Boolean = nightMode(context)

/**
 * Masks off the UI-type bits that share uiMode, so only the night bits are compared with
 * UI_MODE_NIGHT_YES.
 */
private fun nightMode(context: Context): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** The modal dialog's dark-theme check, as called on SensitiveDataMasker. */
fun SensitiveDataMasker.isDarkTheme(context: Context): Boolean = nightMode(context)

/** The last child of [root] (the overlay a top-level modal card added). */
fun SensitiveDataMasker.lastChild(root: ViewGroup): View = root.getChildAt(root.childCount - 1)
