/*
 * An abstract data-binding base for a balance header that holds a SimCardInfo and a
 * SimCardSettingsViewModel for subclasses; of the seven views its constructor receives, it keeps
 * only the header title.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.settings.SimCardSettingsViewModel;
import com.rensarel.self_service.ws.billing.SimCardInfo;

public abstract class ViewBalanceHeaderBinding extends ViewDataBinding {

    protected SimCardInfo mBalanceViewModel;
    protected SimCardSettingsViewModel mSettingsViewModel;


    public final TextView mHeaderTitle;

    protected ViewBalanceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bottom_divider
        , View footer_layout
        , TextView header_title
        , ImageView icon_view
        , TextView subtitle_view
        , TextView title_view
        , View top_divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mHeaderTitle = header_title;
    }
}
