/*
 * An empty view model for the balance activity; it adds nothing to DisposableViewModel.
 */
package com.rensarel.self_service.ui.balance;

import com.rensarel.self_service.base.DisposableViewModel;

public class BalanceViewModel extends DisposableViewModel {

    BalanceViewModel() {
        super();
    }
}
