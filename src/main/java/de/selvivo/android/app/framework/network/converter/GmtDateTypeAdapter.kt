/*
 * Converts Date to and from JSON strings for Gson, always in UTC. Reading picks between a
 * date-time pattern and a date-only pattern by the length of the string. Writing always uses the
 * date-time pattern, so a date-only value comes back out with a midnight time. Both formatters
 * belong to the instance and are used only under one lock.
 */
package de.selvivo.android.app.framework.network.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GmtDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    val SHORT_DATE_FORMAT = "yyyy-MM-dd"
    private val dateFormat: DateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
    private val shortDateFormat: DateFormat = SimpleDateFormat(SHORT_DATE_FORMAT, Locale.US)

    init {
        // Both formats are set to UTC.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        shortDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Date {
        return try {
            // SimpleDateFormat keeps parsing state and is not thread-safe, so the lock on
            // dateFormat guards both formatters.
            synchronized(dateFormat) {
                // A 19-character value, the pattern's own length, is parsed as date and time. Any
                // other length, such as a 10-character date, goes to the date-only pattern, which
                // fails on input it cannot read.
                if (jsonElement.asString.length == DATE_FORMAT.length) {
                    dateFormat.parse(jsonElement.asString)
                } else {
                    shortDateFormat.parse(jsonElement.asString)
                }
            }
        } catch (e: ParseException) {
            // The raw string is kept as the message and the ParseException as the cause.
            throw JsonSyntaxException(jsonElement.asString, e)
        }
    }

    override fun serialize(date: Date, typeOfSrc: Type, context: JsonSerializationContext)
            : JsonElement = synchronized(dateFormat) {
        JsonPrimitive(dateFormat.format(date))

    }

}
