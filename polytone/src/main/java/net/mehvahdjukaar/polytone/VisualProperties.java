package net.mehvahdjukaar.polytone;

/** Common start of the mod, called by each loader's entry point. */
public final class VisualProperties {

    /** Null until {@link #init} has run; then whether the mod runs on Fabric. */
    public static Boolean isFabric;

    public static void init(boolean fabric) {
        isFabric = fabric;
    }
}
