package com.rensarel.self_service.ui.misc;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://dagger.dev"
)
public final class PdfRenderFragmentViewModelFactory implements Factory<PdfViewModel> {
  @Override
  public PdfViewModel get() {
    return newInstance();
  }

  public static PdfRenderFragmentViewModelFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static PdfViewModel newInstance() {
    return new PdfViewModel();
  }

  private static final class SingletonHolder {
    private static final PdfRenderFragmentViewModelFactory INSTANCE = new PdfRenderFragmentViewModelFactory();
  }
}
