package com.rensarel.self_service.util;

import android.text.TextWatcher;

/**
 * TextWatcher for input fields that only care about the text after a change.
 */
public abstract class InputTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
