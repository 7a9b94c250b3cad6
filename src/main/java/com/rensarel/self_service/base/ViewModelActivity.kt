/*
 * Base activity like the authenticated one, but with no session check. onCreate injects
 * dependencies, builds the view model through the injected factory, inflates the data-bound layout
 * and binds the view model as its viewModel variable. Through androidInjector it also serves as
 * the injector for its fragments.
 */
package com.rensarel.self_service.base

import com.rensarel.self_service.BR
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

abstract class ViewModelActivity<VM, D> : AppCompatActivity(), HasAndroidInjector where VM : ViewModel, D : ViewDataBinding {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    // Viewmodel
    lateinit var viewModel: VM

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2<VM>

    protected lateinit var binding: D

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayoutRes(): Int

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so fields are ready for restored fragments. The view
        // model is made before the binding so setVariable gets a set value.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass())
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        binding.lifecycleOwner = this
        // binding variable id of the layout's viewModel
        binding.setVariable(BR.viewModel, viewModel)
    }
}
