/*
 * Shows the app update prompt inside SplashActivity. initViews builds the view model, and
 * onViewCreated then fills the texts, wires the two buttons and sets the image description.
 * translateText reads the view model, so initViews must have run before it. The view model picks
 * the mode: a forced update shows the alert message and hides the remind-later button, while an
 * allowed update hides the alert and shows that button. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.meldenia.mainapp.features.app_version_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding2.AppUpdateFragmentBinding
import app.common.SessionLogoutHelper.openExternalUrl
import app.updateprompt.UpdatePromptViewModel
import app.updateprompt.UpdatePromptViewModelFactory
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.mainapp.features.splash.SplashActivity
import com.cooperativebank.bank.R

class AppVersionUpdateFragment : CoopBaseFragment<UpdatePromptViewModel>() {

    override lateinit var viewModel: UpdatePromptViewModel


    private var binding: AppUpdateFragmentBinding? = null
    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): AppUpdateFragmentBinding = binding!!

    override var hideCloseButton: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AppUpdateFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root

    }

    private fun setupClickListeners() {

        val view = requireBinding()
        view.updateNowButton.setOnClickListener { onUpdateClicked(it) }
        view.remindMeLaterButton.setOnClickListener { onCancelClicked(it) }
    }

    private fun onUpdateClicked(view: View) {
        // Opens the view model's download link through openExternalUrl with this fragment's
        // context.
        openExternalUrl((requireContext()),viewModel.downloadLink)
    }

    /**
     * Requires the host to be a SplashActivity, or the cast throws. Control then goes to that
     * activity's login navigation.
     */
    private fun onCancelClicked(view: View) {
        (requireActivity() as SplashActivity).navigateToLogin()
    }

    override fun initViews() {
        viewModel = ViewModelProvider(
            this,
            UpdatePromptViewModelFactory(requireContext())
        )[UpdatePromptViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      
        translateText()
        setupClickListeners()
        setAccessibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. Any later requireBinding call fails.
        binding = null
    }

    private fun setAccessibility(){
        val binding = requireBinding()


        // The image description comes from a string resource, not from the view model.
        binding.appUpdateImage.contentDescription = resources.getString(
            R.string.app_update_icon
        )

    }

    private fun translateText(){
        val binding = requireBinding()
        binding.appUpdateDescText.text = viewModel.updateDescription
        binding.remindMeLaterButton.setText(viewModel.remindLaterCta)
        binding.updateNowButton.setText(viewModel.updateNowCta)

        // A forced update wins when both flags are true. When neither is true, the toolbar is left
        // alone and the alert and button keep their layout visibility.
        if (viewModel.isUpdateForced){
            showToolBarTitle(
                showtoolbar = true,
                toolbarTitle = viewModel.forceUpdateTitle,
                false
            )
            binding.alertMessageLayout.alertMessageText.text = viewModel.forceUpdateMessage
            binding.alertMessageLayout.root.visibility = View.VISIBLE
            binding.remindMeLaterButton.visibility = View.GONE
        }else if (viewModel.isUpdateAllowed){
            showToolBarTitle(
                showtoolbar = true,
                toolbarTitle = viewModel.updateAppTitle,
                false
            )
            binding.alertMessageLayout.root.visibility = View.GONE
            binding.remindMeLaterButton.visibility = View.VISIBLE
        }
    }
}
