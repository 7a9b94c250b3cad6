package com.rensarel.self_service.helpers;

import android.content.Context;

import com.salesforce.marketingcloud.p.c_2;
import f.a.a_2;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class StringProviderFactory implements c_2<StringProvider> {
    private final a_2<Context> contextProvider;

    public StringProviderFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StringProvider get() {
        return newInstance(contextProvider.get());
    }

    public static StringProviderFactory create(a_2<Context> contextProvider) {
        return new StringProviderFactory(contextProvider);
    }

    public static StringProvider newInstance(Context context) {
        return new StringProvider(context);
    }
}
