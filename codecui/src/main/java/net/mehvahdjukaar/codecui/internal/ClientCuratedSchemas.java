package net.mehvahdjukaar.codecui.internal;

/**
 * Hook for registering curated client-side schemas. Currently registers nothing.
 */
public final class ClientCuratedSchemas {

    public static void register() {
    }
}
