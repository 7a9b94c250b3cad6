/*
 * Base for screens that need a signed-in user. onCreate injects dependencies, builds the view
 * model from the injected factory, inflates the data-bound layout and binds the view model as its
 * viewModel variable. Each onStart asks the app component's settings store for a user component.
 * If there is none, it launches login with this activity's intent and finishes. Subclasses supply
 * only the view model class and the layout resource.
 */
package com.rensarel.self_service.base

import com.rensarel.self_service.BR
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.rensarel.self_service.App
import com.rensarel.self_service.ui.splash.SplashActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import timber.log.Timber

abstract class AuthenticatedActivity<VM : ViewModel, D : ViewDataBinding> : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: UserViewModelFactory<VM>

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    // Viewmodel
    lateinit var viewModel: VM

    protected lateinit var binding: D

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayoutRes(): Int

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any restored
        // fragments may read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass())
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        binding.lifecycleOwner = this
        // binding variable id of the layout's viewModel
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun onStart() {
        // The check runs on every start, not only at creation, so a session lost while the
        // activity was stopped also leads to login.
        redirectToLogin()
        super.onStart()
    }

    private fun redirectToLogin() {
        if (!isUserLoggedIn()) {
            Timber.d("Unable to start ${this::class.java.simpleName}: no valid user session. Redirecting to Login.")
            SplashActivity.launchLoginActivity(this, this.intent)
            finish()
        }
    }

    fun isUserLoggedIn(): Boolean {
        val authenticationManager = App.getAppComponent().settingsStore
        return authenticationManager.hasUserComponent()
    }
}
