/*
 * Holds a one-slot item inventory and a fluid tank, sized by EXConfig.emberInfuserFluidCapacity,
 * for the top of an ember infuser. A player can place, take, top up or swap the slot item by hand.
 * A change to either store calls m_6596_. The inventory is written under "inventory" both to saved
 * data and to the update tag, next to whatever OpenTankBlockEntity writes. Gaseous fluids offered
 * to the tank go to setEscapedFluid instead of being stored. The item handler is exposed through a
 * LazyOptional that invalidateCaps shuts, and both stores are listed as inputs in goggles
 * tooltips.
 */
package net.bratetra.embers_extended.blockentity;

import com.rekindled.embers.api.tile.IExtraCapabilityInformation;
import com.rekindled.embers.blockentity.OpenTankBlockEntity;
import com.rekindled.embers.util.Misc;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.bratetra.embers_extended.EXConfig;
import net.bratetra.embers_extended.EXRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EmberInfuserTopBlockEntity extends OpenTankBlockEntity implements IExtraCapabilityInformation {
    public float renderOffset = 0f;

    public EmberInfuserTopBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(EXRegistry.EMBER_INFUSER_TOP_ENTITY.get(), pPos, pBlockState);
        // The tank replaces the inherited one so that a change to its contents calls m_6596_ and
        // gases are diverted before any normal fill.
        tank = new FluidTank(EXConfig.emberInfuserFluidCapacity) {
            @Override
            protected void onContentsChanged() {
                EmberInfuserTopBlockEntity.this.m_6596_();
            }

            @Override
            public int fill(FluidStack resource, IFluidHandler.FluidAction action) {
                // Gases are never stored: Misc.isGaseousFluid routes them to setEscapedFluid, and
                // the full amount is reported as filled, so callers see nothing left over. Other
                // fluids take the normal tank fill.
                if (Misc.isGaseousFluid(resource)) {
                    EmberInfuserTopBlockEntity.this.setEscapedFluid(resource);
                    return resource.getAmount();
                }
                return super.fill(resource, action);
            }
        };
    }

    /**
     * Handles a right-click using slot 0 and the held stack. An empty slot takes the hand, an
     * empty hand takes the slot, a matching stack tops the slot up, and a different item swaps
     * places. PASS is returned when nothing moves, as with a matching slot stack already at 64 or
     * more.
     */
    public InteractionResult handleInteraction(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand) {
        ItemStack handItem = pPlayer.m_21120_(pHand);
        if (inventory.getStackInSlot(0).m_41619_()) {
            inventory.insertItem(0, handItem, false);
            pPlayer.m_21008_(pHand, ItemStack.f_41583_);
            return InteractionResult.SUCCESS;
        } else {
            ItemStack stack = inventory.getStackInSlot(0);
            // Empty hand: the slot is cleared first, and its stack, kept in stack, then moves to
            // the hand.
            if (handItem.m_41619_()) {
                inventory.setStackInSlot(0, ItemStack.f_41583_);
                if (handItem.m_41619_()) {
                    pPlayer.m_21008_(pHand, stack);
                } else {
                    pPlayer.m_36356_(stack);
                }
                return InteractionResult.SUCCESS;
            } else if (stack.m_41613_() < 64 && ItemStack.m_150942_(stack, handItem)) {
                // Gap left in the slot, up to the item's max stack size.
                // Example: slot 40, hand 30 gives 64 - 40 = 24.
                int toStack = handItem.m_41741_() - stack.m_41613_();
                // A slot already at the max leaves no gap, so nothing moves.
                if (toStack == 0) return InteractionResult.PASS;
                if (handItem.m_41613_() >= toStack) {
                    // The hand covers the gap, so the slot is filled to the max. In the example above,
                    // the hand keeps 30 - 24 = 6, or ends empty when it held exactly the gap.
                    inventory.setStackInSlot(0, handItem.m_255036_(handItem.m_41741_()));
                    pPlayer.m_21008_(pHand, handItem.m_41613_() == toStack ? ItemStack.f_41583_ : handItem.m_255036_(handItem.m_41613_() - toStack));
                    return InteractionResult.SUCCESS;
                } else {
                    // The hand is smaller than the gap and empties into the slot. With slot 40 and
                    // hand 10 the gap is 24, and the slot becomes a copy of the held item with
                    // count 50.
                    pPlayer.m_21008_(pHand, ItemStack.f_41583_);
                    inventory.setStackInSlot(0, handItem.m_255036_(stack.m_41613_() + handItem.m_41613_()));
                    return InteractionResult.SUCCESS;
                }
            } else {
                // Items that don't match swap: the old slot stack goes to the hand and the held
                // stack takes the slot. A matching stack that reached this branch is at 64 or more
                // and falls through to PASS.
                if (!ItemStack.m_150942_(stack, handItem)) {
                    pPlayer.m_21008_(pHand, stack);
                    inventory.setStackInSlot(0, handItem);
                    return InteractionResult.SUCCESS;
                }

            }
        }
        return InteractionResult.PASS;
    }

    /**
     * A slot change calls m_6596_, as a tank change does.
     */
    public ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            EmberInfuserTopBlockEntity.this.m_6596_();
        }
    };
    /**
     * Wraps inventory for capability queries; invalidateCaps invalidates it so holders of this
     * LazyOptional see it go empty.
     */
    public LazyOptional<IItemHandler> holder = LazyOptional.of(() -> this.inventory);

    public static void clientTick(Level level, BlockPos pos, BlockState state, EmberInfuserTopBlockEntity blockEntity) {
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, EmberInfuserTopBlockEntity blockEntity) {
        EmberInfuserBottomBlockEntity bottom = (EmberInfuserBottomBlockEntity) level.m_7702_(pos.m_7495_());
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Reads back the sub-tag that m_183515_ writes, after the inherited data has been read.
        this.inventory.deserializeNBT(nbt.m_128469_("inventory"));
    }

    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128365_("inventory", this.inventory.serializeNBT());
    }

    /**
     * Adds the inventory to the superclass update tag, so the update carries the same slot data as
     * the save.
     */
    public CompoundTag m_5995_() {
        CompoundTag nbt = super.m_5995_();
        nbt.m_128365_("inventory", this.inventory.serializeNBT());
        return nbt;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public int getTankCapacity() {
        return this.tank.getCapacity();
    }

    public FluidStack getFluidStack() {
        return tank.getFluid();
    }

    public FluidTank getTank() {
        return tank;
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Item queries get holder unless f_58859_ is set. Every other capability, the fluid one
        // included, is left to OpenTankBlockEntity.
        if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
            return ForgeCapabilities.ITEM_HANDLER.orEmpty(cap, this.holder);
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        this.holder.invalidate();
    }

    /**
     * An empty override, so the inherited escape-particle code does not run for this block.
     */
    @Override
    protected void updateEscapeParticles() {

    }

    @Override
    public boolean hasCapabilityDescription(Capability<?> capability) {
        return capability == ForgeCapabilities.FLUID_HANDLER || capability == ForgeCapabilities.ITEM_HANDLER;
    }

    /**
     * Item and fluid are both listed as INPUT; the fluid line adds the all-fluids note.
     */
    @Override
    public void addCapabilityDescription(List<Component> strings, Capability<?> capability, Direction facing) {
        if (capability == ForgeCapabilities.ITEM_HANDLER)
            strings.add(IExtraCapabilityInformation.formatCapability(EnumIOType.INPUT, "embers.tooltip.goggles.item", null));
        if (capability == ForgeCapabilities.FLUID_HANDLER)
            strings.add(IExtraCapabilityInformation.formatCapability(EnumIOType.INPUT, "embers.tooltip.goggles.fluid", Component.m_237115_("embers_extended.tooltip.goggles.fluid.all")));
    }

    public int getCapacity() {
        return tank.getCapacity();
    }
}
