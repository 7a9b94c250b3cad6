package com.rensarel.self_service.helpers;

import com.google.common.base.Strings;
import com.google.gson.s;
import com.google.gson.stream.a_2;

import java.io.IOException;

import org.threeten.bp.c_2;
import org.threeten.bp.d_2;
import org.threeten.bp.f_2;
import org.threeten.bp.i_2;
import org.threeten.bp.l;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.format.b_2;

public class DateTimeAdapter extends s<d_2> {
    /**
     * Compact pattern with no separators or zone; both parsing and formatting use the zone l.g.
     */
    private static final b_2 formatter =
            b_2.h("yyyyMMdd'T'HHmmss");

    /**
     * Strings starting with R are relative to now: the part before @ is applied as offsets, the
     * part after @ sets day and time. Anything else must match formatter, or null is returned.
     */
    static d_2 parseDate(String json) throws IOException {
        d_2 today = d_2.S();
        l zone = l.g;
        f_2 today_zoned = f_2.k0(today, zone);

        // Only the fixed form catches DateTimeParseException; parse errors in the R form propagate
        // to the caller.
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
                // The portion from T on is applied before the portion before T, e.g. "R1MT2H"
                // applies "PT2H", then "P1M".
                String time_prepared = "P" + date_part.substring(date_part.indexOf("T"));
                c_2 time_delta = c_2.x(time_prepared);
                date_part = date_part.substring(0, date_part.indexOf("T"));
                today_zoned = today_zoned.o0(time_delta);
            }

            if (!Strings.isNullOrEmpty(date_part)) {
                String period_prepared = "P" + date_part;
                i_2 period_delta = i_2.h(period_prepared);
                today_zoned = today_zoned.o0(period_delta);
            }

            // A leading number before D is read with Integer.parseInt and passed to z0, e.g.
            // "15DT10H" uses 15 and leaves "T10H". Non-numeric text there throws
            // NumberFormatException.
            if (!Strings.isNullOrEmpty(time_part) && time_part.contains("D")) {
                int day_pos = time_part.indexOf("D");
                String day_string = time_part.substring(0, day_pos);
                today_zoned = today_zoned.z0(Integer.parseInt(day_string));
                time_part = time_part.substring(day_pos + 1);
            }

            if (!Strings.isNullOrEmpty(time_part)) {
                String time_prepared = "P" + time_part;
                c_2 time_delta = c_2.x(time_prepared);
                // Three fields are reset to 0 first, so the remainder is applied to a reset base
                // rather than to the current time.
                today_zoned = today_zoned.A0(0).B0(0).C0(0)
                        .o0(time_delta);
            }

            return today_zoned.U(zone);
        } else {
            try {
                d_2 parsed = f_2.l0(json, formatter).U(zone);

                return parsed;
            } catch (DateTimeParseException e) {
                return null;
            }
        }
    }

    public static String formatDate(d_2 value) {
        if (value == null) {
            return null;
        }
        return f_2.k0(value, l.g).M(formatter);
    }

    @Override
    public d_2 b(a_2 in) throws IOException {
        // Any non-string token yields null.
        if (in.D0() == com.google.gson.stream.b_2.STRING) {
            return parseDate(in.B0());
        }
        return null;
    }

    @Override
    public void d(com.google.gson.stream.c_2 out, d_2 value) throws IOException {
        out.F0(formatDate(value));
    }
}
