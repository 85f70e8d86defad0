package net.mehvahdjukaar.polytone.companion;

import java.util.List;

import net.mehvahdjukaar.polytone.common.companion.CompanionSlot;

import org.jetbrains.annotations.Nullable;

public interface CompanionSpec<V> {

    /** Classifies a resource by path and extension, or returns null. */
    @Nullable
    String classify(String relativePath, String extension);

    /** The companion slots expected for the given value and key. */
    List<CompanionSlot> expectedSlots(@Nullable V value, String key);
}
