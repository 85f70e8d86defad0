/* Stand-in for Minecraft's Registry: values by identifier. */
package net.minecraft.core;

import java.util.Map;

import net.minecraft.resources.Identifier;

public record Registry<T>(Map<Identifier, T> entries) implements HolderOwner<T> {

    public T getValue(Identifier id) {
        return entries.get(id);
    }
}
