/*
 * Gson adapter for Instant values sent as strings in two forms. The first is a compact UTC
 * timestamp matching the formatter pattern. The second starts with R and is resolved against the
 * current time. CommitEndDateAdapter also calls parseDate. formatDate writes only the compact
 * form, so a relative value is written back as the absolute instant it resolved to. Non-string
 * JSON and unparsable compact text read as null.
 */
package com.rensarel.self_service.helpers;

import com.google.common.base.Strings;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.format.DateTimeFormatter;

public class DateTimeAdapter extends TypeAdapter<Instant> {
    /**
     * Compact pattern with no separators or zone; both parsing and formatting use the zone ZoneOffset.UTC.
     */
    private static final DateTimeFormatter formatter =
            DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss");

    /**
     * The relative form is R, then an optional date/time offset, then optionally @ with a day of
     * month and/or a time of day. For example, R1M@15DT10H starts from now in UTC, adds one month,
     * sets the day to 15, then resets the time to midnight and adds 10 hours.
     */
    static Instant parseDate(String json) throws IOException {
        Instant today = Instant.now();
        ZoneOffset zone = ZoneOffset.UTC;
        LocalDateTime today_zoned = LocalDateTime.ofInstant(today, zone);

        if (json.startsWith("R")) {
            // Reoccurring date
            String date_part = "";
            String time_part = "";
            if (json.contains("@")) {
                int at_sign_pos = json.indexOf("@");
                date_part = json.substring(1, at_sign_pos);
                time_part = json.substring(at_sign_pos + 1);
            } else if (json.startsWith("R")) {
                date_part = json.substring(1);
            }

            if (date_part.contains("T")) {
                // The text from T onward becomes a Duration added to the current time. For
                // example, R1DT2H adds 2 hours here and leaves 1D for the Period step below.
                String time_prepared = "P" + date_part.substring(date_part.indexOf("T"));
                Duration time_delta = Duration.parse(time_prepared);
                date_part = date_part.substring(0, date_part.indexOf("T"));
                today_zoned = today_zoned.plus(time_delta);
            }

            if (!Strings.isNullOrEmpty(date_part)) {
                String period_prepared = "P" + date_part;
                // Period.parse and Duration.parse throw DateTimeParseException on bad text; only
                // the compact branch catches it, so a malformed relative string throws out of
                // parseDate.
                Period period_delta = Period.parse(period_prepared);
                today_zoned = today_zoned.plus(period_delta);
            }

            // A leading number before D is read with Integer.parseInt and passed to withDayOfMonth, e.g.
            // "15DT10H" uses 15 and leaves "T10H". Non-numeric text there throws
            // NumberFormatException.
            if (!Strings.isNullOrEmpty(time_part) && time_part.contains("D")) {
                int day_pos = time_part.indexOf("D");
                String day_string = time_part.substring(0, day_pos);
                // withDayOfMonth throws DateTimeException for a day that the resulting month
                // lacks, such as 31 in a 30-day month.
                today_zoned = today_zoned.withDayOfMonth(Integer.parseInt(day_string));
                time_part = time_part.substring(day_pos + 1);
            }

            if (!Strings.isNullOrEmpty(time_part)) {
                String time_prepared = "P" + time_part;
                Duration time_delta = Duration.parse(time_prepared);
                // Time after @ is measured from midnight of the resulting day, whereas a T part
                // before @ is added to the current time of day.
                today_zoned = today_zoned.withHour(0).withMinute(0).withSecond(0)
                        .plus(time_delta);
            }

            return today_zoned.toInstant(zone);
        } else {
            try {
                Instant parsed = LocalDateTime.parse(json, formatter).toInstant(zone);

                return parsed;
            } catch (DateTimeParseException e) {
                // Text that doesn't match the compact pattern gives null instead of an exception.
                return null;
            }
        }
    }

    public static String formatDate(Instant value) {
        if (value == null) {
            return null;
        }
        // Formatted in UTC to mirror parsing, so a valid compact string that is parsed and then
        // formatted comes back unchanged.
        return LocalDateTime.ofInstant(value, ZoneOffset.UTC).format(formatter);
    }

    @Override
    public Instant read(JsonReader in) throws IOException {
        // Any non-string token, JSON null included, is skipped and read as null.
        if (in.peek() == JsonToken.STRING) {
            return parseDate(in.nextString());
        }
        in.skipValue();
        return null;
    }

    @Override
    public void write(JsonWriter out, Instant value) throws IOException {
        // A null Instant makes formatDate return null, which JsonWriter writes as JSON null.
        out.value(formatDate(value));
    }
}
