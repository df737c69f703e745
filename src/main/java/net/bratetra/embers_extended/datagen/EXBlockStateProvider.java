/*
 * Block state provider for the embers_extended namespace, called by the data generator. Its
 * registration hook has an empty body, so it writes no block states or models.
 */
package net.bratetra.embers_extended.datagen;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class EXBlockStateProvider extends BlockStateProvider {

    public EXBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "embers_extended", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
    }
}
