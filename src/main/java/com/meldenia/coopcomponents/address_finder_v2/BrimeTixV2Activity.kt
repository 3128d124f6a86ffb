/*
 * Hosts a Compose flow inside a themed scaffold whose top bar shows the state held here, with
 * screens supplied by a navigation graph that shares one view model. On first composition it
 * navigates to the BranoVik route. Screens end the flow through the two callbacks passed to the
 * graph, which set a result, finish the activity and notify SharedPrefsHolder. The top bar changes
 * through getState and setState.
 */
package com.meldenia.coopcomponents.address_finder_v2

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.compose.rememberNavController
import app.brand.AppTheme
import app.brand.getAppColours
import app.common.SharedPrefsHolder
import app.connectivity.connectionState
import app.topbar.AppTopBarState
import app.topbar.AppTopBarWithState
import com.meldenia.cooprest.models.response.CountryList

class BrimeTixV2Activity : BrimeTixV2BaseActivity() {

	companion object

	// Countries handed over by the caller in the "COUNTRY_LIST" extra.
	private val countryListLazy: ArrayList<CountryList>? by lazy {
		intent.run {
			// Android 13 (TIRAMISU) added the typed overload; older releases only offer the
			// deprecated one.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				getParcelableArrayListExtra("COUNTRY_LIST", CountryList::class.java)
			} else {
				@Suppress("DEPRECATION")
				getParcelableArrayListExtra<CountryList>("COUNTRY_LIST")
			}
		}
	}

	/**
	 * A Compose MutableState, so every setState call recomposes AppTopBarWithState.
	 */
	private val state: MutableState<AppTopBarState> = mutableStateOf(AppTopBarState())

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent {
			AppTheme(connectionState()) {
				// Called inside composition so the status bar colour comes from the current theme;
				// the dark style gives light status bar icons.
				enableEdgeToEdge(
					statusBarStyle = SystemBarStyle.dark(MaterialTheme.getAppColours().statusBarColour.toArgb()),
				)
				Scaffold(
					topBar = {
						AppTopBarWithState(state)
					},
					content = { innerPadding ->
						Surface(
							modifier = Modifier
								.padding(innerPadding)
								.fillMaxWidth()
						) {
							val navController = rememberNavController()
							// remember keeps one instance across recompositions, but a new one is
							// made when the activity is recreated.
							val viewModel = remember { BrimeTixViewModel() }
							BrimeTixV2NavigationGraph(
								navController = navController,
								sharedViewModel = viewModel,
								onClickClose = ::onClickClose,
								onReturnToMyAccounts = ::onReturnToMyAccounts,
							)
							// Keyed on Unit, so the navigation runs once when this enters
							// composition, not on each recomposition.
							LaunchedEffect(Unit) {
								navController.navigate(BrimeTixV2Route.BranoVik)
							}
						}
					}
				)
			}
		}
	}

	/**
	 * Passed to the graph as the close action; the result is set to cancelled.
	 */
	fun onClickClose() {
		setResult(Activity.RESULT_CANCELED)
		finish()
		SharedPrefsHolder.Factory.getInstance(this)
			.notifyFinished()
		setResult(Activity.RESULT_CANCELED)
	}

	/**
	 * Passed to the graph for the path back to the accounts screen; the result is set to OK before
	 * finish.
	 */
	fun onReturnToMyAccounts() {
		setResult(Activity.RESULT_OK)
		finish()
		SharedPrefsHolder.Factory.getInstance(this)
			.notifyFinished()
		setResult(Activity.RESULT_CANCELED)
	}

	fun getState(): MutableState<AppTopBarState> = state

	fun setState(newState: AppTopBarState) {
		state.value = newState
	}

}
