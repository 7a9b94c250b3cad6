/*
 * Abstract base binding for the customer usage card layout. It exposes the card's views as public
 * final fields assigned from its constructor, and holds the current UsageItemViewModel for
 * subclasses. It inflates view_customer_usage_card through ViewDataBinding. How a model reaches
 * the views is left to the subclass's setViewModel.
 */
package com.rensarel.self_service.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;
import com.rensarel.self_service.usage.UsageItemViewModel;

public abstract class CustomerUsageCardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout usageLayout;

    @Nullable
    protected UsageItemViewModel viewModel;

    @NonNull
    public final TextView unitView;
    @NonNull
    public final View dividerBottom;

    /**
     * Final fields are assigned here even though several are declared below the constructor; Java
     * allows this in any order. Every view argument is marked non-null.
     */
    protected CustomerUsageCardBinding(final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final CardView cardView, @NonNull final ConstraintLayout cardContent, @NonNull final ImageView iconView, @NonNull final LinearLayout headerLayout, @NonNull final TextView titleView, @NonNull final TextView valueView, @NonNull final LinearLayout usageLayout, @NonNull final TextView unitView, @NonNull final TextView usageMax, @NonNull final TextView percentView, @NonNull final View dividerTop, @NonNull final View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.usageLayout = usageLayout;
        this.unitView = unitView;
        this.percentView = percentView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    public final View dividerTop;
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView percentView;
    @NonNull
    public final TextView valueView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleView;

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot true, the
     * inflated view is added to root.
     */
    @NonNull
    public static CustomerUsageCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomerUsageCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The binding class mapped to R.layout.view_customer_usage_card must extend this class, or
        // this cast throws ClassCastException.
        return ((CustomerUsageCardBinding) inflateInternal(inflater, R.layout.view_customer_usage_card, root, attachToRoot, bindingComponent));
    }

    @Nullable
    public UsageItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * getViewModel returns whatever a subclass last stored here, or null.
     */
    public abstract void setViewModel(@Nullable UsageItemViewModel UsageItemViewModel);
}
