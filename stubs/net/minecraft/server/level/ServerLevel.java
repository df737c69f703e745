// Stand-in for the game's ServerLevel: a server-side level that records the particles it would send.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    public final List<ParticleOptions> particles = new ArrayList<>();

    public ServerLevel(RecipeManager recipeManager) { super(false, recipeManager); }

    public ServerChunkCache m_7726_() { return chunkSource; }

    public void m_7260_(BlockPos pos, net.minecraft.world.level.block.state.BlockState oldState, net.minecraft.world.level.block.state.BlockState newState, int flags) {
        chunkSource.m_8450_(pos);
    }

    /**
     * Records the options count times and returns count; the game sends them to players and
     * returns how many they were sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) particles.add(options);
        return count;
    }
}
