/*
 * One shared compiled pattern, exposed as a static Java field.
 */
package validation

/** A Russian national phone number: ten digits, without the country code. */
object PhoneNumberValidator {
    @JvmField
    val numberRegex = Regex("\\d{10}")
}
