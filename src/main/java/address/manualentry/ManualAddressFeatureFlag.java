package address.manualentry;

public final class ManualAddressFeatureFlag {
    /**
     * Always returns true: the view model it guards is always available.
     */
    public static boolean isEnabled() {
        return true;
    }
}
