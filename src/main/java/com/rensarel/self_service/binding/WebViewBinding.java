/*
 * Abstract base for a web screen binding. It exposes the left, center and right image buttons as
 * public final fields and holds a WebPresenter for a subclass to assign. The constructor passes
 * the component, root and local field count to ViewDataBinding and keeps the three buttons.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.ui.misc.WebPresenter;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton centerButton;

    @NonNull
    public final ImageButton rightButton;

    /**
     * Protected so that a subclass can assign it; it is null until then.
     */
    protected WebPresenter viewModel;

    protected WebViewBinding(Object _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             WebView webView,
                             ImageButton leftButton,
                             ImageButton centerButton,
                             ImageButton rightButton,
                             LinearLayout bodyLayout,
                             LinearLayout footerLayout
                            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
    }

}
