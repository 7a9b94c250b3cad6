package com.rensarel.self_service.helpers.crypto;

import android.content.Context;

/**
 * For Android 6.0 and later. The key is generated in software and kept in the prefs, as the
 * platform key store is a device feature.
 */
public class ModernKeyCipher extends KeyCipher {

    public ModernKeyCipher(Context context) {
        super(context);
    }
}
