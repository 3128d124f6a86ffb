package address.manualentry;

public final class ManualAddressTagAlt {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "address.manualentry.ManualAddressViewModel";
}
