/*
 * Declares the abstract data-binding base for a dashboard layout. Subclasses hand each view they
 * map to the constructor. The constructor forwards the binding component, root and observable-slot
 * count to ViewDataBinding and keeps a subset of those views as public final fields that callers
 * read directly. The DashboardPresenter reference in mViewModel is declared here but never
 * assigned in this class, so setting it falls to subclasses.
 */
package com.rensarel.self_service.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.ui.dashboard.DashboardPresenter;
import com.rensarel.self_service.ui.view.navigation.NavigationBar;
import com.rensarel.self_service.ui.view.navigation.NavigationDrawerView;

public abstract class BaseDashboardBinding extends ViewDataBinding {

    /**
     * Protected so concrete bindings can store the presenter they bind; it stays null until a
     * subclass assigns it.
     */
    protected DashboardPresenter mViewModel;
    /**
     * Each public final view field is assigned once in the constructor and never replaced, so
     * callers may hold on to it for the binding's lifetime.
     */
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final NestedScrollView scrollContainer;
    public final RecyclerView recyclerView;
    public final FrameLayout fragmentContainer;
    public final NavigationDrawerView drawerView;
    public final NavigationBar navigationBar;
    public final LinearLayout contentLayout;
    /**
     * The five dashboard labels are stored in the same order as the constructor's dashboardLabel
     * parameters, 1 through 5.
     */
    public final TextView dashboardLabel1;
    public final TextView dashboardLabel2;
    public final TextView dashboardLabel3;
    public final TextView dashboardLabel4;
    public final TextView dashboardLabel5;

    /**
     * localFieldCount is the number of observable slots ViewDataBinding tracks for this binding,
     * so a subclass must pass a count that covers every slot index it registers.
     */
    protected BaseDashboardBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView accountButton,
                                   TextView headerTitle,
                                   TextView headerLabel,
                                   TextView headerSubtitle,
                                   NestedScrollView scrollContainer,
                                   ImageView buttonClose,
                                   ImageView closeSearchButton,
                                   ImageView buttonMenu,
                                   RecyclerView recyclerView,
                                   FrameLayout fragmentContainer,
                                   NavigationDrawerView drawerView,
                                   NavigationBar navigationBar,
                                   RelativeLayout closeSearchLayout,
                                   LinearLayout contentLayout,
                                   ExpandableListView drawerList,
                                   TextView dashboardLabel1,
                                   RelativeLayout searchLayout,
                                   ImageView closeAboutButton,
                                   TextView dashboardLabel2,
                                   TextView dashboardLabel3,
                                   TextView dashboardLabel4,
                                   TextView dashboardLabel5) {

        // The superclass constructor runs first, so the view fields below are still unset while
        // ViewDataBinding initialises.
        super(bindingComponent, root, localFieldCount);
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.scrollContainer = scrollContainer;
        this.recyclerView = recyclerView;
        this.fragmentContainer = fragmentContainer;
        this.drawerView = drawerView;
        this.navigationBar = navigationBar;
        this.contentLayout = contentLayout;
        this.dashboardLabel1 = dashboardLabel1;
        this.dashboardLabel2 = dashboardLabel2;
        this.dashboardLabel3 = dashboardLabel3;
        this.dashboardLabel4 = dashboardLabel4;
        this.dashboardLabel5 = dashboardLabel5;
    }
}
