package com.rensarel.self_service.ui.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.BR;
import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.view.BindingViewHolder;
import com.rensarel.self_service.ws.billing.SimCardInfo;
import com.rensarel.self_service.ws.billing.SimItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The SIM card list of the profile screen: a SimCardInfo (ordered SIM with PIN and PUK) gets the
 * api row, a SimCardItem (SIM in the device) the local row. Taps go to the settings view model.
 */
public class SimCardAdapter extends RecyclerView.Adapter<SimCardAdapter.SimCardViewHolder> {
    private static final int TYPE_API = 0;
    private static final int TYPE_LOCAL = 1;

    private final SimCardSettingsViewModel settingsViewModel;
    private final List<SimItem> items = new ArrayList<>();

    public SimCardAdapter(SimCardSettingsViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
    }

    /**
     * Replaces the shown rows of the kind given and keeps the other kind's: the subscription's
     * rows (SimCardInfo) come first, then the phone's. An empty list is the phone's (the
     * subscription's row never comes empty).
     */
    public void setItems(List<SimItem> items) {
        boolean subscriptionRows = !items.isEmpty() && items.get(0) instanceof SimCardInfo;
        List<SimItem> kept = new ArrayList<>();
        for (SimItem item : this.items) {
            if (item instanceof SimCardInfo != subscriptionRows) {
                kept.add(item);
            }
        }
        this.items.clear();
        this.items.addAll(subscriptionRows ? items : kept);
        this.items.addAll(subscriptionRows ? kept : items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof SimCardInfo ? TYPE_API : TYPE_LOCAL;
    }

    @Override
    public SimCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_API ? R.layout.view_simcard_api_list_item : R.layout.view_simcard_local_list_item;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new SimCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SimCardViewHolder holder, int position) {
        holder.bind(items.get(position), settingsViewModel);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SimCardViewHolder extends BindingViewHolder<ViewDataBinding> {

        SimCardViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        /**
         * The local row has no settings view model; setVariable ignores it there.
         */
        void bind(SimItem item, SimCardSettingsViewModel settingsViewModel) {
            getBinding().setVariable(BR.simcardInfo, item);
            getBinding().setVariable(BR.settingsViewModel, settingsViewModel);
            getBinding().executePendingBindings();
        }
    }
}
