package ru.telvolin.analytics.sdk.publicapi.event

import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.AccountType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.ActionGroup
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.AppTheme
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.AuthType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.ButtonLocation
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.CurrentTariff
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.DeliveryType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EAction
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EPAvailability
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EPDT
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EPPL
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.Eco
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.MAccountType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.PaymentType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.PrCat
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.TouchPoint

/** Интерфейс события, хранящий в себе имя события и словарь его кастомных свойств */
sealed interface Event {

    /**
     * Because Event is sealed, a when over it covers every case through these four classes.
     */
    data class CustomEvent(
        val eventName: String = "",
        val screenName: String = "",
        val customDimensions: Map<String, String> = emptyMap(),
    ) : Event

    /**
     * Unlike CustomEvent, screenName has no default, so a screen event cannot be built without
     * naming the screen.
     */
    data class ScreenEvent(
        val eventName: String = "",
        val screenName: String,
        val customDimensions: Map<String, String> = emptyMap(),
    ) : Event

    /**
     * Both errMsg and throwable may be absent, so an ErrorEvent can carry no error detail at all.
     * Throwable does not override equals, so two ErrorEvents are equal only when they hold the
     * same throwable instance or both hold null.
     */
    data class ErrorEvent(
        val errMsg: String = "",
        val throwable: Throwable? = null,
        val screenName: String = "",
        val customDimensions: Map<String, String> = emptyMap(),
    ) : Event

    /**
     * Seven fields have no default and must always be given: mClientId, sessionId, hitId,
     * timeStamp, projectName, screenName and eventName. timeStamp is a String, so nothing checks
     * that it holds a Unix time. Some defaults are concrete values rather than empty ones:
     * actionGroup is NonInteractions, touchPoint is App and appTheme is Light. As a data class,
     * equality compares every field, so two hits that differ only in hitId are not equal.
     */
    data class MtsEvent(
        val eventCategory: String = "",
        val eventLabel: String = "",
        val eventContent: String? = null,
        val eventContext: String? = null,
        val eventValue: Int? = null,
        val actionGroup: ActionGroup = ActionGroup.NonInteractions(),
        val touchPoint: TouchPoint = TouchPoint.App(),
        val buttonLocation: ButtonLocation = ButtonLocation.Nullable(),
        val eventAction: EAction = EAction(),
        val clientId: String = "",
        val mClientId: String, // Client ID вызывающего приложения.
        val sessionId: String, // id сессии.
        val hitId: String, // уникальный id event
        val timeStamp: String, // Timestamp Unix.
        val userId: String = "", // bss_service_id
        val grClientId: String? = null,
        val grId: String? = null, // BSS ID основной услуги.
        val aId: String? = null, // MSISDN пользователя.
        val dId: String? = null, // Физический адрес абонента
        val userAuth: AuthType = AuthType.NotAuth(),
        val projectName: String, //  Имя вызывающего приложения. bundle в случае android
        val filterName: String? = null,
        val productName: String? = null,
        val productId: String? = null,
        val funnelName: String? = null,
        val funnelStep: String? = null,
        val formId: String? = null,
        val formOrderId: String? = null,
        val mAccountType: MAccountType = MAccountType.Nullable(),
        val accountType: AccountType = AccountType.Nullable(),
        val bannerName: String? = null,
        val bannerId: String? = null,
        val region: String = "", //  subject_fdr ШПД услуги или номер региона ЛС.
        val abName: String? = null,
        val abVariant: String? = null,
        val currentTariff: CurrentTariff = CurrentTariff.Null(), //  Название тарифа, имя, код или другой идентификатор.
        val paymentType: PaymentType = PaymentType.Nullable(),
        val deliveryType: DeliveryType = DeliveryType.Nullable(), //  тип доставки
        val eventPosition: String? = null, //  позиция продукта в каталоге
        val eventProductPromoLabel: EPPL = EPPL.Nullable(), //  уникальный id баннера (в каталоге, в карточке или в другом формате ) или промо метки на продукте
        val eventProductAvailable: EPAvailability = EPAvailability.Nullable(), //  наличие товара
        val eventProductDeliveryTerms: EPDT = EPDT.Nullable(), //  потенциальная логистика
        val appTheme: AppTheme = AppTheme.Light(),
        val eco: Eco = Eco.Nullable(), //  указатель на экосферу заказных услуг
        val prtp: String? = null, // prod_type_keys
        val prCat: PrCat = PrCat.Nullable(), //  категория услуг
        val appsflyerID: String? = null,
        val screenName: String,
        val eventName: EName,
        val customDimensions: Map<String, String> = emptyMap()
    ) : Event
}
