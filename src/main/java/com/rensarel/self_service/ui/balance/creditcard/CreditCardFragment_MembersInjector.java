package com.rensarel.self_service.ui.balance.creditcard;

import com.rensarel.self_service.helpers.StringProvider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class CreditCardFragment_MembersInjector {
  public static void injectResourceResolver(CreditCardFragment instance,
      StringProvider resourceResolver) {
    instance.resourceResolver = resourceResolver;
  }
}
