package delegates

import androidx.fragment.app.Fragment
import decimal.fragmentBinding
import kotlin.properties.ReadWriteProperty

/** A value held for the fragment's view, as [fragmentBinding] holds it. */
fun <T> Fragment.autoCleared(): ReadWriteProperty<Fragment, T> = fragmentBinding()

/** The same view-scoped holder under the name the detail screens use. */
fun <T> Fragment.viewLifecycleLazy(): ReadWriteProperty<Fragment, T> = fragmentBinding()
