/*
 * Hosts a navigation graph in a fragment container and starts it with arguments taken from the
 * launching intent. The "version" extra is copied into a bundle, inheritPage is added when
 * present, and the bundle goes to the graph as its start arguments.
 */
package com.meldenia.coopcomponents.call_us

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import calendar.NavigationIds
import calendar.StringIds
import com.meldenia.coopcomponents.base.CloseableActivity
import app.viewbinding.FragmentContainerBinding

class CallUsActivity : CloseableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FragmentContainerBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // API 33 added the class-typed getSerializableExtra, so older devices use the untyped
        // call; if the extra is absent, "version" is stored as null.
        val extras = bundleOf(
            "version" to (
                if (Build.VERSION.SDK_INT >= 33)
                    intent.getSerializableExtra("version", CallUsEnum::class.java)
                else
                    intent.getSerializableExtra("version")
            )
        )

        // inheritPage is put only when inheritPageFromIntent is non-null, so the key may be
        // missing.
        inheritPageFromIntent?.let {
            extras.putParcelable("inheritPage", it)
        }

        // The cast throws if the container holds no NavHostFragment.
        with(supportFragmentManager.findFragmentById(NavigationIds.NAV_HOST_FRAGMENT) as NavHostFragment) {
            this.navController.setGraph(StringIds.STRING_SECOND, extras)
        }
    }

    companion object {
    }
}
