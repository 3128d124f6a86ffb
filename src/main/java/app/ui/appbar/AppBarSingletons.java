/*
 * Builds one wrapped composable lambda per AppBarLambda class in this package and keeps each in a
 * private static field named after that class's suffix. The fields are declared in ascending
 * suffix order, and static initializers run top to bottom, so each AppBarLambda class is loaded,
 * and its INSTANCE created, as its field is reached. INSTANCE is the first initializer, so it
 * exists before any field is set, but outside callers cannot reach it until every field here has
 * been assigned. Only lambda$218 and lambda$219 have getters; the other fields are read nowhere in
 * this class.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;

/* compiled from: AppBar.kt */
public final class AppBarSingletons {
    /**
     * Holds one wrapped instance per lambda class, each built once during static initialization.
     * Function2 entries take (Composer, Integer); Function3 entries also take a RowScope first.
     */
    public static final AppBarSingletons INSTANCE = new AppBarSingletons();
    /**
     * Each composableLambdaInstance call gets a fixed int key, false, and the lambda INSTANCE. The key equals the one
     * that lambda passes to ComposerKt.traceEventStart, so change both together. The cast goes through the raw
     * type, so the assignment compiles whatever type composableLambdaInstance declares. Erasure means type arguments
     * are not checked at runtime, so a mismatched signature shows up only when the value is
     * invoked.
     */
    private static Function2<Composer, Integer, Unit> lambda$162 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-944449303, false, AppBarLambda162.INSTANCE);
    /**
     * Function3 fields wrap the RowScope-taking bodies whose skip test masks changed with 17;
     * Function2 fields wrap the bodies that mask with 3. Choosing the wrong interface in the raw
     * cast compiles but fails with ClassCastException during class initialization.
     */
    private static Function3<RowScope, Composer, Integer, Unit> lambda$163 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(917296843, false, AppBarLambda163.INSTANCE);
    /**
     * Read by getLambda$218, so its declared type must stay Function2<Composer, Integer, Unit> for
     * that getter to compile unchanged.
     */
    private static Function2<Composer, Integer, Unit> lambda$218 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(657782987, false, AppBarLambda218.INSTANCE);
    /**
     * Read by getLambda$219; its Function3<RowScope, Composer, Integer, Unit> type is the getter's
     * return type, so changing one means changing the other.
     */
    private static Function3<RowScope, Composer, Integer, Unit> lambda$219 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1270442071, false, AppBarLambda219.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$285 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1866429650, false, AppBarLambda285.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$286 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-541682128, false, AppBarLambda286.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$342 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(575301698, false, AppBarLambda342.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$343 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-643931612, false, AppBarLambda343.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$375 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1168245838, false, AppBarLambda375.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$376 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1401945836, false, AppBarLambda376.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$445 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1152131198, false, AppBarLambda445.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$446 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1707954976, false, AppBarLambda446.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$510 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-229000834, false, AppBarLambda510.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$511 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1276513184, false, AppBarLambda511.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$599 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-185842620, false, AppBarLambda599.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$600 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1113419554, false, AppBarLambda600.INSTANCE);
    /**
     * lambda$620 and lambda$622 are both Function2 entries with no Function3 neighbour, unlike
     * most pairs above, which alternate Function2 then Function3.
     */
    private static Function2<Composer, Integer, Unit> lambda$620 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-790317886, false, AppBarLambda620.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$622 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1926007989, false, AppBarLambda622.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$690 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-699106370, false, AppBarLambda690.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$691 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1702484764, false, AppBarLambda691.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$755 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1230986050, false, AppBarLambda755.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$756 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1921811868, false, AppBarLambda756.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$844 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-780193532, false, AppBarLambda844.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$845 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1846660506, false, AppBarLambda845.INSTANCE);
    /**
     * As with 620 and 622, lambda$865 and lambda$867 are both Function2 entries; there is no
     * lambda$866.
     */
    private static Function2<Composer, Integer, Unit> lambda$865 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-661145402, false, AppBarLambda865.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$867 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1113422563, false, AppBarLambda867.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$954 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1767216677, false, AppBarLambda954.INSTANCE);
    private static Function3<RowScope, Composer, Integer, Unit> lambda$955 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-470693625, false, AppBarLambda955.INSTANCE);
    /**
     * Largest suffixes come last: lambda$2847 and lambda$2848 are both Function2 and are the final
     * fields initialized before class initialization completes.
     */
    private static Function2<Composer, Integer, Unit> lambda$2847 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2101264077, false, AppBarLambda2847.INSTANCE);
    private static Function2<Composer, Integer, Unit> lambda$2848 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(37575796, false, AppBarLambda2848.INSTANCE);

    /**
     * Returns the RowScope-taking wrapper built from AppBarLambda219 with key -1270442071. The
     * field is assigned once during static initialization and nothing in this class reassigns it,
     * so repeated calls return the same object.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$219() {
        return lambda$219;
    }

    /**
     * Returns the Composer-only wrapper built from AppBarLambda218 with key 657782987. Like
     * getLambda$219, it reads the static field through the INSTANCE singleton, so it sees the
     * value set during class initialization.
     */
    public final Function2<Composer, Integer, Unit> getLambda$218() {
        return lambda$218;
    }
}
