/*
 * View model base that keeps Rx subscriptions in one composite. When the view model is cleared, it
 * disposes them all and drops its data.
 */
package com.rensarel.self_service.base

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class DisposableViewModel<C> : ViewModel() {

    var data: C? = null
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        data = null
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
