/*
 * Single navigation entry made of an icon and an upper-cased title, built either from XML
 * attributes or from a Banner. The XML path reads src, text, color and alwaysShow. It picks the
 * vertical item_navigation layout for always-shown items and the horizontal item_navigation_more
 * layout otherwise. The Banner path always uses the horizontal layout with a fixed arrow icon and
 * a grey title. getCustomBanner exposes that Banner, which stays null for XML-built items.
 */
package com.rensarel.self_service.ui.view.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.rensarel.self_service.R;
import com.rensarel.self_service.model.banner.Banner;

public class NavigationBarItemView extends LinearLayout {

    private TextView titleView;
    private ImageView iconView;
    private ColorStateList iconTint;
    private Banner item;

    public NavigationBarItemView(Context context, Banner attrs){
        super(context);
        item = attrs;

        setClickable(true);
        // inflate attaches the layout to this and returns this, so the cast succeeds.
        NavigationBarItemView view = (NavigationBarItemView) inflate(context, R.layout.item_navigation_more, this);
        setOrientation(LinearLayout.HORIZONTAL);

        titleView = view.findViewById(R.id.text_navigation_item);
        iconView = view.findViewById(R.id.icon_navigation_item);

        iconView.setImageResource(R.drawable.ic_arrow_right_blue);
        setTitle(attrs.getTitle(), false);

        int i = (int) getResources().getDimension(R.dimen.main_medium_margin);
        int j = (int) getResources().getDimension(R.dimen.main_very_small_margin);
        setPadding(i, j, i, j);
    }

    public NavigationBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by their position in this array: 0 is src, 1 is text, 2 is color and 3
        // is alwaysShow, which defaults to true when absent.
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                new int[] { android.R.attr.src, android.R.attr.text, android.R.attr.color, R.attr.alwaysShow });
        Drawable iconSrc = attributes.getDrawable(0);
        CharSequence text = attributes.getText(1);
        iconTint = attributes.getColorStateList(2);
        boolean alwaysShow = attributes.getBoolean(3, true);
        attributes.recycle();

        setClickable(true);
        LinearLayout view;
        if (alwaysShow) {
            view = (LinearLayout) inflate(context, R.layout.item_navigation, this);
            setOrientation(LinearLayout.VERTICAL);
        } else {
            view = (LinearLayout) inflate(context, R.layout.item_navigation_more, this);
            setOrientation(LinearLayout.HORIZONTAL);
        }

        titleView = view.findViewById(R.id.text_navigation_item);
        iconView = view.findViewById(R.id.icon_navigation_item);

        setTitle(text, alwaysShow);
        setIcon(iconSrc);
    }

    private void setTitle(CharSequence title, boolean alwaysShow) {
        // The title must be non-null, since toString is called on it. For example "Help" is shown
        // as "HELP", in black for always-shown items and grey_01 otherwise.
        titleView.setText(title.toString().toUpperCase());
        titleView.setTextColor(getResources().getColor(alwaysShow ? R.color.black : R.color.grey_01));
    }

    private void setIcon(Drawable icon) {
        // Applied only when the color attribute was given; otherwise the drawable keeps its own
        // colors.
        if (iconTint != null) {
           DrawableCompat.setTintList(icon, iconTint);
        }
        iconView.setImageDrawable(icon);
    }

    public Banner getCustomBanner(){
        return item;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }
}
