/*
 * Wraps a Context to look up string resources by id, either plain or filled with format arguments.
 */
package com.rensarel.self_service.helpers;

import android.content.Context;

public class StringProvider {
    private final Context context;

    /**
     * Package-private; instances come from StringProviderFactory.
     */
    StringProvider(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public String getFormattedString(int id, Object... args) {
        return context.getString(id, args);
    }
}
