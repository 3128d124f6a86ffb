/*
 * Hosts the transfer account picker test inside a NavHostFragment and sets the layout's toolbar as
 * the titled action bar. Activity results are relayed by hand: each result the activity receives
 * is passed to every child fragment of the nav host, so the fragments shown there get them too.
 */
package com.meldenia.mainapp.features.native_tests.account_picker_transfer

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.meldenia.coopcomponents.base.CloseableActivity
import app.binding2.TestAccountPickerTransferBinding

class TestAccountPickerTransferActivity : CloseableActivity() {

    private lateinit var binding: TestAccountPickerTransferBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This will pass activity results to children fragments
        val navFragment = supportFragmentManager.fragments.first() as? NavHostFragment
        // If the first fragment is not a NavHostFragment, the as? cast yields null and nothing is
        // forwarded. first() throws if the manager holds no fragments.
        navFragment?.let {
            for (fragment in it.childFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TestAccountPickerTransferBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("Account Pickers Transfer Test")
    }
}
