/*
 * Holds two groups of display texts, first-login texts and smart texts, each as a list of
 * per-language entries. A LanguageTexts pairs a language with its TextItems, and each TextItem
 * ties one OfferType from SubscriberListResponse to a product text, a high and a low condition
 * text and a sub-text. The classes store these values and define value equality, hashing and
 * printing over all of their fields.
 */
package com.rensarel.self_service.ws.billing;

import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber.Subscription.Offer.OfferType;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalizedTexts
{
    public final List<LanguageTexts> localizedFirstLoginTexts;
    public final List<LanguageTexts> localizedSmartTexts;

    public LocalizedTexts(List<LanguageTexts> localizedFirstLoginTexts, List<LanguageTexts> localizedSmartTexts)
    {
        this.localizedFirstLoginTexts = localizedFirstLoginTexts;
        this.localizedSmartTexts = localizedSmartTexts;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalizedTexts that = (LocalizedTexts) o;
        // Lists are compared with List.equals through Objects.equal, so the order of language
        // entries matters and two null lists count as equal.
        return Objects.equal(this.localizedFirstLoginTexts, that.localizedFirstLoginTexts) &&
                Objects.equal(this.localizedSmartTexts, that.localizedSmartTexts);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(localizedFirstLoginTexts, localizedSmartTexts);
    }

    @Override
    public String toString()
    {
        // The printed labels firstLoginTexts and smartTexts drop the localized prefix of the field
        // names, so log output does not match the field names exactly.
        return MoreObjects.toStringHelper(this)
                .add("firstLoginTexts", localizedFirstLoginTexts)
                .add("smartTexts", localizedSmartTexts)
                .toString();
    }

    public static class LanguageTexts
    {
        public final String language;
        /**
         * Read from the JSON key texts while the Java field is named textItems.
         */
        @SerializedName("texts")
        public final List<TextItem> textItems;

        public LanguageTexts(String language, List<TextItem> textItems)
        {
            this.language = language;
            this.textItems = textItems;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LanguageTexts that = (LanguageTexts) o;
            return Objects.equal(this.language, that.language) &&
                    Objects.equal(this.textItems, that.textItems);
        }

        @Override
        public int hashCode()
        {
            return Objects.hashCode(language, textItems);
        }

        @Override
        public String toString()
        {
            return MoreObjects.toStringHelper(this)
                    .add("language", language)
                    .add("textItems", textItems)
                    .toString();
        }

        /**
         * Declared without static, so it is an inner class: each instance holds a reference to an
         * enclosing LanguageTexts and, in Java code, must be created as languageTexts.new
         * TextItem(...).
         */
        public class TextItem
        {
            /**
             * Uses the same OfferType enum as SubscriberListResponse.Subscription.Offer, so a text
             * item and an offer carry comparable type values.
             */
            public final OfferType type;
            public final String productText;
            public final String conditionTextHigh;
            public final String conditionTextLow;
            public final String subText;

            public TextItem(OfferType type, String productText, String conditionTextHigh, String conditionTextLow, String subText)
            {
                this.type = type;
                this.productText = productText;
                this.conditionTextHigh = conditionTextHigh;
                this.conditionTextLow = conditionTextLow;
                this.subText = subText;
            }

            @Override
            public boolean equals(Object o)
            {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                TextItem textItem = (TextItem) o;
                // The enum type is compared with ==, which is exact for enum constants and works
                // with null on either side; the four strings go through the null-safe
                // Objects.equal.
                return type == textItem.type &&
                        Objects.equal(this.productText, textItem.productText) &&
                        Objects.equal(this.conditionTextHigh, textItem.conditionTextHigh) &&
                        Objects.equal(this.conditionTextLow, textItem.conditionTextLow) &&
                        Objects.equal(this.subText, textItem.subText);
            }

            @Override
            public int hashCode()
            {
                return Objects.hashCode(type, productText, conditionTextHigh, conditionTextLow, subText);
            }

            @Override
            public String toString()
            {
                return MoreObjects.toStringHelper(this)
                        .add("type", type)
                        .add("productText", productText)
                        .add("conditionTextHigh", conditionTextHigh)
                        .add("conditionTextLow", conditionTextLow)
                        .add("subText", subText)
                        .toString();
            }
        }
    }
}
