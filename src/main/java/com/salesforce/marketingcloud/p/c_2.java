/*
 * Throws with the given message when obj is null, else returns it.
 */
package com.salesforce.marketingcloud.p;

import java.util.Objects;

public final class c_2 {


    public static <T extends Object> T a(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

}
