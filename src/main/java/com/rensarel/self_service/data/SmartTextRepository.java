/*
 * Caches the localized smart texts for six hours and maps each emission to the text set for one
 * language. Each observer picks either the regular texts or the first-login texts. Language
 * matching compares only the language part of each Locale.
 */
package com.rensarel.self_service.data;

import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.LocalizedTexts;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

/**
 * Smart-text repository.
 *
 * <p>First-login smart texts are not always configured, so queries fall back to
 * regular smart texts when no first-login texts exist.</p>
 */
public class SmartTextRepository {

    private final CachedDataSource<LocalizedTexts> smartTextCache;

    SmartTextRepository(CbbServiceApi api) {
        // 6 * 60 * 60 * 1000 = 21,600,000 ms.
        int ttlMillis = 6 * 60 * 60 * 1000;
        smartTextCache = new CachedDataSource<>("smart-text", ttlMillis, api::getSmartText);
    }

    public Observable<LocalizedTexts.LanguageTexts> observeSmartText(Locale locale, boolean firstLogin) {
        return smartTextCache.asObservable()
                .map(localizedTexts -> {
                    List<LocalizedTexts.LanguageTexts> texts = !firstLogin ? localizedTexts.localizedSmartTexts :
                            localizedTexts.localizedFirstLoginTexts;
                    LocalizedTexts.LanguageTexts defaultLanguageTexts = null;
                    // The fallback applies only when first-login texts are requested and their
                    // list is null.
                    List<LocalizedTexts.LanguageTexts> iterable = firstLogin && texts == null ? localizedTexts.localizedSmartTexts : texts;
                    // Returns the first exact language match. English is remembered as a fallback:
                    // for locale "da", a list of [en, sv] returns en, and a list of [en, da]
                    // returns da.
                    for (LocalizedTexts.LanguageTexts languageTexts : iterable) {
                        if (locale.getLanguage().equals(new Locale(languageTexts.language).getLanguage())) {
                            return languageTexts;
                        }
                        if (Locale.ENGLISH.getLanguage().equals(new Locale(languageTexts.language).getLanguage())) {
                            defaultLanguageTexts = languageTexts;
                        }
                    }
                    return defaultLanguageTexts;
                })
                .hide();
    }

    Completable refreshSmartText(boolean override) {
        return smartTextCache.load(override);
    }
}
