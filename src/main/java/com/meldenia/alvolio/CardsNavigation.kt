/*
 * Hosts the cards section as a Navigation 3 back stack rooted at CardsRoute.ChooseCard, turning
 * each route key into a screen with its Hilt view models. Screens report their next CardsRoute
 * through a callback. handleDestination sends help, back-to-accounts and products routes to the
 * caller's lambdas and pushes every other route onto the stack. Both the system back handler and
 * NavDisplay's onBack pop entries while more than one remains, and otherwise hand control to
 * onClickBackToAccounts. Each entry sets the bottom bar's visibility as it composes, so the bar
 * follows the route on top.
 */
package com.meldenia.alvolio

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.navigationevent.compose.rememberNavigationEventDispatcherOwner
import app.welvemex.WelveMexViewModel
import app.cards.LostStolenReplacementScreen
import app.cards.LostStolenReplacementViewModel
import app.flags.ContactUsViewModel
import app.managecard.ManageCardScreen
import app.managecard.ManageCardViewModel
import app.cards.picker.ChooseCardViewModel
import app.cards.picker.ChooseCardDestination
import app.restriction.RestrictionDetailScreen
import app.restriction.RestrictionScreen
import app.restriction.RestrictionViewModel

/**
 * The caller owns everything outside the flow. onClickHelp receives a screen-specific title
 * string. onClickBackToAccounts is reached both from back at the root and from a BackToAccounts
 * route. sharedViewModel is handed to every screen except the lost, stolen or replacement one.
 */
