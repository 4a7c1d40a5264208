/*
 * Formats and parses the values the app shows: money held in cents, data held in megabytes, Unix
 * timestamps in seconds, phone and card numbers, and plan and add-on labels. Every member lives in
 * the companion object, and most carry @JvmStatic so Java can call them statically. The only
 * shared state is the set of SimpleDateFormat instances below, and several methods set a time zone
 * on theirs before formatting. The add-on label methods build on centsToDollars and mbsToGbs. When
 * a request has no product, the SecondaryRequest overloads hand off to its RoamingPass.
 */
package com.norvator.mint.baseFiles.ui_utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.google.firebase.inappmessaging.model.InAppMessage
import com.norvator.mint.MainApplication
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.RoamingPass
import com.norvator.mint.model.ZipGeocodeResult
import com.norvator.mint.model.multiline.FamilyLine
import com.norvator.mint.model.multiline.SecondaryRequest
import java.io.IOException
import java.security.SecureRandom
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Holds no instance members, so callers never need an instance and use the companion members
 * directly.
 */
class MintHelper {

    companion object {
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        private val monthYearFormat: SimpleDateFormat = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
        /**
         * The pattern contains a newline, so the date and the time print on two lines.
         * formatDateTimeUTC sets this formatter to UTC on each call.
         */
        private val utcDateTimeFormat: SimpleDateFormat =
            SimpleDateFormat("MM-dd-yyyy\nHH:mm", Locale.ENGLISH)
        private val timeFormat: SimpleDateFormat = SimpleDateFormat("h:mm aa", Locale.ENGLISH)
        private val mediumDateFormat: SimpleDateFormat =
            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        private val monthDayFormat: SimpleDateFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
        private val historyDateTimeFormat: SimpleDateFormat =
            SimpleDateFormat("MMM dd, yyyy hh:mmaa", Locale.ENGLISH)
        /**
         * 'Z' is a quoted literal, not a zone field, so the zone the text is read in comes from
         * the formatter itself, which parseDateString sets to PST.
         */
        private val isoDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        private val pstHistoryDateTimeFormat: SimpleDateFormat =
            SimpleDateFormat("MMM d, yyyy, h:mm aa", Locale.ENGLISH)
        private val shortYearDateFormat: SimpleDateFormat =
            SimpleDateFormat("MM/dd/yy", Locale.ENGLISH)
        private val headerHistoryDateFormat: SimpleDateFormat =
            SimpleDateFormat("MMM dd, yy", Locale.ENGLISH)
        /**
         * zzz reads a zone name from the text, so a parsed countdown date is placed in that zone
         * and not in the device's.
         */
        private val countdownDateFormat: SimpleDateFormat =
            SimpleDateFormat("MM/dd/yyyy hh:mm a, zzz", Locale.ENGLISH)

        @JvmStatic
        @kotlin.jvm.JvmOverloads
        fun createDollarSuperscriptBuilder(
            text: String,
            scale: Float = 0f,
        ): SpannableStringBuilder {
            // Only the first "$" in text is raised. The text must contain one, because indexOf
            // gives -1 otherwise and setSpan rejects a negative start.
            val topAlignSuperscriptSpan = TopAlignSuperscriptSpan()
            topAlignSuperscriptSpan.setSpanShiftPercentage(0.2f)
            topAlignSuperscriptSpan.updateFontScale(scale)
            val ssb = SpannableStringBuilder(text)
            ssb.setSpan(topAlignSuperscriptSpan, text.indexOf("$"), text.indexOf
                ("$") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ssb
        }

        @JvmStatic
        @kotlin.Throws(IOException::class)
        @kotlin.jvm.JvmOverloads
        fun calculateHTMLSize(ctx: Context, sizeString: String): Int {
            // Keeps every digit and drops everything else, wherever it sits, then scales by screen
            // density. For example, "120px" at density 2.0 gives 240, and "1.5em" becomes "15" and
            // gives 30 at that density. With no digits, or too many digits for an Int, toIntOrNull
            // gives null and the unscaled 750 is returned.
            val scale: Float = ctx.getResources().getDisplayMetrics().density
            val filtered = StringBuilder()
            for (c in sizeString) {
                if (c.isDigit()) {
                    filtered.append(c)
                }
            }
            val px_size = filtered.toString()
            var returnValue = 750
            try {
                val parsedSize = px_size.toIntOrNull()
                if (parsedSize != null) {
                    returnValue = ((parsedSize * scale).toInt())
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return returnValue
        }

        @JvmStatic
        @kotlin.jvm.JvmOverloads
        fun calculateGbsFromMbs(megaBytes: Number): Double {
            // Uses 1024 MB per GB, so 2048 gives 2.0 and 1536 gives 1.5.
            return megaBytes.toDouble() / 1024
        }

        @JvmStatic
        fun centsToDollarsToDouble(cents: Number?, noDecimals: Boolean? = null): Double {
            // Builds the dollar string with centsToDollars and parses it back, so the result has
            // the same rounding. 1999 gives 19.99, and with noDecimals it gives 20.0. Any parse
            // failure gives 0.0.
            if (cents == null) {
                return 0.0
            }
            return try {
                DecimalFormat("##.##").parse(centsToDollars(cents, noDecimals)).toDouble()
            } catch (ex: Exception) {
                0.0
            }
        }

        @JvmStatic
        fun rateInCents(cents: Number, noDecimals: Boolean? = null): String {
            // Divides by 10, not 100. 125 gives "12.50", and with noDecimals %.0f rounds half up
            // to "13".
            return if (noDecimals == true) String.format("%.0f", cents.toDouble() / 10)
            else String.format("%.2f", cents.toDouble() / 10)
        }

        @JvmStatic
        fun centsToDollars(cents: Number, noDecimals: Boolean? = null): String {
            // The ##.## pattern drops trailing zeros, so 1990 gives "19.9", 2000 gives "20" and
            // 1999 gives "19.99". The noDecimals path rounds to whole dollars, so 1950 gives "20".
            // Both paths use the default locale's decimal separator.
            return if (noDecimals == true) String.format("%.0f", cents.toDouble() / 100)
            else DecimalFormat("##.##").format(cents.toDouble() / 100)
        }

        @JvmStatic
        fun centsToDollarsWithSign(cents: Number, noDecimals: Boolean? = null): String {
            // Same rounding as centsToDollars with "$" in front. Negative input puts the sign
            // after the "$", so -500 gives "$-5".
            return if (noDecimals == true) "$" + String.format("%.0f", cents.toDouble() / 100)
            else "$" + DecimalFormat("##.##").format(cents.toDouble() / 100)
        }

        @JvmStatic
        fun centsToDollarsWithTwoDecimals(cents: Number): String {
            // Always prints two decimals, so 2000 gives "20.00" where centsToDollars gives "20".
            return String.format("%.2f", cents.toDouble() / 100)
        }

        /**
         * Classifies a card number from its leading characters as typed, testing in order.
         * Anything starting with "4" is Visa before the other checks run, and "34" or "37" is Amex
         * before the Mastercard branch. As an example, "2221 0000" is longer than 7 characters,
         * strips to "22210000", takes "222100", falls in range and is MASTERCARD. "5" prefixes
         * must give 510000 to 559999, meaning 51 to 55.
         */
        @JvmStatic
        fun checkCardType(s: String): CreditCardType {
            //visa begins with 4.
            if (s.startsWith("4")) return CreditCardType.VISA
            //amex begins with 34 or 37
            else if (s.startsWith("34") || s.startsWith("37"))
                return CreditCardType.AMEX
            //mastercard is 5 and 2221-2720
            else if (s.startsWith("5") || s.startsWith("2")) {
                // Inputs of 7 characters or fewer stop here.
                if (s.length <= 7) {
                    return CreditCardType.OTHER
                }
                // Spaces are stripped before six characters are taken. toInt throws
                // NumberFormatException if anything other than digits is among them.
                // The range 222100 until 272100 accepts the prefixes 2221 through 2720.
                if (!(s.replace("\\s".toRegex(), "").take(6).toInt() in 222100 until 272100)
                    && s.startsWith("2")) {
                    return CreditCardType.OTHER
                } else if (s.startsWith("5")
                        && !(s.replace("\\s".toRegex(), "").take(6).toInt() in 510000 until 560000)) {
                    return CreditCardType.OTHER
                }
                return CreditCardType.MASTERCARD
            } else if (s.startsWith("6")) {
                if (s.length <= 7) {
                    return CreditCardType.OTHER
                }
                // Here the first six characters are taken before spaces are removed, unlike the
                // Mastercard branch. "6011001234" gives 601100, which is DISCOVER, and 644000 to
                // 659999 covers the prefixes 644 to 659. Non-digits among the six characters make
                // toInt throw NumberFormatException.
                return when (s.substring(0, 6).replace("\\s".toRegex(), "").toInt()) {
                    in 601100..601109,
                    in 601120..601149,
                    in 601177..601179,
                    in 601186..601199,
                    601174 -> CreditCardType.DISCOVER
                    in 644000..659999 -> CreditCardType.DISCOVER
                    else -> CreditCardType.OTHER
                }
            }
            // Reached for an empty string and for any first character other than 2 to 6.
            return CreditCardType.OTHER
        }

        fun checkCardBrand(brand: String?): CreditCardType =
            if (brand?.contains("visa", true) == true)
                CreditCardType.VISA
            else if (brand?.contains("american", true) == true ||
                brand?.contains("amex", true) == true || brand?.contains("am ex", true) == true)
                CreditCardType.AMEX
            else if (brand?.contains("master", true) == true)
                CreditCardType.MASTERCARD
            else if (brand?.contains("discover", true) == true)
                CreditCardType.DISCOVER
            else CreditCardType.OTHER

        @JvmStatic
        fun clearAllButNumbers(answer: String): String {
            // Spaces are kept along with digits, so "4111-1111 11" gives "41111111 11".
            val regex = "[^0-9 ]".toRegex()
            return regex.replace(answer, "")
        }

        @JvmStatic
        fun convertToTitleCasing(title: String): String {
            val customTitleCasing = mapOf("esim" to "eSim", "to" to "to")
            // Splits on single spaces, so repeated spaces leave empty words that are joined back
            // unchanged. Words found in customTitleCasing take its casing. Other words are split
            // on both "-" and "/" and rejoined with "-" whenever the word contains a hyphen,
            // otherwise with "/". replaceFirstChar changes only the first letter, so "iPHONE"
            // gives "IPHONE".
            var output = title.split(" ").joinToString(" ") { word ->
                if (customTitleCasing.contains(word.lowercase()))
                    customTitleCasing[word.lowercase()] ?: word
                else word.split("-", "/").joinToString(if (word.contains("-")) "-" else "/") { hyphenWord ->
                    if (customTitleCasing.contains(hyphenWord.lowercase()))
                        customTitleCasing[hyphenWord.lowercase()] ?: hyphenWord
                    else hyphenWord.replaceFirstChar { c -> c.titlecase() }
                }
            }
            if (output.isNotEmpty())
                // Capitalizes the very first character even when a custom casing applied, so "esim
                // plan" gives "ESim Plan" while "my esim" gives "My eSim".
                output = output[0].titlecase() + output.substring(1)
            return output
        }

        @JvmStatic
        fun mbsToGbs(megaBytes: Number, withDecimals: Boolean = false): String {
            // With decimals, ##.# keeps one decimal and drops a trailing zero, so 1536 gives "1.5"
            // and 2048 gives "2". Without decimals, %.0f rounds half up, so 1536 gives "2".
            return if (withDecimals)
                DecimalFormat("##.#").format(megaBytes.toDouble() / 1024)
            else String.format("%.0f", megaBytes.toDouble() / 1024)
        }

        @JvmStatic
        fun mbsToGbsForGauge(megaBytes: Number): String =
            String.format("%.1f", megaBytes.toDouble() / 1024)

        @JvmStatic
        fun mbsToGbsForNewGauge(megaBytes: Number): String =
            String.format("%.2f", megaBytes.toDouble() / 1024)

        @JvmStatic
        fun createLocationString(result: ZipGeocodeResult): String {
            // Both parts must be present, or the caller gets an empty string and not a half-filled
            // "place, ".
            if (result.placeName.isNullOrEmpty() || result.stateAbbreviation.isNullOrEmpty())
                return ""

            return "${result.placeName}, ${result.stateAbbreviation}"
        }

        @JvmStatic
        fun dollarsWithTwoDecimals(cents: Number): String {
            // Formats the value as given, with no division by 100, so 5 gives "5.00".
            return String.format("%.2f", cents.toDouble())
        }

        @JvmStatic
        fun formatDate(date: Date, dateFormat: DateFormat = MintHelper.dateFormat): String {
            return dateFormat.format(date)
        }

        @JvmStatic
        fun formatDate(timeInSeconds: Long): String {
            // Timestamps here are seconds, so they are multiplied by 1000 for Date, which takes
            // milliseconds.
            val date = Date(timeInSeconds * 1000)
            return formatDate(date)
        }

        @JvmStatic
        fun formatDateTime(timeInSeconds: Long?): String {
            if (timeInSeconds == null) {
                return ""
            }
            val date = Date(timeInSeconds * 1000)
            // Shows only month and year, such as "Mar" plus the year, in the device's default
            // zone.
            return monthYearFormat.format(date)
        }

        @JvmStatic
        fun formatDateTimeUTC(timeInSeconds: Float): String {
            // Sets UTC on the shared formatter before each format. Fractional seconds are allowed,
            // and the product is truncated to whole milliseconds.
            utcDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = Date((timeInSeconds * 1000).toLong())
            return utcDateTimeFormat.format(date)
        }

        @JvmStatic
        fun formatGigabytes(gigaBytes: Number): String {
            // ##.# drops a trailing zero, so 3.0 gives "3GB" and 1.5 gives "1.5GB".
            val decimalFormat = DecimalFormat("##.#")
            return "${decimalFormat.format(gigaBytes)}GB"
        }

        @JvmStatic
        fun formatGigabytesDecimal(gigaBytes: Number): String {
            // %.1f accepts only Float, Double or BigDecimal, so an Int or Long argument makes
            // String.format throw IllegalFormatConversionException. 3.0 gives "3.0GB".
            return "${String.format("%.1f", gigaBytes)}GB"
        }

        @JvmStatic
        fun formatHeaderHistoryDateTime(timeInSeconds: Long?): String {
            if (timeInSeconds == null) {
                return ""
            }
            val date = Date(timeInSeconds * 1000)
            // Uses a two-digit year in the default zone.
            return headerHistoryDateFormat.format(date)
        }

        @JvmStatic
        fun formatHistoryDateTimePST(timeInSeconds: Float): String {
            // The legacy Java ID "PST" maps to the Los Angeles zone, so daylight saving time is
            // applied. The zone is set on the shared formatter each call.
            pstHistoryDateTimeFormat.timeZone = TimeZone.getTimeZone("PST")
            val date = Date((timeInSeconds * 1000).toLong())
            return pstHistoryDateTimeFormat.format(date)
        }

        @JvmStatic
        fun formatHistoryDateTimeUTC(timeInSeconds: Double): String {
            // historyDateTimeFormat never has its zone set in this class, so the output uses the
            // device's default zone.
            val date = Date((timeInSeconds * 1000).toLong())
            return historyDateTimeFormat.format(date)
        }

        @JvmStatic
        fun formatMegabytes(megaBytes: Number): String {
            // Same %f rule as formatGigabytesDecimal: the argument must be a floating type. 512.4
            // gives "512MB".
            return "${String.format("%.0f", megaBytes)}MB"
        }

        @JvmStatic
        fun formatPhoneNumber(msisdn: String): String {
            // Any string of exactly 10 characters is reformatted without checking for digits, so
            // "1234567890" gives "(123) 456-7890". Every other length is returned unchanged.
            if (msisdn.length != 10) {
                return msisdn
            }

            return StringBuffer("(")
                .append(msisdn.substring(0..2))
                .append(") ")
                .append(msisdn.substring(3..5))
                .append("-")
                .append(msisdn.substring(6..9))
                .toString()
        }

        @JvmStatic
        fun formatPlanShortSpecificDateTime(timeInSeconds: Long?): String {
            timeInSeconds?.let {
                val date = Date(timeInSeconds * 1000)
                // Uses the shared formatter's zone, which is the device default, whereas
                // formatPlanSpecificDateTime renders the same input in UTC.
                return mediumDateFormat.format(date)
            }

            return ""
        }

        @JvmStatic
        fun formatPlanSpecificDateTime(timeInSeconds: Long?): String {
            timeInSeconds?.let {
                // UTC is set on a copy, so the shared mediumDateFormat keeps its own zone.
                val utcFormat = mediumDateFormat.clone() as SimpleDateFormat
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                return utcFormat.format(Date(timeInSeconds * 1000))
            }

            return ""
        }

        @JvmStatic
        fun formatPlanSpecificNoYearDateTime(timeInSeconds: Long?): String {
            timeInSeconds?.let {
                // Sets UTC on the shared monthDayFormat itself. This method is its only user here,
                // so every call formats in UTC.
                monthDayFormat.timeZone = TimeZone.getTimeZone("UTC")
                return monthDayFormat.format(Date(timeInSeconds * 1000))
            }

            return ""
        }

        @JvmStatic
        fun formatRafHistoryDateTime(dateString: String?): String {
            dateString?.let {
                // parseDateString throws ParseException on text that does not match the ISO
                // pattern. It is not caught here, so it reaches the caller. A null Date gives "".
                return parseDateString(dateString)?.let {
                    headerHistoryDateFormat.format(it)
                } ?: ""
            }

            return ""
        }

        @JvmStatic
        fun formatRoamingPassDataUsage(usage: Double?, unit: String?): String {
            usage?.let {
                unit?.let {
                    // A unit of "GB", in any case, keeps one decimal and the unit as passed, so
                    // 2.5 with "gb" gives "2.5gb". Any other unit is treated as megabytes: 1536
                    // gives "1.5GB", 1000 gives "1GB", and 512 with "MB" gives "512MB". A null
                    // usage or unit returns "".
                    return if (it.equals("GB", true)) {
                        DecimalFormat("##.#").format(usage).plus(unit)
                    } else if (usage >= 1000) {
                        "${DecimalFormat("##.#").format(usage / 1024)}GB"
                    } else {
                        String.format("%.0f", usage).plus(unit)
                    }
                }
            }

            return ""
        }

        @JvmStatic
        fun formatRoamingPassUsage(usage: Double?): String {
            usage?.let {
                // Rounds half up to a whole number, so 2.5 gives "3".
                return String.format("%.0f", usage)
            }

            return ""
        }

        @JvmStatic
        fun formatTime(timeInSeconds: Long?): String {
            timeInSeconds?.let {
                val date = Date(timeInSeconds * 1000)
                // Twelve-hour clock with an AM/PM marker, in the default zone.
                return timeFormat.format(date)
            }

            return ""
        }

        @JvmStatic
        fun generateCredentials(iccid: String): Pair<String, String> {
            // The username takes the second half of iccid, which includes the middle character for
            // odd lengths. The password ends in 8 random digits, so the iccid does not give it away.
            val username = "mt" + iccid.slice((iccid.length / 2)..iccid.lastIndex)
            // %08d pads the random number to exactly eight digits, so 42 becomes 00000042.
            val password = "Example!" + String.format(Locale.US, "%08d", SecureRandom().nextInt(100_000_000))
            return Pair(username, password)
        }

        @JvmStatic
        fun generateDisplayName(plan: PlanResult): String {
            val planDisplayNameBuilder = StringBuilder()
            // Builds "<months> Month <data> Plan", preferring contractRenewalPeriodCount over
            // cost.per. A count of 3 with capLTE 5120 gives "3 Month 5GB Plan", and the
            // unnecessary flag takes priority over unlimitedLTE.
            if (plan.cost != null) {
                if (plan.contractRenewalPeriodCount != null) {
                    planDisplayNameBuilder.append(plan.contractRenewalPeriodCount)
                } else {
                    planDisplayNameBuilder.append(plan.cost!!.per)
                }
                planDisplayNameBuilder.append(" Month ")
                if (plan.data != null) {
                    if (plan.isUnnecessary == true) {
                        planDisplayNameBuilder.append("Unnecessary")
                    } else if (plan.data!!.unlimitedLTE) {
                        planDisplayNameBuilder.append("Unlimited")
                    } else {
                        planDisplayNameBuilder.append(mbsToGbs(plan.data!!.capLTE))
                        planDisplayNameBuilder.append("GB")
                    }
                    planDisplayNameBuilder.append(" Plan")
                }
            }

            // If cost or data was null, no "Plan" was appended above, so displayName is appended
            // to whatever is there. A null cost with "Basic" gives "Basic Plan". A present cost
            // with null data gives "3 Month Basic Plan".
            if (!planDisplayNameBuilder.contains("Plan")) {
                planDisplayNameBuilder.append(plan.displayName)
                    .append(" Plan")
            }

            return planDisplayNameBuilder.toString()
        }

        @JvmStatic
        fun getColor(colorString: String): Int {
            var formattedColorString = colorString.trim()
            if (!formattedColorString.startsWith("#")) {
                formattedColorString = "#$formattedColorString"
            }
            // Color.parseColor throws IllegalArgumentException for strings it cannot read, and
            // that is not caught here. "FF0000" becomes "#FF0000" first.
            return Color.parseColor(formattedColorString)
        }

        @JvmStatic
        fun getDaysTillNextNewYear(): Int? {
            try {
                val today = Date()
                val c = Calendar.getInstance(TimeZone.getDefault())
                c.time = today
                val dayOfTheYear = c.get(Calendar.DAY_OF_YEAR)
                val isLeap = isLeapYear(c.get(Calendar.YEAR))
                // Counts the days left after today. The last day of the year gives 0, and the
                // first day of a common year gives 364.
                return if (isLeap) (366 - dayOfTheYear) else (365 - dayOfTheYear)
            } catch (ex: Exception) {
                return null
            }
        }

        @JvmStatic
        fun getElementId(binding: String?): String {
            var elementId = emptyList<String>()
            binding?.let {
                // "{a/b c}" splits into "{a", "b c" and "", and the second piece up to its first
                // space gives "b". A binding with no "/" or "}" comes back trimmed. A null binding
                // leaves the empty list, whose toString gives "[]".
                elementId = binding.split("/", "}")
                if (elementId.size > 1) {
                    return elementId[1].trim().substringBefore(" ")
                }
                return binding.trim()
            }

            return elementId.toString()
        }

        @JvmStatic
        fun getMultilineCreateAddOnName(addOn: AddOn): String? {
            // amount is megabytes for data and cents for roam and wallet. canada_roam_data takes
            // its price from cost and its size from amount, so cost 1500 with amount 1024 gives
            // "$15 | 1GB Canada Roaming". Unknown types give "".
            return when (addOn.type) {
                "data" -> "${mbsToGbs(addOn.amount)}GB | 5G • 4G LTE Data"
                "roam" -> "$${centsToDollars(addOn.amount, true)} | INTL Roaming Credit"
                "wallet" -> "$${centsToDollars(addOn.amount, true)} | Load Wallet"
                "canada_roam_data" -> "$${centsToDollars(addOn.cost)} | ${mbsToGbs(addOn.amount)}GB Canada Roaming"
                else -> ""
            }
        }

        @JvmStatic
        fun getMultilineCreateAddOnPaymentName(addOn: AddOn): String? {
            // The wallet label uses cost, not amount, and rounds to whole dollars. Unknown types
            // give "Product".
            return when (addOn.type) {
                "data" -> "${mbsToGbs(addOn.amount)}GB 5G • 4G LTE Data"
                "roam" -> "INTL Roaming Credit"
                "wallet" -> "$${centsToDollars(addOn.cost, true)} wallet funds"
                "canada_roam_data" -> "${mbsToGbs(addOn.amount)}GB Canada Roaming"
                else -> "Product"
            }
        }

        @JvmStatic
        fun getMultilineCreateAddOnSuccessName(roaming: RoamingPass): String? {
            // A null or zero dataAmount selects the "No Data" name.
            roaming.dataAmount?.let {
                if (it != 0)
                    return "${roaming.days}-Day Minternational Pass"
            }

            return "${roaming.days}-Day No Data Minternational Pass"
        }

        @JvmStatic
        fun getMultilineCreateAddOnTrackingName(request: SecondaryRequest): String {
            // Tests info without regard to case, in the order data, roam, wallet. Text containing
            // both "roam" and "data" is returned unchanged, not as "INTL Roaming". No match, or a
            // null info, gives "".
            val trackingInfo: String? = if (request.info != null &&
                    ((request.info?.contains("data", true)) == true)) {
                request.info
            } else if (request.info != null
                && ((request.info?.contains("roam", true)) == true)) {
                "INTL Roaming"
            } else if (request.info != null
                && ((request.info?.contains("wallet", true)) == true)) {
                "Wallet funds"
            } else ""
            return if (trackingInfo == null) "" else trackingInfo
        }

        @JvmStatic
        fun getMultilineCreateCheckoutAddOnPaymentName(addOn: AddOn): String? {
            // Checkout payment labels for data, roam and wallet are fixed. Only canada_roam_data
            // shows the amount.
            return when (addOn.type) {
                "data" -> "Data Cost"
                "roam" -> "INTL Roaming Credit"
                "wallet" -> "Load Wallet"
                "canada_roam_data" -> "${mbsToGbs(addOn.amount)}GB Canada Roaming"
                else -> "Product"
            }
        }

        @JvmStatic
        fun getMultilineCreateAddOnName(request: SecondaryRequest): String? {
            // A product wins over a roaming pass when both are set. An unknown product type falls
            // back to info. The wallet label here reads "Load wallet" in lower case, unlike the
            // AddOn overload.
            if (request.product != null) {
                return when (request.product!!.type) {
                    "data" -> "${mbsToGbs(request.product!!.amount)}GB | 5G • 4G LTE Data"
                    "roam" -> "$${centsToDollars(request.product!!.amount, true)} | INTL Roaming Credit"
                    "wallet" -> "$${centsToDollars(request.product!!.amount, true)} | Load wallet"
                    "canada_roam_data" -> "$${centsToDollars(request.product!!.cost)} | ${mbsToGbs(request.product!!.amount)}GB Canada Roaming"
                    else -> request.info
                }
            }
            else if (request.roamingPass != null) {
                return request.roamingPass?.generateNameWithPriceMultiline()
            }

            return request.info
        }

        @JvmStatic
        fun getMultilineCreateAddOnPaymentName(request: SecondaryRequest): String? {
            if (request.product != null) {
                return when (request.product!!.type) {
                    "data" -> "${mbsToGbs(request.product!!.amount)}GB 5G • 4G LTE Data"
                    "roam" -> "INTL Roaming Credit"
                    "wallet" -> "Load Wallet"
                    "canada_roam_data" -> "${mbsToGbs(request.product!!.amount)}GB Canada Roaming"
                    else -> request.info
                }
            }
            else if (request.roamingPass != null) {
                // it is a RoamingPass, so this resolves to the RoamingPass overload further down,
                // which returns the shorter "No Data" wording.
                return request.roamingPass?.let {
                    getMultilineCreateAddOnPaymentName(it)
                }
            }

            return request.info
        }

        fun getMultilineCreateCheckoutAddOnName(addOn: AddOn): String? {
            // Unlike the SecondaryRequest overload, data is labelled "Additional Data". This
            // member also lacks @JvmStatic.
            return when (addOn.type) {
                "canada_roam_data" -> "$${centsToDollars(addOn.cost)} | ${mbsToGbs(addOn.amount)}GB Canada Roaming"
                "wallet" -> "$${centsToDollars(addOn.amount, true)} | Load Wallet"
                "data" -> "${mbsToGbs(addOn.amount)}GB | Additional Data"
                "roam" -> "$${centsToDollars(addOn.amount, true)} | INTL Roaming Credit"
                else -> ""
            }
        }

        @JvmStatic
        fun getMultilineCreateCheckoutAddOnName(request: SecondaryRequest): String? {
            if (request.product != null) {
                return when (request.product!!.type) {
                    "data" -> "${mbsToGbs(request.product!!.amount)}GB | 5G • 4G LTE Data"
                    "roam" -> "$${centsToDollars(request.product!!.amount, true)} | INTL Roaming Credit"
                    "wallet" -> "$${centsToDollars(request.product!!.amount, true)} | Load wallet"
                    "canada_roam_data" -> "$${centsToDollars(request.product!!.cost)} | ${mbsToGbs(request.product!!.amount)}GB Canada Roaming"
                    else -> request.info
                }
            }
            else if (request.roamingPass != null) {
                return request.roamingPass?.generateNameWithPriceMultiline()
            }

            return request.info
        }

        @JvmStatic
        fun getMultilineCreateCheckoutAddOnPaymentName(request: SecondaryRequest): String? {
            if (request.product != null) {
                // There is no canada_roam_data case here, so such products return request.info.
                return when (request.product!!.type) {
                    "data" -> "Data Cost"
                    "roam" -> "INTL Roaming Credit"
                    "wallet" -> "Load Wallet"
                    else -> request.info
                }
            }
            else if (request.roamingPass != null) {
                return request.roamingPass?.let {
                    getMultilineCreateAddOnPaymentName(it)
                }
            }

            return request.info
        }

        @JvmStatic
        fun getMultilineCreateAddOnPaymentName(roaming: RoamingPass): String? {
            roaming.dataAmount?.let {
                if (it != 0)
                    return "${roaming.days}-Day Minternational Pass"
            }

            // Differs from getMultilineCreateAddOnSuccessName: passes without data drop the
            // "Minternational Pass" suffix.
            return "${roaming.days}-Day No Data"
        }

        @JvmStatic
        fun getMultilineFormattedPlanName(plan: PlanResult): String? {
            val multilinePlanDisplayNameBuilder = StringBuffer()
            // Same choices as generateDisplayName, formatted as "<months> Month Plan | <data>". A
            // count of 12 with unlimited data gives "12 Month Plan | Unlimited data". A null cost
            // (when the count is null) or a null data (when not unnecessary) throws at !!, and the
            // catch then returns displayName and discards the partly built text.
            try {
                if (plan.contractRenewalPeriodCount != null) {
                    multilinePlanDisplayNameBuilder.append(plan.contractRenewalPeriodCount)
                } else {
                    multilinePlanDisplayNameBuilder.append(plan.cost!!.per)
                }
                multilinePlanDisplayNameBuilder.append(" Month Plan | ")
                if (plan.isUnnecessary == true) {
                    multilinePlanDisplayNameBuilder.append("Unnecessary")
                } else if (plan.data!!.unlimitedLTE) {
                    multilinePlanDisplayNameBuilder.append("Unlimited data")
                } else {
                    multilinePlanDisplayNameBuilder.append(mbsToGbs(plan.data!!.capLTE))
                    multilinePlanDisplayNameBuilder.append("GB/mo")
                }
            } catch (ex: java.lang.Exception) {
                return plan.displayName
            }
            return multilinePlanDisplayNameBuilder.toString()
        }

        @JvmStatic
        fun getMultilineFormattedPlanName(
            planName: String, isUnlimited: Boolean? = false,
            isUnnecessary: Boolean? = false, ): String {

            // Splits on "Month" with case sensitivity, and uses only the first two pieces. "3
            // Month 5GB" gives "3 Month Plan | 5GB/mo". A name that already ends in "Plan" keeps
            // it, so "3 Month 5GB Plan" gives "5GB Plan/mo". A name without "Month" comes back
            // trimmed.
            val planDurationByMonthAndData = planName.split("Month")
            if (planDurationByMonthAndData.size > 1) {
                val multilinePlanDisplayNameBuilder = StringBuffer()
                multilinePlanDisplayNameBuilder.append(planDurationByMonthAndData[0].trim())
                    .append(" Month Plan | ")
                if (isUnnecessary == true)
                    multilinePlanDisplayNameBuilder.append("Unnecessary")
                else if (isUnlimited == true)
                    multilinePlanDisplayNameBuilder.append("Unlimited data")
                else {
                    multilinePlanDisplayNameBuilder.append(planDurationByMonthAndData[1].trim())
                    .append("/mo")
                }
                return multilinePlanDisplayNameBuilder.toString()
            }


            return planName.trim()
        }

        @JvmStatic
        fun getMultilineDataFromPlanName(planName: String): String {
            // Uppercases with the default locale before splitting, so the result is uppercase: "3
            // month 5gb" gives "5GB". A name without MONTH is returned trimmed in its original
            // case.
            val planDurationByMonthAndData = planName.uppercase(Locale.getDefault()).split("MONTH")
            if (planDurationByMonthAndData.size > 1) {
                return planDurationByMonthAndData[1].trim()
            }

            return planName.trim()
        }

        @JvmStatic
        fun getMultilineDurationFromPlanName(planName: String): String {
            val planDurationByMonthAndData = planName.uppercase(Locale.getDefault()).split("MONTH")
            // The first piece always exists, so a name without MONTH returns the whole name
            // uppercased and trimmed: "Basic" gives "BASIC".
            return planDurationByMonthAndData[0].trim()
        }

        @JvmStatic
        fun updateMultilineContractNextPlanName(line: FamilyLine, isNextUnnecesary: Boolean? = false): String? {
            return if (isNextUnnecesary == true) {
                // Replaces every "Unlimited", in any case, with "Unnecessary". A null contract or
                // plan name gives null.
                line.contract?.nextPlanName?.replace("Unlimited", "Unnecessary", true)
            } else {
                line.contract?.nextPlanName
            }
        }

        @JvmStatic
        fun updateMultilineContractCurrentPlanName(line: FamilyLine): String? {
            return if (line.isUnnecessary) {
                line.contract?.currentPlanName?.replace("Unlimited", "Unnecessary", true)
            } else {
                line.contract?.currentPlanName
            }
        }

        @JvmStatic
        fun hardcodeWallet(): Array<AddOn?> {
            return arrayOf(AddOn("55", 500, "wallet", 500),
                AddOn("56", 1000, "wallet", 1000),
                AddOn("50", 2000, "wallet", 2000))
        }

        @JvmStatic
        fun inAppMessageDescription(inAppMessage: InAppMessage?): StringBuffer {
            val campaignDescription = StringBuffer("")

            // A null message or null metadata leaves the buffer empty. Test campaigns get a
            // "[test] " prefix before the campaign name.
            inAppMessage?.let { inAppMessage ->
                inAppMessage.campaignMetadata?.let { metaData ->
                    if (metaData.isTestMessage) {
                        campaignDescription.append("[test]").append(" ")
                    }

                    campaignDescription.append(inAppMessage.campaignMetadata?.campaignName)
                }
            }

            return campaignDescription
        }

        @JvmStatic
        fun isDarkMode(): Boolean {
            // Masks uiMode to its night bits and reads the application context's configuration,
            // not an activity's. An undefined night mode counts as not dark.
            val nightMode = MainApplication.applicationContext()
                .resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return nightMode == Configuration.UI_MODE_NIGHT_YES
        }

        @JvmStatic
        fun isNotNumeric(str: String): Boolean {
            // Signs and decimal points count as non-numeric. An empty string returns false,
            // because no character fails.
            for (char in str) {
                if (char !in '0'..'9') {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun isNumeric(str: String): Boolean {
            // An empty string, or a lone "-" or "+", returns true, so for empty input this is not
            // the exact opposite of isNotNumeric.
            val toCheckAfterPrefixes = str.removePrefix("-")
                .removePrefix("+") // Allows a leading - or + sign

            for (char in toCheckAfterPrefixes) {
                if ((char !in '0'..'9')) {
                    return false
                }
            }

            return true
        }

        @JvmStatic
        @kotlin.Throws(ParseException::class)
        fun parseCountdownDateString(dateString: String): Date? = countdownDateFormat.parse(dateString)

        @JvmStatic
        fun parseDateString(dateString: String): Date? {
            // Because 'Z' is literal, the wall time in the string is read as Pacific time. Parse
            // failures propagate as ParseException.
            isoDateFormat.timeZone = TimeZone.getTimeZone("PST")
            return isoDateFormat.parse(dateString)
        }

        @JvmStatic
        fun remainingInvitationTime(expiration: Date, isPrecise: Boolean = false, hPostFix : String = "h ", mPostFix: String = "m"): String? {
            val now = Date()
            val diffInMs = expiration.time - now.time
            // Returns null once expiration has passed. Hours and leftover minutes are whole,
            // truncated values.
            if (diffInMs >= 0) {
                val diffInS = diffInMs / 1000
                val diffInM = diffInS / 60
                val diffInH = diffInM / 60
                val countDownM = diffInM - (diffInH * 60)
                val countDownBuffer = StringBuffer()

                // The precise form omits hours under one hour: 2h45m left gives "2h 45m", and 45
                // minutes gives "45m".
                if (isPrecise) {

                    if (diffInH >= 1) {
                        countDownBuffer.append(diffInH).append(hPostFix)
                    }
                    countDownBuffer
                        .append(countDownM).append(mPostFix)

                } else {
                    // The rough form rounds to the nearer hour at the half-hour mark. 2h45m gives
                    // "3 hours", 1h10m gives "1 hours", 0h40m gives "1 hours", and under 30
                    // minutes gives "soon".
                    if (countDownM < 30) {
                        if (diffInH == 0L) {
                            countDownBuffer.append("soon")
                        } else {
                            countDownBuffer.append(diffInH).append(" hours")
                        }
                    } else {
                        countDownBuffer.append(diffInH + 1).append(" hours")
                    }
                }

                return countDownBuffer.toString()
            }
            return null
        }

        @JvmStatic
        @kotlin.jvm.JvmName("remainingPlanExpirationDays")
        fun remainingPlanExpirationDays(expiration: Long?): String? {
            val now = Date()

            expiration?.let {
                // expiration is in seconds. toDays truncates, so 1.9 days left gives "1". A null
                // or past expiration gives "".
                val diffInMs = (expiration * 1000) - now.time
                if (diffInMs >= 0) {
                    return TimeUnit.MILLISECONDS.toDays(diffInMs).toString()
                }
            }

            return ""
        }

        @JvmStatic
        @kotlin.jvm.JvmName("remainingPlanExpirationDaysInt")
        fun remainingPlanExpirationDaysInt(expiration: Long?): Int? {
            var days = Int.MAX_VALUE
            val now = Date()

            expiration?.let {
                val diffInMs = (expiration * 1000) - now.time
                if (diffInMs >= 0) {
                    // Same truncation as remainingPlanExpirationDays. A null or past expiration
                    // returns Int.MAX_VALUE, not null.
                    return TimeUnit.MILLISECONDS.toDays(diffInMs).toInt()
                }
            }

            return days
        }

        //helper functions
        private fun isLeapYear(year: Int): Boolean {
            // Gregorian rule: years divisible by 400 are leap, other century years are not, and
            // other years divisible by 4 are. So 2000 is leap and 1900 is not.
            return ((year % 400 == 0) || (year % 4 == 0 && year % 100 != 0))
        }
    }
}
