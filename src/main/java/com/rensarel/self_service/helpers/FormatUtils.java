/*
 * Builds display strings from customer and usage data: a two-line address, a full name, gigabyte
 * amounts, a day count to a date and digit groups split by spaces. Each method depends only on its
 * arguments except formatDaysUntil, which reads today's date.
 */
package com.rensarel.self_service.helpers;

import com.rensarel.self_service.ws.billing.CustomerInfo;
import com.google.common.base.Strings;

import java.text.DecimalFormat;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoUnit;

public class FormatUtils {
    /**
     * DecimalFormat(String) uses the default locale's decimal separator. The whole-GB pattern
     * rounds half to even, so 1.5 and 2.5 both show as 2 GB.
     */
    private static final DecimalFormat gbFormat = new DecimalFormat("0.0 GB");
    private static final DecimalFormat wholeGbFormat = new DecimalFormat("# GB");

    public static String formatAddress(final CustomerInfo.CustomerAddress address) {
        StringBuilder address_text = new StringBuilder();
        // The trailing space lets a houseLetter follow the number, giving e.g. Street 12 B.
        // Without a letter, the space is removed below.
        address_text.append(address.streetName).append(' ').append(address.houseNumber).append(' ');

        if (!Strings.isNullOrEmpty(address.houseLetter))
            address_text.append(address.houseLetter);
        if (address_text.charAt(address_text.length() - 1) == ' ')
            address_text.deleteCharAt(address_text.length() - 1);

        // The comma is added even with no floor or door. Street 1, then loses its trailing space
        // to give Street 1, before the newline, zip code and city.
        address_text.append(", ");
        if (!Strings.isNullOrEmpty(address.floor))
            address_text.append(address.floor).append(' ');
        if (!Strings.isNullOrEmpty(address.doorNumber))
            address_text.append(address.doorNumber);

        if (address_text.charAt(address_text.length() - 1) == ' ')
            address_text.deleteCharAt(address_text.length() - 1);

        address_text.append('\n').append(address.zipCode).append(' ').append(address.city);
        return address_text.toString();
    }

    public static String formatWholeGb(long mb) {
        // The input is divided by 1024 twice, so 1048576 gives 1 GB and 1572864 gives 2 GB after
        // rounding.
        return wholeGbFormat.format(mb / 1024f / 1024f);
    }

    public static String formatGb(long mb) {
        return gbFormat.format(mb / 1024f / 1024f);
    }

    public static String formatFullName(CustomerInfo info) {
        StringBuilder name_build = new StringBuilder();
        String name;
        if (!Strings.isNullOrEmpty(info.firstName))
            name_build.append(info.firstName).append(' ');
        if (!Strings.isNullOrEmpty(info.middleName))
            name_build.append(info.middleName).append(' ');
        if (!Strings.isNullOrEmpty(info.lastName))
            name_build.append(info.lastName).append(" ");

        // The length check covers all three names being empty, which returns an empty string.
        if (name_build.length() > 0 && name_build.charAt(name_build.length() - 1) == ' ')
            name_build.deleteCharAt(name_build.length() - 1);

        name = name_build.toString();
        return name;
    }

    public static String formatDaysUntil(Instant date) {
        // Today is taken in the system default zone and the target day in UTC. A past date gives a
        // negative count, e.g. yesterday gives -1.
        return String.valueOf(ChronoUnit.DAYS.between(
                LocalDate.now(),
                LocalDateTime.ofInstant(date, ZoneOffset.UTC).toLocalDate()));
    }

    public static String spaceEveryTwoChars(String value) {
        StringBuilder leg_id_parts = new StringBuilder((int)(value.length() * 1.5));
        for (int i = 0; i < value.length(); i++) {
            leg_id_parts.append(value.charAt(i));
            // A space follows every second character except the last, so 123456 becomes 12 34 56
            // and 12345 becomes 12 34 5. The 1.5× capacity leaves room for the added spaces.
            if (i % 2 == 1 && i < value.length() - 1) {
                leg_id_parts.append(' ');
            }
        }
        return leg_id_parts.toString();
    }
}
