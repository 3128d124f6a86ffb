/*
 * Hosts the account picker test screen by inflating its view binding, applying window insets to
 * the root, showing that layout and installing the layout's toolbar as an action bar with the test
 * title.
 */
package com.meldenia.mainapp.features.native_tests.account_picker_new

import android.os.Bundle
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import app.binding2.TestNewAccountPickerBinding

class NewTestAccountPickerActivity : SessionTimeoutActivity() {

    private lateinit var binding: TestNewAccountPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TestNewAccountPickerBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("Account Pickers Test")
    }
}
