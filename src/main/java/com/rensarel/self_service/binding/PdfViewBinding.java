/*
 * Abstract base for the PDF screen binding; its constructor passes the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.rensarel.self_service.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewBinding extends ViewDataBinding {

    protected PdfViewBinding(Object _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             PDFView pdfView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
