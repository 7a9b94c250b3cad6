/*
 * Backs an expandable list in which each group is a notification title and has exactly one child
 * showing that notification's text and an optional action button. The title list sets group order,
 * and the map keyed by title supplies each group's notification, so every title must have a map
 * entry. Button taps go through onActionClicked to the NotificationActions callbacks. Expanding,
 * collapsing and tapping a button each send an analytics event whose name is built from the group
 * title and passed through AmountFormatter.formatEventName.
 */
package com.rensarel.self_service.ui.dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AmountFormatter;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.ws.billing.Notification;

import java.util.HashMap;
import java.util.List;

public class NotificationAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> groupTitles;
    private final HashMap<String, Notification> itemsByTitle;
    private final NotificationActions actions;
    private AnalyticsTracker tracker;

    NotificationAdapter(Context context, List<String> groupTitles, HashMap<String, Notification> itemsByTitle, NotificationActions actions, AnalyticsTracker tracker) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.itemsByTitle = itemsByTitle;
        this.actions = actions;
        this.tracker = tracker;
    }

    /**
     * Routing is checked in order: a redirect of "saldo" opens the balance even if a URL is also
     * set; otherwise a non-empty redirectUrl opens that URL; otherwise the notification itself is
     * opened. Both redirect and redirectUrl must be non-null, because equals is called on them.
     */
    private void onActionClicked(int groupPosition, Notification item, View view) {
                tracker.trackEvent(AmountFormatter.formatEventName(String.format("notifikation_klik_cta_%s", groupTitles.get(groupPosition))));
                if (item.redirect.equals("saldo")) {
                    actions.openBalance();
                } else if (!item.redirectUrl.equals("")) {
                    actions.openUrl(item.redirectUrl);
                } else {
                    actions.openNotification(itemsByTitle.get(groupTitles.get(groupPosition)));
                }
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // childPosition is ignored: with one child per group, the child is the notification stored
        // under the group's title.
        return this.itemsByTitle.get(this.groupTitles.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This is always 0, because each group has one child.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        Notification notification = (Notification) getChild(groupPosition, childPosition);
        String text = notification.getText();

        // A recycled row is reused; inflating with attachToRoot false lets the list attach the row
        // itself.
        if(convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_notification_item, parent, false);
        }


        TextView txtListChild = convertView.findViewById(R.id.lblListItem);
        txtListChild.setText(text);

        Notification item = itemsByTitle.get(groupTitles.get(groupPosition));
        Button actionButton = convertView.findViewById(R.id.action_button);
        // An empty button text hides the button entirely, so notifications without a call to
        // action show text only.
        actionButton.setVisibility(item.getButtonText().equals("") ? View.GONE : View.VISIBLE);
        actionButton.setText(item.getButtonText());
        // The listener is set on every bind, because a recycled row would otherwise keep the
        // listener and item from the group it showed before.
        actionButton.setOnClickListener(view -> onActionClicked(groupPosition, item, view));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_notification_header, parent, false);
        }

        View headerDivider = convertView.findViewById(R.id.header_divider);
        // The divider appears only under collapsed headers, so an expanded header runs straight
        // into its child row.
        headerDivider.setVisibility(isExpanded ? View.GONE : View.VISIBLE);

        TextView lblListHeader = convertView.findViewById(R.id.list_header_lbl);
        // The arrow points up when the group is open and down when it is closed.
        Drawable icon = isExpanded ? context.getResources().getDrawable(R.drawable.ic_arrow_up, null)
                : context.getResources().getDrawable(R.drawable.ic_arrow_down, null);
        ImageView indicator = convertView.findViewById(R.id.arrow_indicator);
        indicator.setImageDrawable(icon);

        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they change if groupTitles is reordered.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed (int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // The base call runs first, then the event name is built from this group's title.
        tracker.trackEvent(AmountFormatter.formatEventName(String.format("notifikation_luk_%s", groupTitles.get(groupPosition))));
    }

    @Override
    public void onGroupExpanded (int groupPosition) {
        super.onGroupExpanded(groupPosition);
        tracker.trackEvent(AmountFormatter.formatEventName(String.format("notifikation_åbn_%s", groupTitles.get(groupPosition))));
    }

}
