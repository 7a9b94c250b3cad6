/*
 * Presenter with no state or behaviour beyond DisposableViewModel's constructor.
 */
package com.rensarel.self_service.ui.settings;

import com.rensarel.self_service.base.DisposableViewModel;

public class PlaceholderPresenter extends DisposableViewModel {

    PlaceholderPresenter(){
        super();
    }
}
