/*
 * Shows a web page inside the app. The fragment is created with a page URL and a session token,
 * sets the token as a session cookie for the web base site, and loads the page in a WebView with
 * JavaScript enabled. A custom WebViewClient filters navigation inside the page. It turns cbb
 * links into app actions (close, popups, analytics events, ending the session) and hands tel:,
 * sms: and links with a specific campaign parameter to other apps. Back, forward, close and logout
 * requests arrive from WebPresenter through WebNavigator, and every history change updates the
 * navigation bar. onCreate must register the fragment with its presenter, and onViewCreated must
 * assign webView before the asynchronous cookie removal calls loadUrlWithCookies.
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
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.binding.WebViewBinding;
import com.rensarel.self_service.misc.ErrorMessages;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ui.splash.SplashActivity;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.KotlinNullPointerException;
import kotlin.Pair;

public class WebFragment2 extends AuthenticatedFragment<WebPresenter, WebViewBinding> implements WebPresenter.WebNavigator
{
    /**
     * Argument keys under which newInstance stores the page URL and token; initCookies reads them
     * back, getting null when one is missing.
     */
    private static final String KEY_URL = "key_url";
    private static final String KEY_TOKEN = "key_token";

    /**
     * Process-wide CookieManager instance, fetched in initCookies and used again in the removal
     * callback to set the session cookie.
     */
    private CookieManager cookieManager;
    /**
     * Assigned in onViewCreated and must be set before the cookie callback runs, since
     * loadUrlWithCookies configures and loads it.
     */
    private WebView webView;
    /**
     * May stay null if the layout lacks these ids, as findViewById then returns null;
     * updateNavigationButtons checks for that.
     */
    private LinearLayout navigationBar;
    private ImageButton forwardButton, backButton;
    /**
     * When true, the next history update ends the session once through the presenter.
     */
    private boolean needsRefresh;
    /**
     * Set whenever the user is sent to the dialer, SMS app, an external viewer or the PDF screen.
     * The next onViewCreated clears the flag.
     */
    private boolean externalLinkOpened = false;
    /**
     * Filled by WebFragmentInjector.injectErrorDisplay; shows the popups asked for by showError
     * commands.
     */
    @Inject PopupManager errorDisplay;

    private static List<String> libraryUrls;

    /**
     * The URL and token go into the arguments Bundle rather than fields because arguments survive
     * fragment recreation.
     */
    public static WebFragment2 newInstance(String url, String token)
    {
        WebFragment2 fragment = new WebFragment2();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindNavigationViews(View view)
    {
        navigationBar = view.findViewById(R.id.webview_navigation);
        forwardButton = view.findViewById(R.id.webview_forward);
        backButton = view.findViewById(R.id.webview_backward);
    }

    /**
     * A new client is built for each load; it reads and writes this fragment's fields, so its
     * decisions act on this fragment's WebView and flags.
     */
    private WebViewClient createWebViewClient()
    {
        return new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                Timber.i("Page successfully loaded %s", url);
                super.onPageFinished(view, url);
            }

            // Returns true when the app handled the URL, so the WebView must not load it, and
            // false to let normal loading go on. A cbb URL with "?" is a command. Without "?",
            // only a final path segment of unauthorized is handled, so other cbb URLs fall through
            // to the tel:, sms: and campaign checks and then load normally.
            private boolean handleUrl(String url)
            {
                if (url.startsWith("cbb"))
                {
                    if (url.contains("?")) //commands
                    {
                        return handleAppCommand(url);
                    }
                    else if (url.split("/")[url.split("/").length - 1].equals("unauthorized"))
                    {
                        // String.split drops trailing empty strings, so a trailing slash after
                        // unauthorized still matches; the presenter then ends the session and logs
                        // out.
                        try
                        {
                            getViewModel().refreshSession();
                        }
                        catch (KotlinNullPointerException e)
                        {
                            // A KotlinNullPointerException from the refresh is recorded to
                            // Crashlytics instead of crashing, and the URL still counts as
                            // handled.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        return true;
                    }
                }

                if (url.startsWith("tel:"))
                {
                    // Returning true keeps the WebView from loading the tel: link itself.
                    externalLinkOpened = true;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (url.startsWith("sms:"))
                {
                    // sms: links open the messaging app with ACTION_SENDTO and, like tel:, are
                    // never loaded in the page.
                    externalLinkOpened = true;
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Any URL containing this campaign parameter, whatever its scheme or host, opens
                // outside the app through ACTION_VIEW instead of in the page.
                if (url.contains("utm_campaign=Julespil")) {
                    externalLinkOpened = true;
                    Intent externallinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(externallinkIntent);
                    return true;
                }
                // Everything else, including cbb URLs that are neither commands nor unauthorized,
                // is left to the WebView.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Below API 24 the platform calls only this String overload, so app links are
                // checked here. From API 24 the WebResourceRequest overload does the checking, and
                // this one keeps the default behaviour.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                {
                    return handleUrl(url) || super.shouldOverrideUrlLoading(view, url);
                }
                else
                {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                String url = request.getUrl().toString();
                return handleUrl(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url)
            {
                Timber.i("Resource loaded %s", url);
                super.onLoadResource(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
            {
                super.doUpdateVisitedHistory(view, url, isReload);
                // The flag is cleared before the refresh, so one setting causes exactly one
                // refresh even as more history updates follow.
                if (needsRefresh)
                {
                    needsRefresh = false;
                    getViewModel().refreshSession();
                }
                // Runs on every history change, including back and forward steps, so the buttons
                // follow canGoBack and canGoForward.
                updateNavigationButtons();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                Timber.w("Error [%s] -> [%s] while loading %s", errorCode, description, failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
            {
                Timber.w("Http error %s %s", request, errorResponse);
                super.onReceivedHttpError(view, request, errorResponse);
            }

            private boolean handleAppCommand(String url)
            {
                Pair<String, String> command = ErrorMessages.splitToPair(ErrorMessages.splitToPair(url, "//").getSecond(), "?");

                if (command.getSecond().equals("close"))
                {
                    getActivity().finish();
                }
                else if (command.getFirst().equals("showError"))
                {
                    String[] paramPairs = command.getSecond().split("&");

                    // Missing keys keep a single-space default. Unknown keys are ignored, and a
                    // repeated key keeps its last value.
                    String eventType = " ", title = " ", message = " ";
                    for (String param : paramPairs)
                    {
                        Pair<String, String> paramData = ErrorMessages.splitToPair(param, "=");

                        switch (paramData.getFirst())
                        {
                            case "type": eventType = paramData.getSecond(); break;
                            case "title": title = paramData.getSecond(); break;
                            case "message": message = paramData.getSecond(); break;
                        }
                    }

                    // Only type network shows an error popup; any other or missing type shows an
                    // info popup.
                    if (eventType.equals("network"))
                    {
                        errorDisplay.showError(title, message);
                    }
                    else
                    {
                        errorDisplay.showInfo(title, message);
                    }
                }
                else if (command.getFirst().equals("track"))
                {
                    String[] paramPairs = command.getSecond().split("&");

                    String event = "", page = "", pv = "";
                    for (String param : paramPairs)
                    {
                        Pair<String, String> paramData = ErrorMessages.splitToPair(param, "=");

                        switch (paramData.getFirst())
                        {
                            case "p": page = paramData.getSecond(); break;
                            case "pv": pv = paramData.getSecond(); break;
                            case "event": event = paramData.getSecond(); break;
                        }
                    }

                    tracker.trackEvent(
                            AmountFormatter.formatValue(event),
                            ImmutableMap.of(AmountFormatter.formatValue(page), AmountFormatter.formatValue(pv)));
                }

                return true;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the presenter's WebNavigator, so logout, back, forward and
        // close calls from the presenter reach it.
        getViewModel().setData(this);
    }

    @Override
    public Class<WebPresenter> getViewModelClass()
    {
        return WebPresenter.class;
    }

    @Override
    public int getLayoutRes() {return R.layout.fragment_web;}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        webView = view.findViewById(R.id.web_view);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A colour of 0 is fully transparent, so the container's background shows through until
        // the page draws its own.
        webView.setBackgroundColor(0);

        bindNavigationViews(view);

        initLibraryUrls();

        // A newly created view holds an empty WebView, so cookies are always reset and the page
        // loaded. The flag is cleared here.
        initCookies();
        externalLinkOpened = false;
    }

    /**
     * Existing session cookies are removed first, and the page loads only in the removal callback,
     * so the asynchronous removal cannot wipe the new session cookie.
     */
    private void initCookies() {
        final String url = getArguments().getString(KEY_URL, null);
        final String token = getArguments().getString(KEY_TOKEN, null);

        cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(removed -> loadUrlWithCookies(token, url, removed));
    }

    private void initLibraryUrls() {
        libraryUrls = new ArrayList<>();
        libraryUrls.add("https://google.github.io/dagger/");
        libraryUrls.add("https://github.com/google/gson/");
        libraryUrls.add("https://square.github.io/retrofit/");
        libraryUrls.add("https://square.github.io/okhttp/");
        libraryUrls.add("http://reactivex.io/");
        libraryUrls.add("https://github.com/reactivex/rxandroid/");
        libraryUrls.add("https://github.com/trello/rxlifecycle/");
        libraryUrls.add("https://github.com/jakewharton/rxrelay/");
        libraryUrls.add("https://github.com/jakewharton/timber/");
        libraryUrls.add("https://github.com/facebook/conceal/");
        libraryUrls.add("https://github.com/ThreeTen/threeten/");
        libraryUrls.add("https://fabric.io/kits/android/crashlytics/");
        libraryUrls.add("https://github.com/square/leakcanary/");
    }

    /**
     * Handles every WebView download, whatever its mime type or size. Only the URL reaches
     * PdfRenderActivity; the other download details are not passed on.
     */
    private void openPdf(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        externalLinkOpened = true;
        PdfRenderActivity.start(getActivity(), url);
    }

    /**
     * Sets the token cookie, then configures the WebView and starts the load; the settings are
     * applied before loadUrl so they cover the first page.
     */
    private void loadUrlWithCookies(String token, String url, Boolean removed) {
        String site = AppUtils.getWebBaseUrl(getContext());
        // The cookie is scoped to the base URL's host with path /, and marked secure so it is sent
        // only over HTTPS. A null token becomes the text null in the cookie value through string
        // concatenation.
        cookieManager.setCookie(site, "ASP.NET_SessionId=" + token + "; path=/; domain=" + Uri.parse(site).getHost() + "; secure");
        Timber.i("Start loading %s", url);

        // Passing true also removes cached files on disk, so resources are not served from an
        // earlier session's cache.
        webView.clearCache(true);
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            openPdf(url1, userAgent, contentDisposition, mimetype, contentLength);
        });
        webView.loadUrl(url);
    }

    /**
     * Called from WebView history callbacks that may arrive after the fragment is detached;
     * isAdded and the null checks skip the update then. With no history either way the bar becomes
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    public void updateNavigationButtons()
    {
        if (isAdded())
        {
            if (forwardButton != null && backButton != null && navigationBar != null)
            {
                forwardButton.setEnabled(webView.canGoForward());
                backButton.setEnabled(webView.canGoBack());
                navigationBar.setVisibility(webView.canGoForward() || webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void logout()
    {
        // Reached from WebPresenter once the session has ended. It records the logout event and
        // opens the login flow through SplashActivity.
        tracker.trackEvent("Log_ud", ImmutableMap.of("Logout_type", "udl\u00f8bet"));
        SplashActivity.launchLoginActivity(getActivity(), null);
    }

    @Override
    public void goBack()
    {
        // A back request with no history does nothing; goForward below follows the same rule.
        if (webView.canGoBack())
        {
            webView.goBack();
        }
    }

    @Override
    public void goForward()
    {
        if (webView.canGoForward())
        {
            webView.goForward();
        }
    }

    @Override
    public void close()
    {
        getActivity().finish();
    }

}
