/*
 * Abstract base for a local SIM slot binding; it keeps the slot label view and a SimCardItem field
 * that the subclass's setter fills and its executeBindings reads.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ws.billing.SimCardItem;

public abstract class SimCardLocalBinding extends ViewDataBinding {

    @NonNull
    public final TextView slotLabel;

    protected SimCardItem viewModel;

    protected SimCardLocalBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  TextView header,
                                  TextView slotLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slotLabel = slotLabel;
    }
}
