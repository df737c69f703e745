// Stand-in for the game's StateDefinition: a block's properties and its first state.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) { this.any = any; }

    public S m_61090_() { return any; }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        @SuppressWarnings("unchecked")
        public StateDefinition<O, S> create() {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            // Makes one state from each property's first value, where the game makes a state for
            // every combination of values.
            properties.forEach(p -> values.put(p, p.m_6908_().get(0)));
            return new StateDefinition<>((S) new BlockState((Block) owner, values));
        }
    }
}
