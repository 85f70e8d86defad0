/* Stand-in for Minecraft's ResourceKey: an identifier within the registry that it names. */
package net.minecraft.resources;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
}
