package app.accounts;

public final class AccountModuleTagHolderAlt {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "app.accounts.AccountDetailsViewModel";
}
