/* Stand-in for Minecraft's Holder: a reference to one registry value. */
package net.minecraft.core;

public record Holder<T>(T value) {
}
