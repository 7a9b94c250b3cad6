/*
 * Binding for a PDF screen whose root is a FrameLayout holding the PDF view. It observes nothing
 * and writes nothing into its views. setVariable accepts BR.viewModel, and executeBindings only
 * clears the dirty bits. The 0x2 bit set by invalidateAll therefore just marks a pending rebind.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.misc.PdfViewModel;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfBinding extends PdfViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the PDF view is located by id, at slot 1; slot 0 is the tagged root layout.
        sViewsWithIds.put(R.id.pdf_view, 1);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public PdfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array of views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (PDFView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, so hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id BR.viewModel is reported as handled. Any other id returns false.
        if (BR.viewModel == variableId) {
            setPdfViewModel((PdfViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPdfViewModel(@Nullable PdfViewModel pdfViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bits without binding any view, which ends the pending state reported by
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
