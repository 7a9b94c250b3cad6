/*
 * Immutable message card with value semantics: the constructor copies all eight strings, equals
 * and hashCode both cover every field, and only header, text and buttonText have getters, so the
 * routing fields redirectUrl, redirect and the others are read directly.
 */
package com.rensarel.self_service.ws.billing;

import java.util.Objects;

/**
 * A message card on the dashboard. redirect "saldo" opens the balance, otherwise a non-empty
 * redirectUrl is opened.
 */
public class Notification {
    public final String header;
    public final String text;
    public final String buttonText;
    public final String redirectUrl;
    public final String type;
    public final String displayType;
    public final String name;
    public final String redirect;

    public Notification(String header, String text, String buttonText, String redirectUrl, String type, String displayType, String name, String redirect) {
        this.header = header;
        this.text = text;
        this.buttonText = buttonText;
        this.redirectUrl = redirectUrl;
        this.type = type;
        this.displayType = displayType;
        this.name = name;
        this.redirect = redirect;
    }

    public String getHeader() {
        return header;
    }

    public String getText() {
        return text;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Two cards match only if all eight fields match, so cards with the same header, text and
     * buttonText but a different redirect or type are not equal; Objects.equals treats two nulls
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Notification that = (Notification) o;

        return Objects.equals(header, that.header) &&
                Objects.equals(text, that.text) &&
                Objects.equals(buttonText, that.buttonText) &&
                Objects.equals(redirectUrl, that.redirectUrl) &&
                Objects.equals(type, that.type) &&
                Objects.equals(displayType, that.displayType) &&
                Objects.equals(name, that.name) &&
                Objects.equals(redirect, that.redirect);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal cards always give the same hash.
        return Objects.hash(header, text, buttonText, redirectUrl, type, displayType, name, redirect);
    }
}
