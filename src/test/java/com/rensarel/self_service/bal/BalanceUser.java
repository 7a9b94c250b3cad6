package com.rensarel.self_service.bal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.R;

import dk.dorvatec.android.library.DibsPayment;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** Shared steps of the balance tests: log in through the credentials screen, open the top-up link. */
public abstract class BalanceUser extends AppTest {

    /** Opens the top-up link the dashboard greeting carries, as the platform does: an ACTION_VIEW intent resolved by the package manager. */
    protected Activity openTopUpLink() {
        Activity current = driver.current();
        Uri link = Uri.parse(current.getString(R.string.app_links_scheme) + "://" + current.getString(R.string.app_link_top_up_data));
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = current.getPackageManager().queryIntentActivities(view, 0);
        if (handlers.size() != 1) {
            throw new AssertionError("the top-up link resolves to " + handlers);
        }
        view.setClassName(handlers.get(0).activityInfo.packageName, handlers.get(0).activityInfo.name);
        current.startActivity(view);
        return driver.settle();
    }

    /** Taps the amount field and types the amount, as a user does. */
    protected Activity typeAmount(Activity screen, int field, String amount) {
        TextView input = screen.findViewById(field);
        input.requestFocus();
        return type(input, amount);
    }

    /**
     * Pays in the payment window once its page has come from the payment stand-in: the user's card goes to the stand-in,
     * and the page's script calls the window's bridge (Robolectric's WebView runs no script, so this does it in its place).
     */
    protected Activity payInWindow(String cardNumber) throws Exception {
        Activity screen = driver.current();
        ShadowWebView web = Shadows.shadowOf((WebView) ((DibsPayment) screen.findViewById(R.id.dibsPayment)).getChildAt(0));
        for (int i = 0; i < 30 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(100);
            driver.settle();
        }
        if (web.getLastLoadDataWithBaseURL() == null || !web.getLastLoadDataWithBaseURL().data.contains("cardnumber")) {
            throw new AssertionError("the payment window shows no card form");
        }
        StringBuilder values = new StringBuilder();
        for (Map.Entry<String, String> value : backend.payLatestOrder(cardNumber, 12, 2030).entrySet()) {
            values.append(values.length() > 0 ? "&" : "").append(URLEncoder.encode(value.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(value.getValue(), StandardCharsets.UTF_8));
        }
        Object bridge = web.getJavascriptInterface("Android");
        bridgeCall(bridge, "didLoadPaymentWindow");
        driver.settle();
        bridgeCall(bridge, "paymentAccepted", values.toString());
        return driver.settle();
    }

    private static void bridgeCall(Object bridge, String name, String... params) throws Exception {
        Method method = params.length == 0 ? bridge.getClass().getMethod(name) : bridge.getClass().getMethod(name, String.class);
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) params);
    }
}
