/*
 * Checks what onInitialize, run once by HostTest, leaves behind: the entrypoint in
 * fabric.mod.json, the effect and item ids under the mod's namespace, and the order of the six
 * items in the combat creative tab.
 */
package net.pelvimex.fracture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

class FractureTest extends HostTest {

    @Test
    void startRegistersEffectsAndItemsUnderTheModId() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/fabric.mod.json")) {
            // An exact text match, so other spacing in the JSON fails here even though
            // FractureExample's regex would still read it.
            assertTrue(new String(in.readAllBytes()).contains("\"main\": [\"net.pelvimex.fracture.Fracture\"]"));
        }
        // Set equality, so order does not matter, but any extra or missing mod id fails.
        assertEquals(Set.of("fracture:bleeding", "fracture:sprain", "fracture:leg_fracture", "fracture:breathless",
                "fracture:stunned", "fracture:fracture_braced", "fracture:concussion", "fracture:food_poisoning"),
                modIds(BuiltInRegistries.MOB_EFFECT));
        assertEquals(Set.of("fracture:bandage", "fracture:splint", "fracture:medikit", "fracture:ankle_brace",
                "fracture:oxygen_mask", "fracture:digestive_medicine"), modIds(BuiltInRegistries.ITEM));
    }

    @Test
    void combatTabHoldsTheSixItems() {
        List<Item> tab = new ArrayList<>();
        // Invoking the tab's event with tab::add collects the items in the order the listeners
        // hand them out, and the List comparison below checks that order.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).invoker().modifyOutput(tab::add);
        assertEquals(List.of(ModItems.BANDAGE, ModItems.SPLINT, ModItems.MEDIKIT, ModItems.DIGESTIVE_MEDICINE,
                ModItems.OXYGEN_MASK, ModItems.ANKLE_BRACE), tab);
    }

    private static Set<String> modIds(Registry<?> registry) {
        // Keeping only the mod's namespace drops every minecraft: entry; each id becomes a
        // namespace:path string.
        return registry.keySet().stream().filter(id -> id.namespace().equals(Fracture.MOD_ID))
                .map(Object::toString).collect(Collectors.toSet());
    }
}
