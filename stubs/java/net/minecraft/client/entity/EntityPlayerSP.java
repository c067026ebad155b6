// Stand-in for the host's client player: the values the mod reads, set by the stand-in game.
package net.minecraft.client.entity;

public class EntityPlayerSP {
	/** posX, posY, posZ */
	public double field_70165_t, field_70163_u = 64, field_70161_v;
	/** hurtTime */
	public int field_70737_aN;
	public int air = 300;
	public float health = 20;
	public boolean inWater, burning;

	/** getAir */
	public int func_70086_ai() {
		return air;
	}

	/** getHealth */
	public float func_110143_aJ() {
		return health;
	}

	/** isInWater */
	public boolean func_70090_H() {
		return inWater;
	}

	/** isBurning */
	public boolean func_70027_ad() {
		return burning;
	}
}
