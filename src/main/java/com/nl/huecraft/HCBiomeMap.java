package com.nl.huecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * The colours of the Minecraft 1.8 biomes by biome id (0 to 39). A mutated variant has its base
 * biome's id plus 128 and shares its colours. Hues run from 0 to 65535 (red 0, yellow 12750, green
 * 25500, blue 46920), saturations from 0 to 254.
 */
public class HCBiomeMap {
	private static final Map<Integer, HCBiome> biomes = new HashMap<Integer, HCBiome>();

	public HCBiomeMap() {
		// id, Ambiance1 hue and saturation, Ambiance2 hue and saturation, Effect1 hue and saturation
		add(0, 46920, 254, 40000, 220, 44000, 254); // Ocean
		add(1, 25500, 200, 14000, 180, 21000, 220); // Plains
		add(2, 10000, 180, 8000, 220, 12000, 150); // Desert
		add(3, 22000, 120, 40000, 60, 24000, 150); // Extreme Hills
		add(4, 25500, 254, 20000, 230, 27000, 254); // Forest
		add(5, 28000, 200, 33000, 120, 26000, 180); // Taiga
		add(6, 17000, 200, 24000, 160, 15000, 220); // Swampland
		add(7, 44000, 220, 30000, 180, 46000, 200); // River
		add(8, 0, 254, 5000, 254, 2000, 254); // Hell
		add(9, 50000, 200, 56000, 160, 48000, 254); // The End
		add(10, 42000, 120, 38000, 80, 44000, 150); // Frozen Ocean
		add(11, 40000, 100, 36000, 60, 42000, 120); // Frozen River
		add(12, 38000, 40, 42000, 80, 36000, 60); // Ice Plains
		add(13, 40000, 60, 44000, 100, 38000, 80); // Ice Mountains
		add(14, 54000, 200, 60000, 160, 56000, 254); // Mushroom Island
		add(15, 56000, 160, 46000, 140, 58000, 200); // Mushroom Island Shore
		add(16, 11000, 150, 42000, 180, 12500, 120); // Beach
		add(17, 9000, 200, 7000, 230, 11000, 170); // Desert Hills
		add(18, 24000, 254, 21000, 200, 26000, 230); // Forest Hills
		add(19, 27000, 180, 34000, 100, 25000, 160); // Taiga Hills
		add(20, 22000, 140, 40000, 80, 23000, 160); // Extreme Hills Edge
		add(21, 23000, 254, 18000, 254, 25500, 254); // Jungle
		add(22, 22000, 254, 17000, 230, 24500, 254); // Jungle Hills
		add(23, 24000, 230, 19000, 220, 26000, 230); // Jungle Edge
		add(24, 47500, 254, 45000, 254, 46920, 254); // Deep Ocean
		add(25, 38000, 40, 42000, 140, 36000, 60); // Stone Beach
		add(26, 40000, 80, 12000, 80, 42000, 100); // Cold Beach
		add(27, 20000, 180, 14000, 150, 22000, 200); // Birch Forest
		add(28, 19000, 180, 13000, 160, 21000, 200); // Birch Forest Hills
		add(29, 26000, 254, 30000, 220, 24000, 254); // Roofed Forest
		add(30, 34000, 120, 40000, 60, 30000, 150); // Cold Taiga
		add(31, 35000, 120, 41000, 60, 31000, 150); // Cold Taiga Hills
		add(32, 27000, 220, 8000, 180, 25000, 200); // Mega Taiga
		add(33, 26000, 220, 7000, 180, 24000, 200); // Mega Taiga Hills
		add(34, 23000, 150, 38000, 70, 25000, 170); // Extreme Hills+
		add(35, 13000, 220, 18000, 200, 9000, 230); // Savanna
		add(36, 12000, 220, 17000, 200, 8000, 230); // Savanna Plateau
		add(37, 4000, 254, 7000, 230, 2500, 254); // Mesa
		add(38, 5000, 240, 20000, 180, 3500, 254); // Mesa Plateau F
		add(39, 4500, 240, 8000, 220, 3000, 254); // Mesa Plateau
	}

	private void add(int id, int ambiance1Hue, int ambiance1Saturation, int ambiance2Hue, int ambiance2Saturation, int effect1Hue, int effect1Saturation) {
		HCBiome biome = new HCBiome(ambiance1Hue, ambiance1Saturation, ambiance2Hue, ambiance2Saturation, effect1Hue, effect1Saturation);
		biomes.put(id, biome);
		biomes.put(id + 128, biome);
	}

	/**
	 * @return the biome's colours, or null for an id with no entry.
	 */
	public static HCBiome getBiomeByID(int id) {
		return biomes.get(id);
	}
}
