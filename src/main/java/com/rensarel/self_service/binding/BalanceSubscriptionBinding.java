/*
 * Abstract base binding for the balance subscription layout. It keeps the title, subtitle and card
 * views that a concrete subclass passes in, and holds the current SubscriptionViewModel for that
 * subclass to read. It inflates view_balance_subscription through ViewDataBinding and leaves
 * assigning the model to the subclass.
 */
package com.rensarel.self_service.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;
import com.rensarel.self_service.recharge.viewmodel.SubscriptionViewModel;

public abstract class BalanceSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final CardView balanceCard;

    @Nullable
    protected SubscriptionViewModel viewModel;

    @NonNull
    public final TextView titleView;
    protected BalanceSubscriptionBinding(final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final TextView titleView, @NonNull final LinearLayout contentContainer, @NonNull final TextView subtitleView, @NonNull final CardView balanceCard) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.balanceCard = balanceCard;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. attachToRoot keeps its usual
     * LayoutInflater meaning: with true, the inflated view is added to root.
     */
    @NonNull
    public static BalanceSubscriptionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BalanceSubscriptionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // Whatever binding class the data binding setup maps to R.layout.view_balance_subscription
        // must extend this class, or this cast throws ClassCastException.
        return ((BalanceSubscriptionBinding) inflateInternal(inflater, R.layout.view_balance_subscription, root, attachToRoot, bindingComponent));
    }

    @Nullable
    public SubscriptionViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * BalanceSubscriptionCardBinding implements this by storing the model and requesting a rebind.
     * getViewModel returns the last stored model, or null.
     */
    public abstract void setViewModel(@Nullable SubscriptionViewModel SubscriptionViewModel);

}
