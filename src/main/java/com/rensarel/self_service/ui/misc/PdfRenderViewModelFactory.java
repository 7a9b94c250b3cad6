package com.rensarel.self_service.ui.misc;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://dagger.dev"
)
public final class PdfRenderViewModelFactory implements Factory<PdfRenderViewModel> {
    @Override
    public PdfRenderViewModel get() {
        return newInstance();
    }

    public static PdfRenderViewModelFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static PdfRenderViewModel newInstance() {
        return new PdfRenderViewModel();
    }

    private static final class SingletonHolder {
        private static final PdfRenderViewModelFactory INSTANCE = new PdfRenderViewModelFactory();
    }
}
