/*
 * Supplies a fixed version string through a static accessor.
 */
package com.salesforce.marketingcloud.p;

public final class e_2 {
    public static String a() {
        return "6.3.4";
    }
}
