/* Stand-in for Minecraft's ItemStack: a stack of one item type. */
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public record ItemStack(Holder<Item> typeHolder) {
}
