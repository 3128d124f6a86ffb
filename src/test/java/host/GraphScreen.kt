package host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric

/**
 * A screen of a navigation graph shown as its host activity shows it: a NavHostFragment whose graph is inflated with
 * the start destination chosen at run time (as OpenBankingMainActivity does), with the destination's arguments.
 */
object GraphScreen {
    fun show(graph: Int, start: Int, args: Bundle? = null): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navGraph = host.navController.navInflater.inflate(graph)
        navGraph.setStartDestination(start)
        host.navController.setGraph(navGraph, args)
        Screen.settle(500)
        return host.childFragmentManager.primaryNavigationFragment!!
    }
}
