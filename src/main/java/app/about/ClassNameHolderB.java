package app.about;

public final class ClassNameHolderB {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String className = "app.about.AboutViewModel";
}
