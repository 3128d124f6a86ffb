package app.navigation3;

/**
 * Back navigation goes only through the inherited handleNavigateBack().
 */
public final class NavigationFragment extends BaseNavigationFragment {

    /**
     * Final, so every caller gets the same delegation to handleNavigateBack().
     */
    public final void navigateBack() {
        handleNavigateBack();
    }
}
