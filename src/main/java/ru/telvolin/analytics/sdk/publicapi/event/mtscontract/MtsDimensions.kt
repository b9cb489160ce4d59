package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Ключи диманшен, дополнительных к стандартным.
 * Эти диманшны в обычной ситуации устанавливать не нужно.
 */
object MtsDimensions {
    /**
     * Эта диманшна содержит текущие время и дату на клиенте.
     */
    const val TIME_STAMP = "timeStamp"

    /**
     * Содержит идентификатор экрана, из которого был вызван метод отправки события.
     */
    const val SCREEN_NAME = "screenName"

    /**
     * Id сессии.
     */
    const val SESSION_ID = "sessionId"

    /**
     * Содержит имя пользователя, под которым произведена авторизация в приложении.
     */
    const val USER_ID = "userId"

    /**
     * Содержит метод авторизации в приложении.
     */
    const val USER_AUTH = "userAuth"

    /**
     * Содержит тип тарифного плана.
     */
    const val CURRENT_TARIFF = "currentTariff"

    /**
     * Содержит id клиента.
     */
    const val CLIENT_ID = "clientId"
    /**
     * The key is "grclientId" with a lowercase "c", unlike CLIENT_ID. Keys are exact strings, so
     * keep the spelling.
     */
    const val GR_CLIENT_ID = "grclientId"

    /**
     * Содержит тип аккаунта, под которым произведена авторизация в приложении.
     */
    const val ACCOUNT_TYPE = "accountType"

    /**
     * Тип учетной записи (родительский аккаунт или дочерний)
     */
    const val M_ACCOUNT_TYPE = "maccountType"

    /**
     * Содержит тему, установленную в приложении.
     */
    const val APP_THEME = "appTheme"

    /**
     * Содержит информацию о текущем регионе пользователя.
     */
    const val REGION = "region"

    /**
     * Содержит id аккаунта родительского пользователя семейного плана.
     */
    const val A_ID = "aId"

    /**
     * Устройство пользователя.
     */
    const val ECO = "eco"

    /**
     * Сессионная диманшна, в которой содержится id сессии.
     */
    const val SHELTER_46 = "dimension46"

    /**
     * Сессионная диманшна по сегментации пользователей по типу клиента.
     */
    const val SHELTER_48 = "dimension48"

    /**
     * Сессионная диманшна по сегментации пользователей по признаку внутренного или не внутреннего тестировщика.
     */
    const val SHELTER_51 = "dimension51"

    /**
     * Содержит способ оплаты заказа.
     */
    const val PAYMENT_TYPE = "paymentType"

    /**
     * Содержит способ доставки заказа.
     */
    const val DELIVERY_TYPE = "deliveryType"
    /**
     * These two keys usually go together: a name and the variant chosen within it.
     */
    const val AB_NAME = "abName"
    const val AB_VARIANT = "abVariant"

    /**
     * Например, “Menu”, “Search”.
     */
    const val FILTER_NAME = "filterName"

    /**
     * Например, “Home”, “My contracts”.
     */
    const val PROJECT_NAME = "projectName"

    /**
     * Отвечает за сопоставление товаров.
     */
    const val PRODUCT_ID = "productId"

    /**
     * Для него есть класс [PrCat]
     */
    const val PR_CAT = "prCat"

    /**
     * Так же как и prCat отвечает за сопоставление товаров.
     */
    const val PRTP = "prtp"

    /**
     * The CD1..CD10 keys are uppercase, unlike the camelCase keys here. Send them exactly as
     * written.
     */
    const val CD1 = "CD1"
    const val CD2 = "CD2"
    const val CD3 = "CD3"
    const val CD4 = "CD4"
    const val CD5 = "CD5"
    const val CD6 = "CD6"
    const val CD7 = "CD7"
    const val CD8 = "CD8"
    const val CD9 = "CD9"
    const val CD10 = "CD10"
    /**
     * Banner and form keys are plain strings with no typed wrapper class such as PrCat.
     */
    const val BANNER_ID = "bannerId"
    const val BANNER_NAME = "bannerName"
    const val FORM_ID = "formId"

    /**
     * Первая часть (первые четыре числа) id заказа, отправленная на сервер. Пример: id заказа - “1234567.89”, значение диманшны - “1234“.
     */
    const val FORM_ORDER_ID = "formOrderId"
    /**
     * These are a pair: funnelStep only has meaning together with funnelName.
     */
    const val FUNNEL_NAME = "funnelName"
    const val FUNNEL_STEP = "funnelStep"

    /**
     * Параметр для хранения googleAnalytics id.
     */
    const val GR_ID = "grId"
    /**
     * EVENT_NAME maps to "event", not "eventName". Do not build the key from the constant's name.
     */
    const val ACTION_GROUP = "actionGroup"
    const val EVENT_NAME = "event"

    /**
     * Название категории события. Пример: в событии о регистрации в приложении - "Onboarding".
     */
    const val EVENT_CATEGORY = "eventCategory"

    /**
     * Действие с объектом, на котором происходит событие. Пример: в событии о регистрации в приложении - "Auth_popup".
     */
    const val EVENT_ACTION = "eventAction"

    /**
     * Описание конкретного объекта, на котором происходит событие. Пример: в событии о регистрации в приложении - "Login".
     */
    const val EVENT_LABEL = "eventLabel"
    /**
     * The key is "mclientID", ending in uppercase "ID". It is a different key from CLIENT_ID
     * ("clientId") and GR_CLIENT_ID ("grclientId").
     */
    const val MCLIENT_ID = "mclientID"
    const val HIT_ID = "hitId"
    const val D_ID = "dId"
    const val EVENT_CONTEXT = "eventContext"
    const val EVENT_PRODUCT_PROMO_LABEL = "eventProductPromoLabel"
    const val EVENT_PRODUCT_AVAILABLE = "eventProductAvailable"

    /**
     * Содержит описание товара в событии о клике на товар из каталога.
     */
    const val EVENT_CONTENT = "eventContent"

    /**
     * Содержит позицию, где находится товар в коллекции.
     */
    const val EVENT_POSITION = "eventPosition"
    /**
     * Like the other event* keys, this one is a plain string with no typed wrapper.
     */
    const val EVENT_PRODUCT_DELIVERY_TERMS = "eventProductDeliveryTerms"

    /**
     * Числовое значение, например, “0”, “1”, "500", "2000".
     */
    const val EVENT_VALUE = "eventValue"

    /**
     * Содержит описание кнопки, в конкретном блоке.
     * Например, “adboard”, “filter_in_block”, “filter_button_in_popup”.
     */
    const val BUTTON_LOCATION = "buttonLocation"

    /**
     * Обозначение AppsFlyer ID
     */
    const val APPS_FLYER_ID = "appsflyerID"

    /**
     * Для указания типа есть специальный строготипизированный класс [TouchPoint]
     */
    const val TOUCH_POINT = "touchPoint"
}
