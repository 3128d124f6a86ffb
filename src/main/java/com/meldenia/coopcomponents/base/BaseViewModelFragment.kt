package com.meldenia.coopcomponents.base

/**
 * Base of the injected screens that hold a [ConsentRedirectionViewModel]: the same behaviour as
 * [CoopBaseFragment], under the name their Hilt base extends.
 */
abstract class BaseViewModelFragment<T : ConsentRedirectionViewModel> : CoopBaseFragment<T>()
