/*
 * Wraps one identifier string in the field Id, set once at construction.
 */
package com.rensarel.self_service.ws.billing;

public class IdHolder {
    public final String Id;

    public IdHolder(String Id) {
        this.Id = Id;
    }
}
