package app.list

/**
 * A row of an app list. Lists draw a toggle row or a call-to-action row depending on the subclass.
 */
abstract class AppListItemModel
