package app.list

/**
 * Identifies one row of an app list (a card control, a manage-card option, a replacement reason);
 * the enums that name the rows implement it.
 */
interface AppListItemId
