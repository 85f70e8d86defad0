/*
 * Declares a Minecraft block that adds no behaviour of its own beyond the base Block.
 */
package net.mehvahdjukaar.polytone;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Test extends Block {

    public Test(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
