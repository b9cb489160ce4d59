package com.telvolin.who_calls.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base of the app's bottom sheets (the spam report input, success and error sheets); their
 * flows are collected on the view lifecycle with [bottomSheetLifecycleCollector].
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
