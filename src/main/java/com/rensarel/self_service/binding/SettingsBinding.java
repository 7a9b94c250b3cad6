/*
 * Abstract base for the settings profile binding. It exposes the SIM button, toggle switch, scroll
 * view and recycler view as public final fields and holds a SettingsProfilePresenter for a
 * subclass to set. The constructor passes the component, root and local field count to
 * ViewDataBinding and keeps those four views.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.ui.settings.SettingsProfilePresenter;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button simButton;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Protected so that a subclass's setter can assign it; it is null until then.
     */
    protected SettingsProfilePresenter viewModel;

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button simButton,
                              ConstraintLayout mainLayout,
                              TextView groupDescription,
                              TextView groupValueText,
                              TextView labelText,
                              SwitchCompat toggleSwitch,
                              TextView valueText,
                              NestedScrollView scrollView,
                              RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simButton = simButton;
        this.toggleSwitch = toggleSwitch;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
