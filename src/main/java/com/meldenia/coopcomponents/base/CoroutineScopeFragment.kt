/*
 * Gives dialog fragments a coroutine scope on the main dispatcher whose Job lives from onCreate to
 * onDestroy. Cancelling it stops every coroutine launched in the scope, and reading
 * coroutineContext before onCreate throws because job is lateinit.
 */
package com.meldenia.coopcomponents.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Abstract class to handle coroutine context.
 */
abstract class CoroutineScopeFragment : DialogFragment(), CoroutineScope {

    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()

        job.cancel()
    }
}
