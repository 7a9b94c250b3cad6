/*
 * Abstract data-binding base for the login entry layout: it exposes the title TextView as a public
 * field and holds the LoginEntryViewModel that AuthBinding sets and reads.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.login.auth.LoginEntryViewModel;

public abstract class AuthBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    protected LoginEntryViewModel viewModel;

    protected AuthBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
