package app.prefs2

import app.prefs.Preference
import app.storage.ActivityContentView
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Проверяет, новая ли это установка: если installId пуст, генерирует его и сохраняет
 * через updatePreference. Возвращает признак новой установки, при ошибке — false.
 */
class PreferenceValidationCoroutine(
    private val dataStore: PreferenceRepositoryImpl,
) {

    suspend operator fun invoke(): Any {
        // This is declared outside runCatching so the error log shows whether a new install was
        // detected before the failure.
        var isNewInstall = false
        return kotlin.runCatching {
            val dao = dataStore
            val preference = dao.getPreference() as Preference
            val installId = preference.installId
            isNewInstall = installId.isNullOrEmpty()
            if (isNewInstall) {
                preference.installId = ActivityContentView.generateInstallId()
                dao.updatePreference(preference)
            }
            isNewInstall
        }.getOrElse {
            Logger.error("PreferenceRepository", "Fail validate prefs, isNewInstall:${isNewInstall}")
            false
        }
    }
}
