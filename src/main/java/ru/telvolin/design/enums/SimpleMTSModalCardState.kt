/*
 * Ties each modal card state to its icon drawable resource, and is visible only within its module.
 */
package ru.telvolin.design.enums

import androidx.annotation.DrawableRes
import com.telvolin.who_calls.R

internal enum class SimpleMTSModalCardState(@DrawableRes val iconId: Int) {
    SUCCESS(R.drawable.ic_mts_modal_card_success),
    INFO(R.drawable.ic_mts_modal_card_info),
    ERROR(R.drawable.ic_mts_modal_card_error),
    WARNING(R.drawable.ic_mts_modal_card_warning);
}
