/*
 * Shows a URL in a WebView with a session cookie built from the token argument, and intercepts
 * navigation for app commands and external links. onViewCreated clears session cookies, and the
 * asynchronous callback then runs setupAndLoad, which sets the cookie, configures the WebView and
 * loads the page. handleUrl routes "selfcare" command URLs, tel:, sms: and campaign links, and
 * downloads go to PdfRenderActivity. The fragment implements WebPresenter.WebNavigator and
 * registers itself with the presenter in onCreate, so the presenter can call logout, goBack,
 * goForward and close. Back and forward buttons are refreshed on every history change.
 */
package com.rensarel.self_service.ui.misc;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AmountFormatter;
import com.rensarel.self_service.base.ViewModelFragment;
import com.rensarel.self_service.binding.WebViewBinding;
import com.rensarel.self_service.misc.ErrorMessages;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ui.splash.SplashActivity;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

import kotlin.KotlinNullPointerException;
import kotlin.Pair;

public class WebFragment extends ViewModelFragment<WebPresenter, WebViewBinding> implements WebPresenter.WebNavigator {
    /**
     * When true, the next history update clears it and asks the presenter to refresh the session
     * once.
     */
    private boolean reloadPending;
    /**
     * Assigned in removeSessionCookiesAndLoad before its callback runs setupAndLoad, which relies
     * on it.
     */
    private CookieManager cookieManager;
    private WebView webView;
    private LinearLayout navigationBar;
    private ImageButton forwardButton;
    private ImageButton backButton;

    /**
     * Any of these may be absent from the layout; updateNavigationButtons checks for null before
     * using them.
     */
    private void bindViews(View view) {
        navigationBar = view.findViewById(R.id.webview_navigation);
        forwardButton = view.findViewById(R.id.webview_forward);
        backButton = view.findViewById(R.id.webview_backward);
    }

