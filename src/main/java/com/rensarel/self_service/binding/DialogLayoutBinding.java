/*
 * Base binding for a dialog layout with a title, a message and positive and negative buttons, all
 * exposed as public final views; inflate creates it from R.layout.dialog_layout without a parent.
 */
package com.rensarel.self_service.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;

/**
 * Custom dialog template
 */
public abstract class DialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    protected DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button negativeButton, Button positiveButton, TextView messageText, TextView titleText) {
        // The four views are stored exactly as the caller supplies them.
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default DataBindingComponent on to inflateInternal.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as Object.
     *
     * @deprecated Used internally by {@link #inflate}.
     */
    @NonNull
    @Deprecated
    public static DialogLayoutBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is returned unattached, and no
        // parent's layout params are applied to its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout,
                null, false, component);
    }

}
