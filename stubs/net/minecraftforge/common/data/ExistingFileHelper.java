// Stand-in for Forge's ExistingFileHelper: the data providers only carry it.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
