package app.uistate

/**
 * One-off events CallerIdViewModel sends through StateStore.actionEvents.
 */
sealed class Effect

/** No data yet: start the full database download. */
object SettingsEffect : Effect()

/** The update button: start the diff download. */
object RefreshEffect : Effect()

/** The data was checked after an update: the database was updated. */
object StartEffect : Effect()

/** The update button was pressed while offline. */
object PermissionEffect : Effect()

/** A worker failed while loading the file. */
object LoadingEffect : Effect()

/** A worker failed otherwise (parsing). */
object DefaultEffect : Effect()
