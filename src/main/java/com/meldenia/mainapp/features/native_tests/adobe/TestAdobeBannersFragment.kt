/*
 * Shows Adobe Target banners in a test layout and handles the navigation they request. Once the
 * view exists, it hands three test mbox identifiers and the layout to setupAdobeTarget. An
 * internal navigation event is posted to the notification center, and then the host activity
 * finishes with RESULT_OK. The view binding exists only between onCreateView and onDestroyView.
 */
package com.meldenia.mainapp.features.native_tests.adobe

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.TargetBannerHost
import com.meldenia.coopcomponents.adobe.target.MBoxes
import com.meldenia.coopcomponents.base.BaseFragment2
import app.common.NotificationCenter
import databinding.TestAdobeBannersFragmentBinding

class TestAdobeBannersFragment : BaseFragment2(), TargetBannerHost {

    private var _binding: TestAdobeBannersFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onInternalNavigation(navigationEvent: String) {
        NotificationCenter.getSharedInstance()
            .postNotification2("DropoutAndNavigate", navigationEvent)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Adds no menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TestAdobeBannersFragmentBinding.inflateAttached(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.setupAdobeTarget(
            requireContext(),
            binding.testLayout,
            listOf(
                MBoxes.FORM_TEST_NATIVE_TOP_INTERNAL,
                MBoxes.FORM_TEST_NATIVE_TOP_INTERNAL_BROWSER,
                MBoxes.FORM_TEST_NATIVE_BOTTOM_EXTERNAL_BROWSER
            )
        )
    }
}
