/*
 * Estimates a 0 to 15 light level at the player's block by adding the block light to the sky light
 * scaled by world brightness, then capping the sum at 15. Each lookup floors the player's three
 * position fields into a BlockPos and queries the World held by Minecraft.func_71410_x().
 */
package com.nl.huecraft.helper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Helper class for getting brightness values
 *
 */
public class LightLevelHelper {


	public static int getLightLevel(EntityPlayerSP thePlayer) {
		final int MAX_LIGHT_LEVEL = 15;
		int blockLightLevel = getBlockLightLevel(thePlayer);
		int skyLightBrightnessLevel = getSkyLightBrightnessLevel(thePlayer);
		// Block light 10 plus sky brightness 8 is 18, which caps at 15; block 4 plus sky 6 gives
		// 10.
		return blockLightLevel + skyLightBrightnessLevel>=MAX_LIGHT_LEVEL? MAX_LIGHT_LEVEL:blockLightLevel + skyLightBrightnessLevel;
	}
	
	public static int getBlockLightLevel(EntityPlayerSP thePlayer) {
		// Flooring before the cast makes negative positions round down: -0.5 becomes -1, where a
		// plain cast would give 0.
		int posX = (int) Math.floor(thePlayer.field_70165_t);
		int posY = (int) Math.floor(thePlayer.field_70163_u);
		int posZ = (int) Math.floor(thePlayer.field_70161_v);
		World world = Minecraft.func_71410_x().field_71441_e;
		return world.func_175699_k(new BlockPos(posX, posY, posZ));
	}

	public static int getSkyLightLevel(EntityPlayerSP thePlayer) {
		int posX = (int) Math.floor(thePlayer.field_70165_t);
		int posY = (int) Math.floor(thePlayer.field_70163_u);
		int posZ = (int) Math.floor(thePlayer.field_70161_v);
		World world = Minecraft.func_71410_x().field_71441_e;
		int mixedBrightnessForBlock = world.func_175626_b(new BlockPos(posX, posY, posZ), 1);
		
		// For a combined value of 0x00F000A0, the shift gives 0xF0 (240) and dividing by 16 gives
		// 15.
		int skyLight = mixedBrightnessForBlock >> 0x10;
		
		//sky light is stored in the upper half of the combined value
		return skyLight / 0x10; 
	}

	public static int getSkyLightBrightnessLevel(EntityPlayerSP thePlayer) {
		int skyLightLevel = getSkyLightLevel(thePlayer);
		World world = Minecraft.func_71410_x().field_71441_e;
		float worldBrightness = world.func_72971_b(1.0f);
		// A brightness of 0.5 with sky light 15 gives 7.5, which is floored to 7.
		return (int) Math.floor(worldBrightness*skyLightLevel);

	}
}
