/*
 * Two display steps, loading then unpacking, each pairing a title and a subtitle string resource;
 * declaration order gives LOADING ordinal 0 and UNPACKING ordinal 1.
 */
package com.telvolin.who_calls.callerid.presentetion.state

import androidx.annotation.StringRes
import com.telvolin.who_calls.R

enum class Step(@StringRes val titleResId: Int, @StringRes val subtitleResId: Int) {
    LOADING(
        R.string.protector_caller_id_loading_step_title,
        R.string.protector_caller_id_loading_step_subtitle
    ),
    UNPACKING(
        R.string.protector_caller_id_unpacking_step_title,
        R.string.protector_caller_id_unpacking_step_subtitle
    )
}
