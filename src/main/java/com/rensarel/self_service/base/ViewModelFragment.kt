/*
 * Base fragment for data-bound screens. onCreate injects the fragment and gets its view model,
 * scoped to this fragment, from the injected factory. onCreateView inflates the layout and binds
 * that view model as its viewModel variable. trackScreen forwards a screen name and the host
 * activity to the analytics tracker.
 */
package com.rensarel.self_service.base

import com.rensarel.self_service.BR
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.rensarel.self_service.tracking.AnalyticsTracker

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class ViewModelFragment<VM, B> : Fragment() where VM : ViewModel, B : ViewDataBinding {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2<VM>
    @Inject
    lateinit var tracker: AnalyticsTracker

    protected lateinit var viewModel: VM

    protected lateinit var binding: B

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // ViewModelProviders keeps the instance in the fragment's store, so the factory is asked
        // only when none exists yet. A recreated view reuses the same view model.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false since the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        binding.lifecycleOwner = this
        // binding variable id of the layout's viewModel
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    fun trackScreen(trackingProperty: String) {
        // A detached fragment has a null activity, so the call is then skipped.
        activity?.let {
            tracker.trackScreen(it, trackingProperty)
        }
    }
}
