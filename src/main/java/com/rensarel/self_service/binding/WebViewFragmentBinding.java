/*
 * Binds the web view screen: it finds the web view, toolbar, navigation bar and three image
 * buttons, then routes button taps through ClickListener source ids to a WebPresenter. setHandler
 * stores the presenter, which is read only when a tap arrives, so replacing it needs no view
 * updates. executeBindings attaches the three click listeners after invalidateAll and does nothing
 * else. Dirty bit 1 marks a new presenter and bit 2 a full rebind.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.misc.WebPresenter;

public class WebViewFragmentBinding extends WebViewBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener onBackClick;
    private final View.OnClickListener onRefreshClick;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener onHomeClick;
    /**
     * Begins at -1 with all bits pending, and the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by view id; slots 0 to 3 come from tagged views, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.webview_toolbar, 4);
        sViewsWithIds.put(R.id.webview_navigation, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }

    public WebViewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isValid = true;
        if (BR.viewModel == variableId) {
            setHandler((WebPresenter) variable);
        } else {
            isValid = false;
        }
        return isValid;
    }

    public void setHandler(WebPresenter viewHandler) {
        this.viewModel = viewHandler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Ids follow the constructor: 1 from leftButton calls onClose, 2 from rightButton calls
        // onBack, and 3 from centerButton calls onForward. A null presenter makes any tap a no-op,
        // and an unknown id does nothing.
        switch (sourceId) {
            case 1:
                WebPresenter webPresenter = this.viewModel;
                boolean webPresenterNotNull1 = (webPresenter != null);
                if (webPresenterNotNull1) {
                    webPresenter.onClose();
                }
                break;
            case 2:
                WebPresenter webPresenter2 = this.viewModel;
                boolean webPresenterNotNull = (webPresenter2 != null);
                if (webPresenterNotNull) {
                    webPresenter2.onBack();
                }
                break;
            case 3:
                WebPresenter webPresenter3 = this.viewModel;
                boolean webPresenter3NotNull = (webPresenter3 != null);
                if (webPresenter3NotNull) {
                    webPresenter3.onForward();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only bit 2 is tested, so a setHandler call (bit 1) schedules a pass that changes
        // nothing. The listeners need attaching only once, because each one reads the presenter
        // per tap.
        if ((dirtyFlagsSnapshot & 2L) != 0L) {
            leftButton.setOnClickListener(this.onHomeClick);
            this.centerButton.setOnClickListener(this.onRefreshClick);
            this.rightButton.setOnClickListener(this.onBackClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private WebViewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[6], (ImageButton) bindings[1], (ImageButton) bindings[3], (ImageButton) bindings[2],
                (LinearLayout) bindings[5], (LinearLayout) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        leftButton.setTag(null);
        this.centerButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // These listeners must exist before invalidateAll, because the pass it schedules attaches
        // them to the buttons.
        this.onBackClick = new ClickListener(this, 2);
        this.onRefreshClick = new ClickListener(this, 3);
        this.onHomeClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
