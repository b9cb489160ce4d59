package dates

import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/** This instant in the device's time zone. */
fun Date.toZoned(): ZonedDateTime = DateTimeUtils.toInstant(this).atZone(ZoneId.systemDefault())
