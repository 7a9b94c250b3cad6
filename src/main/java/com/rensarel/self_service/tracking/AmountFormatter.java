package com.rensarel.self_service.tracking;

/**
 * Makes names and values fit for analytics: Danish letters are spelled out in ASCII and blanks
 * become underscores, e.g. "notifikation_åbn_Ny regning" gives "notifikation_aabn_Ny_regning".
 * Event names are cut to 40 and values to 100 characters, the analytics limits.
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    public static String format(String value) {
        return value.replace("æ", "ae").replace("ø", "oe").replace("å", "aa")
                .replace("Æ", "Ae").replace("Ø", "Oe").replace("Å", "Aa")
                .trim().replaceAll("\\s+", "_");
    }

    public static String formatEventName(String name) {
        return truncate(format(name), 40);
    }

    public static String formatValue(String value) {
        return truncate(format(value), 100);
    }

    private static String truncate(String value, int length) {
        return value.length() <= length ? value : value.substring(0, length);
    }
}
