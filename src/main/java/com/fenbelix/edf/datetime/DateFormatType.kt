/*
 * Defines named Joda date patterns; each formatter is built only when its Lazy value is first
 * read, and is then reused.
 */
package com.fenbelix.edf.datetime

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

enum class DateFormatType(val formatter: Lazy<DateTimeFormatter>) {
    DATE_FORMAT_PAYMENT(lazy { DateTimeFormat.forPattern("YYYY-MM-dd") }),
    DATE_FORMAT_REGISTER(lazy { DateTimeFormat.forPattern("YYMM") }),
    DATE_FORMAT_TOKEN(lazy { DateTimeFormat.forPattern("ddMMYYYY") }),
    DATE_FORMAT_SAVE_CARD(lazy { DateTimeFormat.forPattern("YYYYMMdd") })
}
