// Stand-in for the game's ClientLevel: a client-side level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipeManager) { super(true, recipeManager); }
}
