// Stand-in for the host's biome: only its id.
package net.minecraft.world.biome;

public class BiomeGenBase {
	/** biomeID */
	public final int field_76756_M;

	public BiomeGenBase(int id) {
		field_76756_M = id;
	}
}
