// Stand-in for Forge's FluidType: only the density that tells a gas (lighter than air) from a liquid.
package net.minecraftforge.fluids;

public class FluidType {
    private final int density;

    public FluidType(Properties properties) { this.density = properties.density; }

    public boolean isLighterThanAir() { return density <= 0; }

    public static final class Properties {
        private int density = 1000;

        public static Properties create() { return new Properties(); }

        public Properties density(int density) {
            this.density = density;
            return this;
        }
    }
}
