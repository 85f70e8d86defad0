/*
 * Tests the polytone Forge start and the OptOrUnset codec. The first test runs the Forge mod
 * loading and checks that it creates the mod class and that the shared init recorded a non-Fabric
 * start. The rest drive OptOrUnset's three states, set, unset and empty, through a JSON field
 * codec in both directions, then check its or, its Optional conversions and its equality.
 */
package net.mehvahdjukaar.polytone;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.util.Optional;

import net.mehvahdjukaar.polytone.common.codec.OptOrUnset;
import net.mehvahdjukaar.polytone.forge.VisualPropertiesForge;
import net.minecraftforge.fml.loading.FMLLoader;
import org.junit.jupiter.api.Test;

class PolytoneTest {

    @Test
    void forgeStartCreatesTheModFromModsToml() throws Exception {
        assertInstanceOf(VisualPropertiesForge.class, FMLLoader.load().get("polytone"));
        // isFabric stays null until init runs, so FALSE here shows that init(false) ran during
        // loading.
        assertEquals(Boolean.FALSE, VisualProperties.isFabric);
    }

    /**
     * The tests expect an absent tint to decode as empty and an empty value to encode back to {}.
     */
    private static final Codec<OptOrUnset<String>> FIELD =
            OptOrUnset.optionalFieldOf("tint", OptOrUnset.codec(Codec.STRING)).codec();

    private static DataResult<OptOrUnset<String>> decode(String json) {
        // Gson's JsonParser.parse is lenient, so unquoted keys and values such as {tint:red} are
        // read as strings.
        return FIELD.parse(JsonOps.INSTANCE, new JsonParser().parse(json));
    }

    @Test
    void decodesAndEncodesTheThreeStates() {
        // Each input must survive decode then encode unchanged; {tint:none} shows that an unset
        // value is written back as none.
        for (String json : new String[] {"{tint:none}", "{tint:red}", "{}"}) {
            OptOrUnset<String> value = decode(json).result().orElseThrow();
            assertEquals(new JsonParser().parse(json), FIELD.encodeStart(JsonOps.INSTANCE, value).result().orElseThrow());
        }
        assertTrue(decode("{tint:none}").result().orElseThrow().isUnset());
        // undefined and unset are accepted as other words for none.
        assertTrue(decode("{tint:undefined}").result().orElseThrow().isUnset());
        assertTrue(decode("{tint:unset}").result().orElseThrow().isUnset());
        assertEquals(OptOrUnset.of("red"), decode("{tint:red}").result().orElseThrow());
        assertTrue(decode("{}").result().orElseThrow().isEmpty());
        // Codec.STRING rejects a number, so the field fails instead of falling back to empty.
        assertTrue(decode("{tint:5}").error().isPresent());
    }

    @Test
    void layersAndOptionals() {
        OptOrUnset<Integer> three = OptOrUnset.of(3);
        // or fills only an empty value: empty.or(three) gives three, while unset.or(three) stays
        // unset, so unset blocks the fallback.
        assertEquals(three, OptOrUnset.<Integer>empty().or(three));
        assertTrue(OptOrUnset.<Integer>unset().or(three).isUnset());
        // An empty Optional maps to unset rather than empty, and unset maps back to an empty
        // Optional.
        assertTrue(OptOrUnset.fromOptional(Optional.empty()).isUnset());
        assertEquals(three, OptOrUnset.fromOptional(Optional.of(3)));
        assertEquals(Optional.of(3), three.toOptional());
        assertEquals(Optional.empty(), OptOrUnset.unset().toOptional());
        // Empty and unset both lack a value, yet they must not be equal.
        assertNotEquals(OptOrUnset.empty(), OptOrUnset.unset());
    }
}
