package app.uistate

import androidx.annotation.StringRes
import com.telvolin.who_calls.R
import com.telvolin.who_calls.callerid.presentetion.state.Step

/**
 * The caller-ID screens' state, as CallerIdViewModel emits it into StateStore.mutableState.
 * The enable screen (EffectHandler) and the download screen read the same classes:
 * StateBlock is their "update"/"loading" group, ErrorState their error group.
 */
sealed class ViewState

/** Nothing to show or change (also after an unpacking error). */
object Idle : ViewState()

/** Caller ID is not turned on: not pressed, or a role/permission is missing. */
object Disabled : ViewState()

/** The first state of the enable screen, seeded from the stored unpacking-error flag. */
class InstallState(@JvmField val isUnpackingError: Boolean, @JvmField val isLoading: Boolean) : ViewState()

/** An error; a late progress update never replaces it. */
sealed class ErrorState(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) : ViewState()

/** No network while the data is needed. */
object ConnectivityError : ErrorState(
    R.string.protector_caller_id_error_no_internet_title,
    R.string.protector_caller_id_error_try_again_subtitle
)

/** The full database worker failed while loading the file. */
object FullLoading : ErrorState(
    R.string.protector_caller_id_error_loading_title,
    R.string.protector_caller_id_error_try_again_subtitle
)

/** The full database worker failed while installing (parsing) the file. */
object InstallErrorType : ErrorState(
    R.string.protector_caller_id_database_parse_error_toast,
    R.string.protector_caller_id_error_try_again_subtitle
)

/** The database is being checked, loaded or unpacked, or is in place. */
sealed class StateBlock : ViewState()

/** A check of the stored data has started. */
object Loading : StateBlock()

/** The file is being unpacked (the full worker runs). */
object Unpacking : StateBlock()

/** Progress of the full worker: its step and percent. */
class LoadingUnpacking(@JvmField val step: Step, @JvmField val progress: Int) : StateBlock()

/** The data is in place: the stored update date and whether it is older than 3 minutes. */
class CheckedState(@JvmField val date: String?, @JvmField val isOutdated: Boolean) : StateBlock()
