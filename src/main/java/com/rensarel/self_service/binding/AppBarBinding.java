/*
 * Abstract data-binding base for the app bar layout: the constructor receives the bar, shadow,
 * logo, title and content frame views, passes source, root view and count to ViewDataBinding, and
 * keeps only the content container as a field.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the app bar.
 */
public abstract class AppBarBinding extends ViewDataBinding {

    public final LinearLayout contentContainer;

    protected AppBarBinding(Object source, View view, int count,
                            AppBarLayout appBarLayout, View appBarShadow, LinearLayout contentContainer,
                            ImageView logoImage, TextView titleText, FrameLayout contentFrame) {
        super(source, view, count);
        this.contentContainer = contentContainer;
    }
}
