/*
 * Holds the display state for one usage card. bind copies the group id and name and, when a
 * resource is present, its usage figures, then colors the bar and slides its top divider to the
 * used percentage. openDetail maps the group id and name to a relative URL and an analytics screen
 * name, then passes them to the dashboard actions and the tracker. Group id checks mark flat plan,
 * special and other-usage cards.
 */
package com.rensarel.self_service.usage;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.CustomerUsageCardBinding;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.common.cards.CardState;
import com.rensarel.self_service.ui.dashboard.NotificationActions;

public class UsageItemViewModel extends DisposableViewModel {
    private String groupId;
    private String groupName;
    private String cost;
    private String secondaryCost;
    private String longName;
    private String priceString;
    private String customerUsage;
    private String resourceUsageString;
    private float resourceUsage;
    /**
     * A value of 80 or more turns the bar red, and the value also sets how far the top divider
     * slides.
     */
    private int percentage;
    private boolean unlimited;
    private AnalyticsTracker navigator;
    private NotificationActions dashboardActions;
    private MutableLiveData<Float> progress;
    private int barWidth;

    public UsageItemViewModel() {
        progress = new MutableLiveData<>();
        progress.setValue(1f);
    }

    /**
     * Unlimited usage skips both coloring and animation. At 80 percent or more the bottom divider
     * turns red and below that green, so 79 is green and 80 is red. The top divider is raised
     * above it and slides 500 ms later.
     */
    private void highlightBar(CustomerUsageCardBinding bundle, Context context) {
        if (!unlimited) {
            int color = percentage >= 80 ? R.color.red : R.color.green;
            bundle.dividerBottom.setBackgroundColor(context.getResources().getColor(color));
            bundle.dividerTop.bringToFront();
            bundle.dividerTop.postDelayed(() -> animateBar(bundle), 500);
        }
    }

    /**
     * groupId must be non-null, because a switch on a null String throws NullPointerException; for
     * group 1006, groupName must be non-null too. Any id or name not listed falls back to the
     * generic overview screen name.
     */
    private String getScreenName() {
        switch (groupId) {
            case "1003":
                return "Forbrug_SMS_webview";
            case "1002":
                return "Forbrug_Tale_webview";
            case "1004":
                return "Forbrug_Øvrige_webview";
            case "1006":
                switch (groupName) {
                    case "DATA":
                        return "Forbrug_Data_webview";
                    case "DATAWORLD":
                        return "Forbrug_Data_World_webview";
                    case "DATAEU":
                        return "Forbrug_Data_EU_webview";
                    default:
                        return "detaljeret_forbrugsoversigt_webview";
                }

            default:
                return "detaljeret_forbrugsoversigt_webview";
        }
    }

    /**
     * Uses the same grouping as the screen name; for example, group 1006 with DATAEU gives the URL
     * that scrolls to dataEu. Unlisted ids, including flat plan 1005, get the overview with no
     * scroll target.
     */
    private String getTargetUrl() {
        switch (groupId) {
            case "1002":
                return "mitkonto/forbrug/?scrollTo=talk&hidefooterandmenu=true&hidebasicconsumption=true";
            case "1003":
                return "mitkonto/forbrug/?scrollTo=sms&hidefooterandmenu=true&hidebasicconsumption=true";
            case "1006":
                switch (groupName) {
                    case "DATAWORLD":
                        return "mitkonto/forbrug/?scrollTo=dataWorld&hidefooterandmenu=true&hidebasicconsumption=true";
                    case "DATAEU":
                        return "mitkonto/forbrug/?scrollTo=dataEu&hidefooterandmenu=true&hidebasicconsumption=true";
                    case "DATA":
                        return "mitkonto/forbrug/?scrollTo=data&hidefooterandmenu=true&hidebasicconsumption=true";
                    default:
                        return "mitkonto/forbrug/?hidefooterandmenu=true&hidebasicconsumption=true";
                }
            case "1004":
                return "mitkonto/forbrug/?scrollTo=others&hidefooterandmenu=true&hidebasicconsumption=true";
        }
        return "mitkonto/forbrug/?hidefooterandmenu=true&hidebasicconsumption=true";
    }

    /**
     * Width is read when the delayed action runs. The math is integer, so a 301 px bar at 33
     * percent moves 99 px, since 9933 / 100 truncates to 99.
     */
    private void animateBar(CustomerUsageCardBinding bundle) {
        barWidth = bundle.dividerTop.getWidth();
        bundle.dividerTop.animate().translationX(barWidth * percentage / 100).setDuration(2000);
    }

    /**
     * Group id, name and the callbacks are always replaced. The other fields and the bar highlight
     * change only when the usage has a resource. Without one they keep whatever an earlier bind
     * stored.
     */
    public void bind(Context context, CardState.UsageCard usage, CustomerUsageCardBinding dividerTop, AnalyticsTracker navigator, NotificationActions dashboardActions) {
        groupId = usage.getUsage().groupId;
        groupName = usage.getUsage().groupName;
        this.navigator = navigator;
        this.dashboardActions = dashboardActions;
        if (usage.getResource() != null) {
            cost = usage.getResource().cost;
            longName = usage.getResource().longName;
            priceString = usage.getResource().priceString;
            unlimited = usage.getResource().isUnlimited;
            resourceUsageString = usage.getResource().resourceUsageString;
            resourceUsage = usage.getResource().resourceUsage;
            customerUsage = usage.getResource().customerToCustomerUsage;
            percentage = usage.getResource().percentage;
            secondaryCost = usage.getResource().secondaryCost;
            highlightBar(dividerTop, context);
        }
    }

    public int getViewType() {
        return -1;
    }

    public Boolean hasCustomerUsage() {
        return customerUsage != null && !customerUsage.isEmpty();
    }

    public MutableLiveData<Float> getProgress() {
        return progress;
    }

    public String getCost() {
        return cost;
    }

    public String getCustomerUsage() {
        return customerUsage;
    }

    public String getLongName() {
        return longName;
    }

    public String getPriceString() {
        return priceString;
    }

    public String getResourceUsageString() {
        return resourceUsageString;
    }

    public String getSecondaryCost() {
        return secondaryCost;
    }

    /**
     * Zero or negative usage counts as none, which also blocks openDetail unless the card is a
     * flat plan.
     */
    public boolean hasResourceUsage() {
        return resourceUsage > 0;
    }

    /**
     * These id checks need groupId set by bind first, since equals on a null groupId throws
     * NullPointerException.
     */
    public boolean isFlatPlan() {
        return groupId.equals("1005");
    }

    public boolean isSpecialGroup() {
        return groupId.equals("1099");
    }

    public boolean isExcludedGroup() {
        return isFlatPlan() || isSpecialGroup();
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    /**
     * Needs a prior bind, since it uses the stored tracker and actions. For group 1002 with usage
     * above zero, it sends the talk URL and tracks "Forbrug_Tale_webview".
     */
    public void openDetail() {
        if(hasResourceUsage() || isFlatPlan()) {
            String targetUrl = getTargetUrl();
            String screenName = getScreenName();

            dashboardActions.showToast(targetUrl);
            navigator.trackEvent(screenName);
        }

    }

    public void setProgress(float progress) {
        this.progress.setValue(progress);
    }

    public void reload() {
        dashboardActions.clearNotifications();
    }

    public boolean isOtherUsage() {
        return groupId.equals("1004");
    }
}
