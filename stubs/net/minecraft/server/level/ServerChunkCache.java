// Stand-in for the game's ServerChunkCache: records the blocks whose update would be sent to clients.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;

public class ServerChunkCache {
    public final Set<BlockPos> changedBlocks = new HashSet<>();

    public void m_8450_(BlockPos pos) { changedBlocks.add(pos); }
}
