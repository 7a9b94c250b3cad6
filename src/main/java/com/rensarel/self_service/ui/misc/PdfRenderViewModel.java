/*
 * Adds nothing to DisposableViewModel; its package-private constructor lets only classes in this
 * package create it.
 */
package com.rensarel.self_service.ui.misc;

import com.rensarel.self_service.base.DisposableViewModel;

public class PdfRenderViewModel extends DisposableViewModel {
    PdfRenderViewModel() {
        super();
    }
}
