/*
 * Base for the dashboard banner binding. It holds the banner card view and the ImageCardViewModel
 * field that the subclass writes in setViewModel. Its static inflate helpers inflate
 * R.layout.dashboard_item_custom_banner through data binding.
 */
package com.rensarel.self_service.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;
import com.rensarel.self_service.usage.ImageCardViewModel;

public abstract class DashboardBannerBinding extends ViewDataBinding {

    @NonNull
    public final CardView bannerCard;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it may be null.
     */
    protected ImageCardViewModel viewModel;

    protected DashboardBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CardView bannerCard, ImageView cardImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCard = bannerCard;
    }

    public abstract void setViewModel(@Nullable ImageCardViewModel viewModel);

    @Nullable
    public ImageCardViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DashboardBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app's default DataBindingComponent, which is null when none has been set.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as Object.
     *
     * @deprecated Used internally by {@link #inflate}.
     */
    @NonNull
    @Deprecated
    public static DashboardBannerBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding.inflateInternal inflates the layout and returns the binding registered
        // for it, typed by the caller; attachToRoot decides whether the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_item_custom_banner,
                root, attachToRoot, component);
    }

}
