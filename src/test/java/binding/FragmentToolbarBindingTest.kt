package binding

import android.app.Application
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentToolbarBindingTest {

    @Test
    fun toolbarScreenInflatesFromTheProjectResources() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = FragmentToolbarBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        activity.supportFragmentManager.executePendingTransactions()

        assertTrue(binding.toolbar is Toolbar)
        assertEquals(
            binding.fragmentContainer.id,
            activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().id
        )
    }
}
