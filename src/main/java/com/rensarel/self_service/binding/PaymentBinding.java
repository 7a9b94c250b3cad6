/*
 * An abstract data-binding base for a payment layout that keeps a DibsPaymentPresenter field for
 * subclasses and exposes only the payment frame; the DibsPayment view and header image given to
 * its constructor are not stored.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.balance.dibs.DibsPaymentPresenter;

import dk.dorvatec.android.library.DibsPayment;

public abstract class PaymentBinding extends ViewDataBinding {


    protected DibsPaymentPresenter mViewModel;

    public final FrameLayout mPaymentFrame;

    protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DibsPayment dibs_payment
        , FrameLayout payment_frame
        , ImageView payment_header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mPaymentFrame = payment_frame;
    }
}
