package app.moreactions

/** Told which account action was chosen, with the actions shown beside it. */
interface MoreActionListener {
    fun onAction(action: MoreAction, extraActionElements: List<MoreAction>)
}
