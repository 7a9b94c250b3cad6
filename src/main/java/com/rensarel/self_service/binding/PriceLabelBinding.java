/*
 * Binds a selected index and two strings onto a popup layout. The index decides what
 * ViewBindings.setImageOrClear puts in the icon, labelText fills a title view held here, and
 * messageText fills the inherited title view. Each setter stores its value, ORs a dirty bit and
 * requests a rebind. executeBindings then applies only the views whose bit, or the invalidate bit
 * 0x8, is set. Nothing is observed, so no change can trigger a rebind through onFieldChange.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rensarel.self_service.util.ViewBindings;

public class PriceLabelBinding extends ViewPopupBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views that have ids but no bindings
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Any id other than the three returns false. A null selectedIndex is accepted here and later
     * unboxed to 0.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.selectedIndex == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (BR.messageText == variableId) {
            setMessageText((String) variable);
        }
        else if (BR.labelText == variableId) {
            setLabelText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * selectedIndex uses bit 0x1; labelText below uses 0x4 and messageText uses 0x2.
     */
    @Override
    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }
    @Override
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.labelText);
        super.requestRebind();
    }
    @Override
    public void setMessageText(String messageText) {
        this.messageText = messageText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.messageText);
        super.requestRebind();
    }


    /**
     * Bits: 0x1 selectedIndex, 0x2 messageText, 0x4 labelText, 0x8 invalidateAll. The starting
     * value -1 marks everything pending until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * This view comes from binding slot 3 and is held here, not by the superclass.
     */
    private final TextView mTitleText;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String labelText = null;
        Integer selectedIndex = null;
        // read ViewDataBinding.safeUnbox(selectedIndex)
        int selectedIndexViewDataBindingH = 0;
        String messageText = null;
        selectedIndex = this.selectedIndex;
        labelText = this.labelText;
        messageText = this.messageText;



        // safeUnbox maps a null index to 0. Example: setSelectedIndex(null) followed by a rebind
        // passes 0 to setImageOrClear.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ViewDataBinding.safeUnbox(selectedIndex)
            selectedIndexViewDataBindingH = ViewDataBinding.safeUnbox(selectedIndex);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindings.setImageOrClear(this.iconView, selectedIndexViewDataBindingH);
        }
        // 0xc is labelText's 0x4 plus the invalidate bit 0x8. The 0xa below is messageText's 0x2
        // plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, labelText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, messageText);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x8, which every mask in executeBindings contains, so all three views are
     * re-applied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The local field count is 0, so no observable is ever registered to report here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mapBindings fills 4 slots. sViewsWithIds is null because no extra ids need mapping.
     */
    public PriceLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 2 go to the superclass and slot 3 becomes mTitleText.
     */
    private PriceLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
        
        
        this.iconView.setTag(null);
        
        this.mTitleText = (TextView) bindings[3];
        this.mTitleText.setTag(null);
        
        this.rootLayout.setTag(null);
        
        this.titleView.setTag(null);
        
        
        setRootTag(root);
        invalidateAll();
    }

}
