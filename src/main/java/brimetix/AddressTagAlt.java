package brimetix;

public final class AddressTagAlt {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "brimetix.AddressDetailsUpdatedViewModel";
}
