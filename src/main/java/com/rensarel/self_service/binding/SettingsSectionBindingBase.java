/*
 * Abstract binding base that keeps a FieldEditPresenter in a protected field for subclasses,
 * adding nothing else to ViewDataBinding.
 */
package com.rensarel.self_service.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsSectionBindingBase extends ViewDataBinding {
    protected com.rensarel.self_service.ui.settings.fieldedit.FieldEditPresenter sectionViewModel;

    protected SettingsSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
