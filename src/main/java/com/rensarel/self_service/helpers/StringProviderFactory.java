package com.rensarel.self_service.helpers;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class StringProviderFactory implements Factory<StringProvider> {
    private final Provider<Context> contextProvider;

    public StringProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StringProvider get() {
        return newInstance(contextProvider.get());
    }

    public static StringProviderFactory create(Provider<Context> contextProvider) {
        return new StringProviderFactory(contextProvider);
    }

    public static StringProvider newInstance(Context context) {
        return new StringProvider(context);
    }
}
