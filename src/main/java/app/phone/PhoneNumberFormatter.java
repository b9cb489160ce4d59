/*
 * Turns a phone number string into display text with libphonenumber, using Russian defaults. The
 * constructor loads metadata from the app's assets into phoneUtil. formatNumber parses the number
 * and returns libphonenumber's international form for country codes other than 7. Otherwise it
 * falls back to normalizeNumber, which calls extractDigits, and builds a fixed "+7 XXX XXX-XX-XX"
 * layout.
 */
package app.phone;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import io.michaelrocks.libphonenumber.android.AssetsMetadataLoader;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.logging.Logger;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class PhoneNumberFormatter {

    public final PhoneNumberUtil phoneUtil;

    public PhoneNumberFormatter(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Logger logger = Logger.getLogger(PhoneNumberUtil.class.getName());
        this.phoneUtil = PhoneNumberUtil.createInstance(new AssetsMetadataLoader(appContext.getAssets()));
    }

    public static String formatNumber(PhoneNumberFormatter phoneNumberFormatter, String number) {
        boolean blank;
        String international;
        PhoneNumberUtil util;
        if (number != null && (util = phoneNumberFormatter.phoneUtil) != null) {
            try {
                // A leading 8 or + is kept as is; anything else gets a +, so "4915112345678"
                // becomes "+4915112345678".
                if (StringsKt.startsWith(number, "8", false) || StringsKt.startsWith(number, "+", false)) {
                    international = number;
                } else {
                    international = "+" + number;
                }
                Phonenumber.PhoneNumber parsed = new Phonenumber.PhoneNumber();
                // RU is the region used for input without a +. A parse failure throws into the
                // catch and then falls through to the fallback below.
                util.parseAndKeepRawInput(international, "RU", parsed);
                // Only numbers outside country code 7 return from this block; "79161234567" parses
                // as +7 and drops through.
                if (parsed.getCountryCode() != 7) {
                    String formatted = util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    if (formatted == null || StringsKt.isBlank(formatted)) {
                        blank = true;
                    } else {
                        blank = false;
                    }
                    if (blank) {
                        formatted = null;
                    }
                    if (formatted != null) {
                        return formatted;
                    }
                    return international;
                }
            } catch (Exception e) {
                Timber.Forest.getClass();
                Timber.e("", new Object[0]);
            }
        }
        phoneNumberFormatter.getClass();
        // Fallback: format the national digits as "+7 XXX XXX-XX-XX"
        String normalizedNumber = normalizeNumber(number, false);
        if (TextUtils.isEmpty(normalizedNumber)) {
            normalizedNumber = null;
        } else {
            if (normalizedNumber.length() < 10) {
                normalizedNumber = null;
            }
        }
        if (normalizedNumber != null) {
            StringBuilder num = new StringBuilder();
            if (normalizedNumber.length() >= 10) {
                num.setLength(0);
                num.append("+7".concat(" "));
                // "79161234567" normalizes to "9161234567" and becomes "+7 916 123-45-67". Digits
                // beyond the tenth all stay in the last group, so 12 digits yield a four-digit
                // tail.
                num.append(normalizedNumber, 0, 3);
                num.append(" ");
                num.append(normalizedNumber, 3, 6);
                num.append("-");
                num.append(normalizedNumber, 6, 8);
                num.append("-");
                String rest = normalizedNumber.substring(8);
                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                num.append(rest);
            }
            return num.toString();
        }
        return null;
    }

    /**
     * Returns null for null or empty input; otherwise the extracted digits with one leading 7 or 8
     * removed, so "8 (916) 123-45-67" gives "9161234567".
     */
    public static String normalizeNumber(String numberString, boolean allowStar) {
        if (numberString == null || numberString.length() == 0) {
            return null;
        }
        String digits = extractDigits(numberString, allowStar);
        Intrinsics.checkNotNull(digits);
        // With allowStar, results shorter than 11 characters, such as "*100#", keep a leading 7 or
        // 8.
        if (allowStar && digits.length() < 11) {
            return digits;
        }
        if (StringsKt.startsWith(digits, "7", false)) {
            String withoutPrefix = digits.substring(1);
            Intrinsics.checkNotNullExpressionValue(withoutPrefix, "this as java.lang.String).substring(startIndex)");
            return withoutPrefix;
        } else if (!StringsKt.startsWith(digits, "8", false)) {
            return digits;
        } else {
            String withoutPrefix = digits.substring(1);
            Intrinsics.checkNotNullExpressionValue(withoutPrefix, "this as java.lang.String).substring(startIndex)");
            return withoutPrefix;
        }
    }

    public static String extractDigits(String value, boolean allowStar) {
        String cleaned;
        String result = null;
        if (value != null) {
            // * and # survive only when allowStar is set and the value starts with *; otherwise
            // "+7 (916)" becomes "7916".
            if (!allowStar || !StringsKt.startsWith(value, "*", false)) {
                Pattern pattern = Pattern.compile("[^\\d]");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                cleaned = pattern.matcher(value).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(cleaned, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            } else {
                Pattern pattern = Pattern.compile("[^\\d*#]");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                cleaned = pattern.matcher(value).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(cleaned, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            }
            result = cleaned;
        }
        return result;
    }
}
