// Stand-in for the SimpleDate library, which no registry here serves: only the members this app calls.
package com.parassidhu.simpledate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats as e.g. "17 Dec 2026, 02:05 PM" in the device time zone; a null date gives "".
 */
fun Date?.toDateTimeStandardConciseIn12Hours(): String {
    if (this == null) return ""
    return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(this)
}
