/*
 * Stand-in for the card payment window's pages (part of BackendStandIn, the stand-in for the operator's self-care
 * backend; not the real payment provider). Plain HTML forms: a card form, and result pages that report to the app
 * through the "Android" JavaScript bridge that dk/dorvatec/android/library/DibsPayment adds. No money is ever taken.
 */
package com.rensarel.self_service.stubs;

import java.util.Locale;

final class PaymentWindowPages {

    private PaymentWindowPages() {
    }

    static BackendStandIn.Reply html(String body) {
        return new BackendStandIn.Reply(200, "text/html",
                "<!DOCTYPE html><html lang=\"da\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>Betaling (stand-in)</title><style>body{font-family:sans-serif;margin:16px}"
                + "label{display:block;margin:8px 0}.error{color:#b00}.note{color:#666}</style></head><body>"
                + "<h1>Betalingsvindue</h1><p class=\"note\">Stand-in til test: her trækkes aldrig penge.</p>"
                + body + "</body></html>");
    }

    static String cardForm(BackendStandIn.Order order, String merchant, String problem) {
        boolean purchase = order.kind == BackendStandIn.OrderKind.PURCHASE;
        String orderId = escape(order.id);
        return "<p>Forretning " + escape(merchant) + ", ordre " + orderId + "</p>"
                + (purchase ? "<p>Beløb: " + String.format(new Locale("da"), "%.2f", order.amountInCents / 100.0) + " kr.</p>"
                        : "<p>Kortet gemmes til senere betalinger; der trækkes intet beløb.</p>")
                + (problem == null ? "" : "<p class=\"error\">" + escape(problem) + "</p>")
                + "<form method=\"post\" action=\"/mobilelib/authorize\">"
                + "<input type=\"hidden\" name=\"orderid\" value=\"" + orderId + "\">"
                + "<label>Kortnummer <input name=\"cardnumber\" inputmode=\"numeric\" autocomplete=\"cc-number\"></label>"
                + "<label>Udløbsmåned (MM) <input name=\"expmon\" inputmode=\"numeric\" size=\"2\"></label>"
                + "<label>Udløbsår (ÅÅ) <input name=\"expyear\" inputmode=\"numeric\" size=\"2\"></label>"
                + "<label>Kontrolcifre <input name=\"cvc\" inputmode=\"numeric\" size=\"3\"></label>"
                + "<button type=\"submit\">" + (purchase ? "Betal" : "Gem kort") + "</button></form>"
                + "<form id=\"cancel\" method=\"post\" action=\"/mobilelib/cancel\">"
                + "<input type=\"hidden\" name=\"orderid\" value=\"" + orderId + "\">"
                + "<button type=\"submit\">Annuller</button></form>"
                + "<script>var DibsPaymentManager = {doCancelPayment: function () {"
                + " document.getElementById('cancel').submit(); }};"
                + "if (window.Android) { Android.didLoadPaymentWindow(); }</script>";
    }

    /** values: the result as a JavaScript string literal of form-encoded pairs. */
    static String accepted(String values) {
        return "<p>Betalingen er godkendt.</p>"
                + "<script>if (window.Android) { Android.paymentAccepted(" + values + "); }</script>";
    }

    static String cancelled(String values) {
        return "<p>Betalingen er annulleret.</p>"
                + "<script>if (window.Android) { Android.didLoadCancelURL(); Android.paymentCancelled(" + values + "); }</script>";
    }

    static String error(String problem) {
        return "<p class=\"error\">" + escape(problem) + "</p>"
                + "<script>if (window.Android) { Android.errorDidOccur('reason=' + encodeURIComponent("
                + "document.querySelector('.error').textContent)); }</script>";
    }

    static String status(BackendStandIn.Order order) {
        return "<p>Ordre " + escape(order.id) + ": " + order.state + "</p>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
