/*
 * An abstract data-binding base for the credit-card balance view. It keeps a CardPaymentViewModel
 * whose setter each subclass supplies and exposes six views as public fields. It also inflates
 * R.layout.view_balance_credit_cards through the data binding library. The constructor takes eight
 * views but does not keep the extra top-up field layout or the settings button.
 */
package com.rensarel.self_service.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rensarel.self_service.R;
import com.rensarel.self_service.recharge.viewmodel.CardPaymentViewModel;

public abstract class ViewBalanceCreditCardsBinding extends ViewDataBinding {

    protected CardPaymentViewModel mCreditCards;


    public CardPaymentViewModel getCreditCards() {
        return mCreditCards;
    }

    public abstract void setCreditCards(CardPaymentViewModel credit_cards);

    public final Button addCardButton;

    public final LinearLayout cardListLayout;

    public final LinearLayout footerLayout;

    public final TextView emptyText;
    public final CardView cardView;
    public final ViewPager cardPager;

    protected ViewBalanceCreditCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button add_card_button
        , LinearLayout card_list_layout
        , LinearLayout footer_layout
        , LinearLayout extra_topup_field_layout
        , TextView empty_text
        , CardView card_view
        , TextView settings_button
        , ViewPager card_pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardButton = add_card_button;

        this.cardListLayout = card_list_layout;
        this.footerLayout = footer_layout;

        this.emptyText = empty_text;
        this.cardView = card_view;
        this.cardPager = card_pager;
    }

    /**
     * Uses DataBindingUtil's default component. The inflated binding is cast to this type, so the
     * layout has to produce a binding of this class.
     */
    public static ViewBalanceCreditCardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the inflated view to root. false only uses
     * root to build layout parameters.
     */
    @Deprecated
    public static ViewBalanceCreditCardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ViewBalanceCreditCardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_balance_credit_cards, root, attachToRoot, bindingComponent);
    }
}
