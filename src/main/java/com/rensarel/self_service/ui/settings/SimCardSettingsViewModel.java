package com.rensarel.self_service.ui.settings;

/**
 * Receives the taps of the SIM card list on the profile screen.
 */
public interface SimCardSettingsViewModel {
    /**
     * A tap on the ICC id row of an ordered SIM card offers to order a new one.
     */
    void onOrderSimCardClicked();
}
