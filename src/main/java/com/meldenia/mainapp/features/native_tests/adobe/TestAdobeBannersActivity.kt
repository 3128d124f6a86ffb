/*
 * Hosts the Adobe banners test screen: it inflates its binding, applies window insets to the root,
 * sets that as content and uses its toolbar as the action bar with a fixed title.
 */
package com.meldenia.mainapp.features.native_tests.adobe

import android.os.Bundle
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import app.binding2.TestAdobeBannersBinding

class TestAdobeBannersActivity : SessionTimeoutActivity() {

    private lateinit var binding: TestAdobeBannersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TestAdobeBannersBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.title = "Adobe Banners Test"
    }
}
