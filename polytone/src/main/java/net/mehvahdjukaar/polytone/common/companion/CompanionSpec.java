package net.mehvahdjukaar.polytone.common.companion;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Adapter that tells the companion discovery how a model format classifies
 * layer ids ({@link #classify}) and which fixed companion positions a model
 * carries ({@link #expectedSlots}).
 *
 * @param <V> the adapter's decoded-value type
 */
public interface CompanionSpec<V> {

    /**
     * Classifies a layer referenced from the model at {@code modelPath}
     * and turns it into the corresponding companion path. Returns {@code null}
     * for references that are not companions.
     */
    @Nullable String classify(String modelPath, String layerId);

    /**
     * The fixed companion positions declared by the model, read from the
     * decoded {@code spec} value.
     */
    List<CompanionSlot> expectedSlots(@Nullable V spec, String modelPath);
}