    private WebViewClient createWebViewClient() {

        return new WebViewClient() {

            // Handles app commands sent by the page as <scheme>://<command>?key=value&...
            private boolean handleAppCommand(String url) {
                Pair<String, String> pathAndCommand = ErrorMessages.splitToPair(ErrorMessages.splitToPair(url, "//").getSecond(), "?");

                if (pathAndCommand.getSecond().equals("close")) {
                    getActivity().finish();
                } else if (pathAndCommand.getFirst().equals("showError")) {
                    // A single space is the default, so a missing title or message still passes
                    // non-empty text to the popup.
                    String title = " ";
                    String message = " ";
                    String type = " ";
                    for (String item : pathAndCommand.getSecond().split("&")) {
                        Pair<String, String> keyValue = ErrorMessages.splitToPair(item, "=");
                        switch (keyValue.getFirst()) {
                            case "title":
                                title = keyValue.getSecond();
                                break;
                            case "message":
                                message = keyValue.getSecond();
                                break;
                            case "type":
                                type = keyValue.getSecond();
                        }
                    }

                    // Only type=network shows an error. Any other or missing type shows an info
                    // popup.
                    if (type.equals("network")) {
                        navigator.showError(title, message);
                    } else {
                        navigator.showInfo(title, message);
                    }
                } else if (pathAndCommand.getFirst().equals("track")) {
                    // Key "p" becomes the single map key and "pv" its value; all three values pass
                    // through AmountFormatter.format.
                    String event = "";
                    String during = "";
                    String page = "";
                    for (String item : pathAndCommand.getSecond().split("&")) {
                        Pair<String, String> keyValue = ErrorMessages.splitToPair(item, "=");
                        switch (keyValue.getFirst()) {
                            case "event":
                                event = keyValue.getSecond();
                                break;
                            case "p":
                                during = keyValue.getSecond();
                                break;
                            case "pv":
                                page = keyValue.getSecond();
                        }
                    }

                    tracker.trackEvent(AmountFormatter.format(event),
                            ImmutableMap.of(AmountFormatter.format(during),
                                    AmountFormatter.format(page)));
                }
                // Every command, recognised or not, counts as handled, so the WebView never tries
                // to load a command URL.
                return true;
            }

            private boolean handleUrl(String url) {
                // Checks run in order. Selfcare URLs with a query are commands, and selfcare URLs
                // ending in "unauthorized" refresh the session. Other selfcare URLs fall through
                // to the tel:, sms: and campaign checks and finally return false, so the WebView
                // loads them.
                if (url.startsWith("selfcare")) {
                    if (url.contains("?")) {
                        return handleAppCommand(url);
                    }

                    String[] uriSplitByParts = url.split("/");
                    if (uriSplitByParts[uriSplitByParts.length - 1].equals("unauthorized")) {
                        try {
                            getViewModel().refreshSession();
                        } catch (KotlinNullPointerException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        return true;
                    }
                }

                // openingExternal is set before each external launch and reset in onViewCreated.
                if (url.startsWith("tel:")) {
                    openingExternal = true;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (url.startsWith("sms:")) {
                    openingExternal = true;
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // Links carrying this campaign parameter open in an external app through
                // ACTION_VIEW.
                if (url.contains("utm_campaign=Julespil")) {
                    openingExternal = true;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // False lets the WebView load the URL itself.
                return false;

            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                super.doUpdateVisitedHistory(webView, url, isReload);
                if (reloadPending) {
                    reloadPending = false;
                    getViewModel().refreshSession();
                }
                updateNavigationButtons();
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                Timber.i("Resource loaded %s", url);
                super.onLoadResource(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                Timber.i("Page successfully loaded %s", url);
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Timber.w("Error [%s] -> [%s] while loading %s", errorCode, description, failingUrl);
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Timber.w("Http error %s %s", request, errorResponse);
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // From Android N the WebView calls the request overload, and its super call passes
                // back into this method. The version check keeps handleUrl from running twice
                // there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return handleUrl(url) || super.shouldOverrideUrlLoading(view, url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                request.getUrl().toString();
                return handleUrl(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);

            }
        };
    }

    /**
     * Removing session cookies is asynchronous, so the page load waits for the callback. The
     * callback's success flag reaches setupAndLoad but is not used there.
     */
    private void removeSessionCookiesAndLoad() {
        String url = getArguments().getString("key_url", null);

        String token = getArguments().getString("key_token", null);

        cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(value -> {
            setupAndLoad(token, url, value);
        });
    }

    /**
     * The download URL becomes the PDF document path, so only http, https and assets URLs load;
     * other schemes make PdfRenderFragment throw.
     */
    private void openPdf(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Every download opens in the PDF viewer by URL.
        openingExternal = true;
        PdfRenderActivity.start(getActivity(), url);
    }

    private void setupAndLoad(String token, String url, Boolean value) {

        String site = AppUtils.getWebBaseUrl(getContext());
        cookieManager.setCookie(site, "ASP.NET_SessionId=" + token + "; path=/; domain=" + Uri.parse(site).getHost() + "; secure");

        Timber.i("Start loading %s", url);

        // The cache is cleared on every load, so pages are fetched fresh with the new cookie.
        webView.clearCache(true);
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimeType, contentLength)
                -> openPdf(downloadUrl, userAgent, contentDisposition, mimeType, contentLength));
        webView.loadUrl(url);
    }

    public static WebFragment newInstance(String url, String token) {
        Bundle args = new Bundle();
        args.putString("key_url", url);
        args.putString("key_token", token);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Skipped unless isAdded() holds and all three views are bound.
     */
    public void updateNavigationButtons() {
        if (isAdded()) {
            ImageButton forward = this.forwardButton;
            if (forward != null && backButton != null && navigationBar != null) {
                forward.setEnabled(webView.canGoForward());
                backButton.setEnabled(webView.canGoBack());
                // The bar is shown when either direction is possible; INVISIBLE keeps its layout
                // space when hidden.
                navigationBar.setVisibility(webView.canGoForward() || webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private boolean openingExternal = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this fragment as the presenter's navigator, so the presenter can drive logout,
        // back, forward and close.
        getViewModel().setData(this);
    }

    @Override
    public void logout() {
        // The expiry logout is tracked before the login screen opens.
        tracker.trackEvent("Log_ud",
                ImmutableMap.of("Logout_type", "udløbet"));
        SplashActivity.launchLoginActivity(getActivity(), null);
    }

    @Override
    public void goBack() {
        // Does nothing when there is no history to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void goForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    PopupManager navigator;

    @Override
    public Class<WebPresenter> getViewModelClass() {
        return WebPresenter.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.web_view);
        // A hardware layer plus colour 0, which is fully transparent, lets the layout behind show
        // through until the page paints.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setBackgroundColor(0);
        bindViews(view);

        // A newly created view holds an empty WebView, so cookies are always reset and the page
        // loaded. The flag is cleared here.
        removeSessionCookiesAndLoad();
        openingExternal = false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_web;
    }
}
