/*
 * Serializable description of a payment form: an action URL string and a nested set of seventeen
 * string parameters. The outer PaymentForm and inner PaymentParameters each have Guava-based
 * equals, hashCode and toString over all their fields. PaymentParameters also exposes isTest,
 * which reads the test field as a flag.
 */
package com.rensarel.self_service.ws.billing;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.io.Serializable;

public class PaymentForm implements Serializable {
    /**
     * Stored as given; nothing here validates or parses it.
     */
    public final String actionUrl;
    /**
     * Compared and hashed through PaymentParameters' own methods.
     */
    public final PaymentParameters parameters;

    public PaymentForm(String actionUrl, PaymentParameters parameters) {
        this.actionUrl = actionUrl;
        this.parameters = parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof allows subclass instances to compare equal.
        if (!(o instanceof PaymentForm)) return false;
        PaymentForm that = (PaymentForm) o;
        return Objects.equal(actionUrl, that.actionUrl) &&
                Objects.equal(parameters, that.parameters);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(actionUrl, parameters);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("actionUrl", actionUrl)
                .add("parameters", parameters)
                .toString();
    }

    /**
     * An inner, not static, class, so each instance belongs to an enclosing PaymentForm and must
     * be built as form.new PaymentParameters(...).
     */
    public class PaymentParameters implements Serializable {
        public final String design;
        public final String headerText;
        /**
         * Kept as text, like every parameter, so no numeric parsing or formatting is applied here.
         */
        public final String amount;
        public final String merchant;
        public final String callerContext;
        public final String orderid;
        public final String paytype;
        public final String preauth;
        /**
         * Raw flag text; isTest is the only place that interprets it.
         */
        public final String test;
        public final String accepturl;
        public final String type;
        public final String currency;
        public final String mac;
        public final String callbackurl;
        public final String cancelurl;
        public final String accountId;
        public final String lang;

        /**
         * Takes all seventeen strings positionally in field order; since they share one type,
         * swapping two arguments still compiles, so keep call sites aligned with this order.
         */
        public PaymentParameters(String design, String headerText, String amount, String merchant, String callerContext, String orderid, String paytype, String preauth, String test, String accepturl, String type, String currency, String mac, String callbackurl, String cancelurl, String accountId, String lang) {
            this.design = design;
            this.headerText = headerText;
            this.amount = amount;
            this.merchant = merchant;
            this.callerContext = callerContext;
            this.orderid = orderid;
            this.paytype = paytype;
            this.preauth = preauth;
            this.test = test;
            this.accepturl = accepturl;
            this.type = type;
            this.currency = currency;
            this.mac = mac;
            this.callbackurl = callbackurl;
            this.cancelurl = cancelurl;
            this.accountId = accountId;
            this.lang = lang;
        }

        /**
         * Null or exactly "0" means not a test; any other value, such as "1" or "no", counts as a
         * test.
         */
        public boolean isTest() {
            // The null check comes first so equals is never invoked on a null test value.
            return test != null && !test.equals("0");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof check, matching the outer class's style.
            if (!(o instanceof PaymentParameters)) return false;
            PaymentParameters that = (PaymentParameters) o;
            return Objects.equal(design, that.design) &&
                    Objects.equal(headerText, that.headerText) &&
                    Objects.equal(amount, that.amount) &&
                    Objects.equal(merchant, that.merchant) &&
                    Objects.equal(callerContext, that.callerContext) &&
                    Objects.equal(orderid, that.orderid) &&
                    Objects.equal(paytype, that.paytype) &&
                    Objects.equal(preauth, that.preauth) &&
                    Objects.equal(test, that.test) &&
                    Objects.equal(accepturl, that.accepturl) &&
                    Objects.equal(type, that.type) &&
                    Objects.equal(currency, that.currency) &&
                    Objects.equal(mac, that.mac) &&
                    Objects.equal(callbackurl, that.callbackurl) &&
                    Objects.equal(cancelurl, that.cancelurl) &&
                    Objects.equal(accountId, that.accountId) &&
                    Objects.equal(lang, that.lang);
        }

        @Override
        public int hashCode() {
            // Lists the same seventeen fields as equals, in the same order, so equal parameter
            // sets hash alike.
            return Objects.hashCode(design, headerText, amount, merchant, callerContext, orderid,
                    paytype, preauth, test, accepturl, type, currency, mac, callbackurl, cancelurl,
                    accountId, lang);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("design", design)
                    .add("headerText", headerText)
                    .add("amount", amount)
                    .add("merchant", merchant)
                    .add("callerContext", callerContext)
                    .add("orderid", orderid)
                    .add("paytype", paytype)
                    .add("preauth", preauth)
                    .add("test", test)
                    .add("accepturl", accepturl)
                    .add("type", type)
                    .add("currency", currency)
                    .add("mac", mac)
                    .add("callbackurl", callbackurl)
                    .add("cancelurl", cancelurl)
                    .add("accountId", accountId)
                    .add("lang", lang)
                    .toString();
        }
    }
}
