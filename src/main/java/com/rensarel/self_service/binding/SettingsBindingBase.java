/*
 * Abstract binding base that keeps the SubscriptionEditPresenter in a protected field, which the
 * subclass setter assigns and its binding pass and click handler read.
 */
package com.rensarel.self_service.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {
    protected com.rensarel.self_service.ui.settings.fieldedit.SubscriptionEditPresenter settingsViewModel;

    protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
