package com.rensarel.self_service.helpers.crypto;

import android.content.Context;

/**
 * For devices below Android 6.0, whose key store holds no AES keys: the key is kept in the prefs.
 */
public class LegacyKeyCipher extends KeyCipher {

    public LegacyKeyCipher(Context context) {
        super(context);
    }
}
