// Stand-in for the game's Player: hands, an inventory list and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    public final List<ItemStack> inventory = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) { super(level); }

    public boolean m_36356_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        inventory.add(stack.m_41777_());
        stack.m_41764_(0);
        return true;
    }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}
