/*
 * Hosts the new-password screen and acts as its view model's navigator, registered in onCreate.
 * Once the view exists, it passes the reset token from its arguments to the view model. Callbacks
 * from the view model focus one of the inputs or ask the host activity to open login. Create it
 * with newInstance, since the token is read back under the same argument key.
 */
package com.rensarel.self_service.ui.login.recover

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.rensarel.self_service.R
import com.rensarel.self_service.binding.RecoverBinding
import com.rensarel.self_service.base.ViewModelFragment

/**
 * ResetPasswordChangeFragment asks for new password, with repetition, and sends it to server for
 * approval.
 */
class ResetPasswordChangeFragment : ViewModelFragment<ResetPasswordChangeViewModel, RecoverBinding>(),
    ResetPasswordChangeViewModel.ResetPasswordNavigator {

    companion object {

        @JvmStatic
        fun newInstance(token: String): ResetPasswordChangeFragment {
            val fragment = ResetPasswordChangeFragment()
            val args = Bundle()
            args.putString("keyToken", token)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_reset_password_change

    override fun getViewModelClass(): Class<ResetPasswordChangeViewModel> =
        ResetPasswordChangeViewModel::class.java


    override fun focusRepeatPassword() {
        binding.repeatInput.requestFocus()
    }
    override fun focusPasswordField() {
        binding.passwordInput.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.data = this
    }

    /**
     * The fragment must be hosted by RecoverCredentialsActivity, because the cast fails otherwise.
     */
    override fun onPasswordChanged() {
        (activity as RecoverCredentialsActivity).openLogin()
    }

    override fun onResume() {
        super.onResume()
        trackScreen("Indtast_ny_adgangskode")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.findViewById<LinearLayout>(R.id.close_btn)!!.setOnClickListener { activity?.onBackPressed() }
        val args = arguments
        // Without the argument the token stays null, and the view model still sends it on submit.
        viewModel.resetToken = args?.getString("keyToken")
    }
}
