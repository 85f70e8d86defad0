/* Stand-in for Minecraft's HolderOwner: what the holders of one registry belong to. */
package net.minecraft.core;

public interface HolderOwner<T> {
}
