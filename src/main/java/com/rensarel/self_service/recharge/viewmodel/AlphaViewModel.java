/*
 * Base view model holding an alpha LiveData that starts at 1 and changes only through setAlpha.
 */
package com.rensarel.self_service.recharge.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.base.DisposableViewModel;

public abstract class AlphaViewModel extends DisposableViewModel {

	private MutableLiveData<Float> alpha = new MutableLiveData<>();

	public AlphaViewModel() {
		// LiveData.setValue must run on the main thread, so subclasses must be built there.
		alpha.setValue(1f);
	}

	public MutableLiveData<Float> getAlpha() {
		return alpha;
	}

	public void setAlpha(float a) {
		alpha.setValue(a);
	}
}
