/*
 * Hosts the payee picker test screen: it inflates its binding, applies window insets, sets the
 * content and toolbar, and titles the action bar.
 */
package com.meldenia.mainapp.features.native_tests.payee_picker

import android.os.Bundle
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import app.binding2.TestElvoRioBinding

class TestElvoRioActivity : SessionTimeoutActivity() {

    private lateinit var binding: TestElvoRioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TestElvoRioBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.title = "Payee Pickers Test"
    }
}
