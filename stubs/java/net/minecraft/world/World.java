// Stand-in for the host's world: one uniform light, sun, biome and lightning state, set by the stand-in game.
package net.minecraft.world;

import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;

public class World {
	public int blockLight, skyLight = 15, biome = 1, lightningTicks;
	public float sun = 1.0F;

	/** Counts the last lightning bolt down, once per game tick. */
	public void tick() {
		if (lightningTicks > 0) {
			lightningTicks--;
		}
	}

	/** getLight: the block light at a position. */
	public int func_175699_k(BlockPos pos) {
		return blockLight;
	}

	/** getCombinedLight: sky light in bits 20-23, block light in bits 4-7. */
	public int func_175626_b(BlockPos pos, int lightValue) {
		return skyLight << 20 | blockLight << 4;
	}

	/** getSunBrightness */
	public float func_72971_b(float partialTicks) {
		return sun;
	}

	/** getBiomeGenForCoords */
	public BiomeGenBase func_180494_b(BlockPos pos) {
		return new BiomeGenBase(biome);
	}

	/** getLastLightningBolt */
	public int func_175658_ac() {
		return lightningTicks;
	}
}
