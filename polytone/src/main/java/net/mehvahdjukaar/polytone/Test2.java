/*
 * Declares a second plain Minecraft block whose constructor just forwards its properties to Block.
 */
package net.mehvahdjukaar.polytone;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Test2 extends Block {

    public Test2(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
