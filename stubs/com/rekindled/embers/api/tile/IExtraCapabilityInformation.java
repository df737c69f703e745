// Stand-in for the Embers library's goggle descriptions of a block's capabilities.
package com.rekindled.embers.api.tile;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraftforge.common.capabilities.*;

public interface IExtraCapabilityInformation {
    enum EnumIOType { NONE, INPUT, OUTPUT, BOTH }

    boolean hasCapabilityDescription(Capability<?> capability);

    void addCapabilityDescription(List<Component> strings, Capability<?> capability, Direction facing);

    /** "<io>: <type>", with the filter in brackets after the type when one is given. */
    static Component formatCapability(EnumIOType ioType, String type, Component filter) {
        MutableComponent text = Component.m_237115_(type);
        if (filter != null) text.m_7220_(Component.m_237113_(" (")).m_7220_(filter).m_7220_(Component.m_237113_(")"));
        return Component.m_237110_("embers.tooltip.goggles." + ioType.name().toLowerCase(Locale.ROOT), text);
    }
}
