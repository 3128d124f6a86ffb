package app.list

/**
 * A call-to-action row: an icon, a title and an optional line below it. A disabled row is dimmed
 * and shows [disabledDescription] when one is given; [isNewBadge] adds a "New" badge beside the
 * title. The icon is drawn at the start of the row when [showStartDrawable] is set, at the end
 * otherwise.
 */
data class AppListCtaModel(
    val itemId: AppListItemId,
    val icon: Int,
    val title: String,
    val subtitle: String? = null,
    val desc: String? = null,
    val isEnabled: Boolean = true,
    val disabledDescription: String? = null,
    val isNewBadge: Boolean = false,
    val showStartDrawable: Boolean = false,
) : AppListItemModel()
