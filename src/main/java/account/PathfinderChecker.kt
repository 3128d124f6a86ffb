/*
 * Tells whether a category code is "pathfinder" in any letter case; null gives false.
 */
package account

class PathfinderChecker {

    fun isPathfinder(productCatCode: String?): Boolean =
            productCatCode?.lowercase() == PATHFINDER_ACCOUNT
}

private const val PATHFINDER_ACCOUNT = "pathfinder"
