/*
 * Abstract base for the settings scrolling screen. It holds the current AppSettingsPresenter for
 * subclasses, and exposes a few of the layout's views as public final fields assigned in its
 * constructor.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.settings.AppSettingsPresenter;

public abstract class SettingsScrollBinding extends ViewDataBinding {

    /**
     * Null until a subclass assigns a presenter.
     */
    @Nullable
    protected AppSettingsPresenter settingsViewModel;

    @NonNull
    public final TextView titleView;
    /**
     * The final fields are assigned here even though most are declared below the constructor; Java
     * allows either order. Every view argument is marked non-null.
     */
    protected SettingsScrollBinding(final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final TextView headerView, @NonNull final TextView titleView, @NonNull final NestedScrollView scrollView, @NonNull final Switch notificationSwitch, @NonNull final TextView textStatus, @NonNull final TextView descriptionView, @NonNull final TextView titleNotifications, @NonNull final TextView subtitleSettings, @NonNull final TextView valueView, @NonNull final TextView titleSettings) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.notificationSwitch = notificationSwitch;
        this.descriptionView = descriptionView;
        this.valueView = valueView;
    }

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Switch notificationSwitch;

    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView valueView;
}