@Composable
fun CardsNavigation(
    setBottomBarVisible: (Boolean) -> Unit,
    sharedViewModel: CardsSharedViewModel,
    onClickHelp: (String) -> Unit,
    onClickBackToAccounts: () -> Unit,
    onClickViewOurProducts: () -> Unit,
) {
    // Built with parent = null, this owner is not chained to an enclosing dispatcher owner. It is
    // provided only to the NavDisplay subtree, while the BackHandler declared before the provider
    // sits outside it.
    val dispatcherOwner = rememberNavigationEventDispatcherOwner(parent = null)
    // The stack starts as the single entry [ChooseCard], so a size of 1 means the root screen is
    // showing.
    val backStack = rememberNavBackStack(CardsRoute.ChooseCard)
    // Back only removes an entry while two or more remain, so the stack is never emptied. For
    // example, [ChooseCard, ManageCard] drops to [ChooseCard], and a further back calls
    // onClickBackToAccounts instead.
    BackHandler { if (backStack.size > 1) backStack.removeLastOrNull() else onClickBackToAccounts() }

    CompositionLocalProvider(LocalNavigationEventDispatcherOwner provides dispatcherOwner) {
        // onBack pops only while more than one entry remains. At the root it falls through to
        // the accounts callback.
        NavDisplay(
            backStack = backStack,
            onBack = { if (backStack.size > 1) backStack.removeLastOrNull() else onClickBackToAccounts() },
            transitionSpec = SlideTransitionSpec,
            popTransitionSpec = PopTransitionSpec,
            entryProvider = { key ->
                when (key) {
                    is CardsRoute.ChooseCard -> NavEntry(key) {
                        // Called during composition of the entry. ChooseCard and ManageCard show
                        // the bottom bar, while the other three routes hide it.
                        setBottomBarVisible(true)
                        val viewModel: ChooseCardViewModel = hiltViewModel()
                        // The help lambda reads viewModel.title when Help is reported, not when
                        // the entry is composed.
                        ChooseCardDestination(viewModel, sharedViewModel) { destination ->
                            handleDestination(destination, backStack,
                                onHelp = {
                                    onClickHelp(viewModel.title)
                                },
                                onBack = {
                                    onClickBackToAccounts()
                                },
                                onProducts = {
                                    onClickViewOurProducts()
                                }

                            )
                        }
                    }

                    is CardsRoute.ManageCard -> NavEntry(key) {
                        setBottomBarVisible(true)
                        val viewModel: ManageCardViewModel = hiltViewModel()
                        // ManageCard and both restriction routes request the same three view model
                        // types. ManageCard takes its help title from helpWebViewTitle.
                        val welveMexViewModel: WelveMexViewModel = hiltViewModel()
                        val contactUsViewModel: ContactUsViewModel = hiltViewModel()
                        ManageCardScreen(
                            viewModel = viewModel,
                            welveMexViewModel = welveMexViewModel,
                            contactUsViewModel = contactUsViewModel,
                            sharedViewModel = sharedViewModel
                        ) { destination ->
                            handleDestination(destination, backStack,
                                onHelp = { onClickHelp(viewModel.helpWebViewTitle) },
                                onBack = { onClickBackToAccounts() },
                                onProducts = onClickViewOurProducts
                            )
                        }
                    }

                    is CardsRoute.LostStolenReplacementCard -> NavEntry(key) {
                        setBottomBarVisible(false)
                        val viewModel: LostStolenReplacementViewModel = hiltViewModel()
                        // Unlike the other routes, this screen's destinations skip
                        // handleDestination and are all pushed directly onto the back stack.
                        // productName comes from the route key itself.
                        LostStolenReplacementScreen(productName = key.productName, viewModel = viewModel) { destination ->
                            backStack.add(destination)
                        }
                    }

                    is CardsRoute.WelveMex -> NavEntry(key) {
                        setBottomBarVisible(false)
                        val restrictionViewModel: RestrictionViewModel = hiltViewModel()
                        val welveMexViewModel: WelveMexViewModel = hiltViewModel()
                        val contactUsViewModel: ContactUsViewModel = hiltViewModel()
                        // WelveMex shows the restriction overview, with its help title from
                        // welveMexHelpTitle().
                        RestrictionScreen(
                            viewModel = restrictionViewModel,
                            welveMexViewModel = welveMexViewModel,
                            contactUsViewModel = contactUsViewModel,
                            sharedViewModel = sharedViewModel
                        ) { destination ->
                            handleDestination(destination, backStack,
                                onHelp = {
                                    onClickHelp(restrictionViewModel.welveMexHelpTitle())
                                },
                                onBack = { onClickBackToAccounts() },
                                onProducts = onClickViewOurProducts
                            )
                        }
                    }

                    is CardsRoute.Gambling -> NavEntry(key) {
                        setBottomBarVisible(false)
                        val restrictionViewModel: RestrictionViewModel = hiltViewModel()
                        val welveMexViewModel: WelveMexViewModel = hiltViewModel()
                        val contactUsViewModel: ContactUsViewModel = hiltViewModel()
                        // Gambling shows the restriction detail screen, using the overview's view
                        // model types but taking its help title from gamblingHelpTitle().
                        RestrictionDetailScreen(
                            viewModel = restrictionViewModel,
                            welveMexViewModel = welveMexViewModel,
                            contactUsViewModel = contactUsViewModel,
                            sharedViewModel = sharedViewModel
                        ) { destination ->
                            handleDestination(destination, backStack, onHelp = { onClickHelp(restrictionViewModel.gamblingHelpTitle()) },
                                onBack = { onClickBackToAccounts() },
                                onProducts = onClickViewOurProducts
                            )
                        }
                    }

                    else -> error("Unknown CardsRoute: $key")
                }
            }
        )
    }
}

// Routes that leave the cards flow go to their callbacks; all others are pushed onto the back stack.
private fun handleDestination(
    destination: CardsRoute,
    backStack: NavBackStack<NavKey>,
    onHelp: () -> Unit,
    onBack: () -> Unit,
    onProducts: () -> Unit,
) {
    // For example, ManageCard reporting CardsRoute.WelveMex turns [ChooseCard, ManageCard] into
    // [ChooseCard, ManageCard, WelveMex], while Help only calls onHelp and leaves the stack
    // unchanged.
    when (destination) {
        is CardsRoute.Help -> onHelp()
        is CardsRoute.BackToAccounts -> onBack()
        is CardsRoute.DeepLinkToProducts -> onProducts.invoke()
        else -> backStack.add(destination)
    }
}
