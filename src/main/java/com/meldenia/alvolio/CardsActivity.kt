/*
 * Hosts the cards feature in Compose: a Scaffold whose top bar is drawn from uiState, whose bottom
 * bar appears only while loadingState is true, and whose content is CardsNavigation. On first
 * composition it asks the shared cards view model for the cards control inquiry in the device's
 * language. CardsNavigation switches the bottom bar through a callback and routes its clicks to
 * the handlers below. These either return RESULT_OK to the caller, open a help web page at the
 * account view model's help URL, or start a products screen by class name and close this one.
 */
package com.meldenia.alvolio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.lifecycleScope
import app.bottombar.AppBottomBar
import app.bottombar.NavDestination
import app.topbar.AppTopBarState
import app.topbar.AppTopBarWithState
import app.brand.AppTheme
import app.brand.getAppColours
import app.connectivity.connectionState
import decimal.getLanguage
import webview.WebViewLauncher
import com.meldenia.coopcomponents.adobe.banner.BannerDeepLinkDestination
import kotlinx.coroutines.launch

class CardsActivity : CardsBaseActivity() {
    private val accountViewModel by viewModels<ChooseCardViewModel>()
    private val cardsViewModel: CardsSharedViewModel by viewModels()
    /**
     * Replaced as a whole by setUiState; because the top bar reads this state, each new value
     * recomposes it.
     */
    private val uiState = mutableStateOf(AppTopBarState())
    /**
     * Only decides whether the bottom bar is drawn; it starts false, so the bar stays hidden until
     * CardsNavigation passes true to setBottomBarVisible.
     */
    private val loadingState = mutableStateOf(false)

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero resource ids suppress the transition animation when this activity opens.
        overridePendingTransition(0, 0)
        setContent {
            AppTheme(this@CardsActivity.connectionState) {
                val context = LocalContext.current
                val appColours = MaterialTheme.getAppColours()
                // Called inside composition because the status bar colour comes from the theme's
                // primary colour, which is only readable there.
                enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(appColours.primary.toArgb()))
                Scaffold(
                    modifier = Modifier.semantics {
                        // Exposes Compose test tags as resource ids to UI automation; this API is
                        // why onCreate carries the experimental opt-in.
                        testTagsAsResourceId = true
                    },
                    topBar = { AppTopBarWithState(uiState) },
                    bottomBar = {
                        if (loadingState.value) {
                            // The Cards destination is always the selected item, and the same
                            // label is passed as the current route when handling a tap.
                            val currentRoute = NavDestination.CardsDestination.label
                            AppBottomBar(
                                selectedRoute = currentRoute,
                                onItemSelected = { item ->
                                    handleBottomBarNavigation(
                                        item,
                                        context,
                                        NavDestination.CardsDestination.label
                                    )
                                }
                            )
                        }
                    },
                    contentWindowInsets = WindowInsets.safeDrawing
                ) { innerPadding ->
                    Surface(
                        modifier = Modifier.padding(
                            innerPadding
                        ).fillMaxSize()
                    ) {
                        // The Unit key makes this run once when the Surface content first
                        // composes, not on recomposition; the inquiry is launched in
                        // lifecycleScope, so it is tied to the activity lifecycle rather than to
                        // this effect.
                        LaunchedEffect(Unit) {
                            lifecycleScope.launch {
                                cardsViewModel.getCardsControlInquiry(getLanguage(context))
                            }
                        }
                        CardsNavigation(
                            setBottomBarVisible = {
                                loadingState.value = it
                            },
                            sharedViewModel = cardsViewModel,
                            onClickHelp = {
                                onClickHelp(it)
                            },
                            onClickBackToAccounts = {
                                onClickBackToAccounts()
                            },
                            onClickViewOurProducts = {
                                onClickViewOurProducts()
                            }
                        )
                    }
                }
            }
        }
    }

    fun onClickBackToAccounts() {
        // Sets the result before finish so the activity that started this one receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The title is shown by the web view; the page always comes from accountViewModel.helpUrl.
     */
    fun onClickHelp(title: String) {
        WebViewLauncher(
            context = this,
            title = title,
            url = accountViewModel.helpUrl,
            isBackButtonRequired = false
        ).launch()
    }

    fun onClickViewOurProducts() {
        val intent = Intent()
        // The target is named only by a string, so a wrong name fails at startActivity with
        // ActivityNotFoundException rather than at compile time.
        intent.setClassName(applicationContext, "com.meldenia.main.features.products.ProductsActivity")
        intent.putExtra(
            "deep_link_destination",
            BannerDeepLinkDestination.PRODUCTS_HUB
        )
        startActivity(intent)
        // Finishing after the start removes this screen, so Back from products does not return
        // here.
        finish()
    }

    fun setUiState(newState: AppTopBarState) {
        uiState.value = newState
    }

    /**
     * Returns the live state object, so writing to it updates the top bar just as setUiState does.
     */
    fun getUiState(): MutableState<AppTopBarState> {
        return uiState
    }

    /**
     * JvmName changes only the JVM method name seen by Java callers, to cardsViewModelOf.
     */
    @JvmName("cardsViewModelOf")
    fun getCardsViewModel(): CardsSharedViewModel {
        return cardsViewModel
    }

    @JvmName("accountViewModelOf")
    fun getAccountViewModel(): ChooseCardViewModel {
        return accountViewModel
    }

    /**
     * Returns the live flag; writing true through it shows the bottom bar.
     */
    fun getLoadingState(): MutableState<Boolean> {
        return loadingState
    }
}
