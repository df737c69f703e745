/*
 * Lower block of an ember infuser. Each server tick it reads the top block entity directly above,
 * looks up an EmberInfusionRecipe from both blocks' slot 0 items, their fluids and the stored
 * ember, and counts progress while the same recipe keeps matching. When progress reaches the
 * recipe time, it takes the input from the top block, puts the output into its own slot 0 and
 * tank, and consumes ember. The update tag sends isWorking to clients, where clientTick runs the
 * looping process sound through the ISoundController methods. Inventory, tank and ember changes
 * all call m_6596_.
 */
package net.bratetra.embers_extended.blockentity;

import com.rekindled.embers.api.capabilities.EmbersCapabilities;
import com.rekindled.embers.api.power.IEmberCapability;
import com.rekindled.embers.api.tile.IExtraCapabilityInformation;
import com.rekindled.embers.blockentity.OpenTankBlockEntity;
import com.rekindled.embers.datagen.EmbersSounds;
import com.rekindled.embers.particle.GlowParticleOptions;
import com.rekindled.embers.particle.SparkParticleOptions;
import com.rekindled.embers.power.DefaultEmberCapability;
import com.rekindled.embers.util.Misc;
import com.rekindled.embers.util.sound.ISoundController;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.bratetra.embers_extended.EXConfig;
import net.bratetra.embers_extended.EXRegistry;
import net.bratetra.embers_extended.recipe.EmberInfusionContext;
import net.bratetra.embers_extended.recipe.EmberInfusionRecipe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EmberInfuserBottomBlockEntity extends OpenTankBlockEntity implements ISoundController, IExtraCapabilityInformation {

    /**
     * Counts qualifying ticks for the cached recipe; tick sets it to 0 whenever the recipe
     * changes, the recipe stops matching or a craft finishes.
     */
    int progress = -1;
    public boolean isWorking;

    public static final int SOUND_PROCESS = 1;
    public static final int[] SOUND_IDS = new int[]{SOUND_PROCESS};

    /**
     * Holds the ids started by playSound and not yet removed by stopSound; isSoundPlaying reads
     * this set.
     */
    HashSet<Integer> soundsPlaying = new HashSet<>();

    /**
     * Id string of the recipe in progress. It is set to null after a craft, so the next matching
     * recipe, even the same one, starts again from 0.
     */
    String cachedRecipeID = null;

    public IEmberCapability capability = new DefaultEmberCapability(){
        @Override
        public void onContentsChanged() {
            super.onContentsChanged();
            m_6596_();
        }
    };

    /**
     * Two slots, but tick only inserts into slot 0, and recipe matching only reads slot 0.
     */
    public ItemStackHandler inventory = new ItemStackHandler(2){
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    public LazyOptional<IItemHandler> holder = LazyOptional.of(() -> inventory);

    public EmberInfuserBottomBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(EXRegistry.EMBER_INFUSER_BOTTOM_ENTITY.get(), pPos, pBlockState);
        // Capacity comes from config. fill reports gaseous fluids as fully accepted and passes
        // them to setEscapedFluid instead of the tank, whatever the action; other fluids use the
        // normal fill.
        this.tank = new FluidTank(EXConfig.emberInfuserFluidCapacity){
            @Override
            protected void onContentsChanged() {
                EmberInfuserBottomBlockEntity.this.m_6596_();
            }

            @Override
            public int fill(FluidStack resource, FluidAction action) {
                if (Misc.isGaseousFluid(resource)) {
                    setEscapedFluid(resource);
                    return resource.getAmount();
                } else
                    return super.fill(resource, action);
            }
        };
        // The ember capacity comes from config and, unlike the duskstone cell, is not restored
        // after loading.
        capability.setEmberCapacity(EXConfig.emberInfuserEmberCapacity);
    }

    public void handleInteraction(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand) {

    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, EmberInfuserBottomBlockEntity blockEntity)
    {
        blockEntity.handleSound();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, EmberInfuserBottomBlockEntity blockEntity)
    {
        blockEntity.tick(level, pos);
    }

    public void tick(Level level, BlockPos pos){
        var top = (EmberInfuserTopBlockEntity) level.m_7702_(pos.m_7494_());

        // Returns early when there is no block entity above, or when the top block has both an
        // empty tank and an empty slot 0.
        if(top == null || (top.getTank().isEmpty() && top.inventory.getStackInSlot(0).m_41619_())){
            // If neither slot has anything we dont care
            return;
        }

        // Determine if there is a recipe available
        var recipeOptional = getCurrentRecipe(top);
        // Ember must cover the recipe cost on every tick, but it is only taken at completion. If
        // ember dips below the cost, the else branch resets progress while keeping cachedRecipeID,
        // so the same recipe later resumes counting from 0.
        if(recipeOptional.isPresent() && recipeOptional.get().getEmberCost() <= capability.getEmber()) {
            // recheck if we have a different recipe than before
            var currentRecipeID = recipeOptional.get().m_6423_().toString();
            if(!currentRecipeID.equals(cachedRecipeID)){
                // We are working on a new recipe
                isWorking = false;
                progress = 0;
                cachedRecipeID = recipeOptional.get().m_6423_().toString();
            }

            // Get the recipe time
            var recipeTime = recipeOptional.get().getRecipeTime();
            // Example: with a recipe time of 100, the first tick of a new recipe sets progress to
            // 0 and then to 1, so the craft finishes on the 100th consecutive qualifying tick.
            progress++;
            isWorking = true;

            if (level instanceof ServerLevel world) {
                var rand = new Random();

                // The two sparks use rand.nextFloat() values in [0.45, 1.45) and [0.45, 2.45).
                // Both start at the block's horizontal centre, 1.55 above its base.
                world.m_8767_(new SparkParticleOptions(GlowParticleOptions.EMBER_COLOR, rand.nextFloat() + 0.45f), pos.m_123341_() + 0.5f, pos.m_123342_() + 1.55f, pos.m_123343_() + 0.5f, 1, 0.125, 0, 0.125, 1);
                world.m_8767_(new SparkParticleOptions(GlowParticleOptions.EMBER_COLOR, rand.nextFloat() * 2 + 0.45f), pos.m_123341_() + 0.5f, pos.m_123342_() + 1.55f, pos.m_123343_() + 0.5f, 1, 0.125, 0, 0.125, 1);
            }
            // We are done
            if (progress >= recipeTime)
            {
                // Take the recipe's input count from the top slot and push result to output
                top.inventory.extractItem(0, recipeOptional.get().getInputItem().m_41613_(), false);
                // The result comes from m_8043_ called with null and goes into this block's slot
                // 0.
                inventory.insertItem(0, recipeOptional.get().m_8043_(null), false);

                // Drain the input tank
                top.getTank().setFluid(new FluidStack(top.getFluidStack().getFluid(), top.getFluidStack().getAmount() - recipeOptional.get().getInputFluid().getAmount()));

                // Push into the output tank, if the recipe makes a fluid
                if (!recipeOptional.get().getOutputFluid().isEmpty())
                    tank.setFluid(new FluidStack(recipeOptional.get().getOutputFluid().getFluid(), recipeOptional.get().getOutputFluid().getAmount() + tank.getFluidAmount()));

                // Consume ember
                capability.removeAmount(recipeOptional.get().getEmberCost(), true);

                // Reset to original state
                isWorking = false;
                progress = 0;
                cachedRecipeID = null;
            }
        } else {
            isWorking = false;
            progress = 0;
        }
    }

    private Optional<EmberInfusionRecipe> getCurrentRecipe(EmberInfuserTopBlockEntity infuserTopEntity)
    {
        // Matching sees the top block's slot 0 and fluid, this block's slot 0 and fluid, the
        // current ember and this tank's capacity.
        var context = new EmberInfusionContext(infuserTopEntity.inventory.getStackInSlot(0), inventory.getStackInSlot(0), infuserTopEntity.getFluidStack(), getFluidStack(), capability.getEmber(), tank.getCapacity());

        assert f_58857_ != null;
        // Recipe lookup on the level with the infusion recipe type and the context above, giving
        // an empty Optional when nothing matches.
        return f_58857_.m_7465_().m_44015_(EmberInfusionRecipe.Type.INSTANCE, context, f_58857_);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        capability.deserializeNBT(nbt);
        // Progress is only replaced when the tag has the key, otherwise the current value stays.
        if(nbt.m_128441_("progress")){
            progress = nbt.m_128451_("progress");
        }
        // The update tag carries the working flag to the client, where it drives the sound.
        isWorking = nbt.m_128471_("working");

        inventory.deserializeNBT(nbt.m_128469_("inventory"));
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        capability.writeToNBT(nbt);
        // The full save holds the ember data, the inventory, progress and an isWorking flag.
        nbt.m_128365_("inventory", inventory.serializeNBT());
        nbt.m_128405_("progress", progress);
        nbt.m_128379_("isWorking", isWorking);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbt = super.m_5995_();
        // The update tag adds the working flag on top of the parent's tag, and m_142466_ reads
        // that flag on the client.
        nbt.m_128379_("working", isWorking);

        return nbt;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Item requests get the holder over inventory, ember requests get the ember capability,
        // and all others, including fluids, go to the parent class.
        if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER)
            return ForgeCapabilities.ITEM_HANDLER.orEmpty(cap, holder);
        if (!this.f_58859_ && cap == EmbersCapabilities.EMBER_CAPABILITY)
            return capability.getCapability(cap, side);

        return super.getCapability(cap, side);
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        // On the server, after the parent's behaviour, this also calls the chunk source's m_8450_
        // with this position, so every inventory, tank and ember change reaches that call.
        if (this.f_58857_ instanceof ServerLevel)
            ((ServerLevel)this.f_58857_).m_7726_().m_8450_(this.f_58858_);
    }

    /**
     * Empty override, so the parent's escape-particle step does nothing for this block.
     */
    protected void updateEscapeParticles() {
        // no escape particles
    }

    @Override
    public void playSound(int id) {
        // Only SOUND_PROCESS starts a sound: the melter loop, centred at x+0.5, y+1, z+0.5. Any
        // id, known or not, is still added to soundsPlaying.
        switch (id) {
            case SOUND_PROCESS:
                EmbersSounds.playMachineSound(this, SOUND_PROCESS, EmbersSounds.MELTER_LOOP.get(), SoundSource.BLOCKS, true, 1, 1, f_58858_.m_123341_() + 0.5f, f_58858_.m_123342_() + 1, f_58858_.m_123343_() + 0.5f);
                break;
        }
        soundsPlaying.add(id);
    }

    @Override
    public void stopSound(int id) {
        soundsPlaying.remove(id);
    }

    @Override
    public boolean isSoundPlaying(int id) {
        return soundsPlaying.contains(id);
    }

    @Override
    public int[] getSoundIDs() {
        return SOUND_IDS;
    }

    @Override
    public boolean shouldPlaySound(int id) {
        // The process sound follows isWorking, which the client gets from the update tag; every
        // other id returns false.
        switch (id) {
            case SOUND_PROCESS:
                return isWorking;
        }
        return false;
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        capability.invalidate();
    }

    @Override
    public boolean hasCapabilityDescription(Capability<?> capability) {
        return capability == ForgeCapabilities.FLUID_HANDLER || capability == ForgeCapabilities.ITEM_HANDLER || capability == EmbersCapabilities.EMBER_CAPABILITY;
    }

    @Override
    public void addCapabilityDescription(List<Component> strings, Capability<?> capability, Direction facing) {
        // Goggles list the item and fluid capabilities as outputs and the ember capability as an
        // input, matching the three capabilities that hasCapabilityDescription accepts.
        if (capability == ForgeCapabilities.ITEM_HANDLER)
        {
            strings.add(IExtraCapabilityInformation.formatCapability(IExtraCapabilityInformation.EnumIOType.OUTPUT, "embers.tooltip.goggles.item", null));
        }

        if (capability == ForgeCapabilities.FLUID_HANDLER)
        {
            strings.add(IExtraCapabilityInformation.formatCapability(IExtraCapabilityInformation.EnumIOType.OUTPUT, "embers.tooltip.goggles.fluid", Component.m_237115_("embers_extended.tooltip.goggles.fluid.all")));
        }

        if (capability == EmbersCapabilities.EMBER_CAPABILITY)
        {
            strings.add(IExtraCapabilityInformation.formatCapability(IExtraCapabilityInformation.EnumIOType.INPUT, "embers.tooltip.goggles.ember", Component.m_237115_("embers_extended.tooltip.goggles.ember.all")));
        }
    }

    public FluidStack getFluidStack(){
        return tank.getFluid();
    }
}
