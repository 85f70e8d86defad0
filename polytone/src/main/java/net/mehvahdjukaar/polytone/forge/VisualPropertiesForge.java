/*
 * Forge entry point: the loader constructs this class for the mod id "polytone", which triggers
 * shared VisualProperties initialization.
 */
package net.mehvahdjukaar.polytone.forge;

import net.mehvahdjukaar.polytone.VisualProperties;
import net.minecraftforge.fml.common.Mod;

@Mod("polytone")
public class VisualPropertiesForge {

    public VisualPropertiesForge() {

        VisualProperties.init(false);

    }


}
