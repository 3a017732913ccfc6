// Stand-in for Minecraft's potion effect.
package net.minecraft.potion;

public class PotionEffect {
	public final Potion potion;
	public final int duration, amplifier;

	public PotionEffect(Potion potion, int duration, int amplifier) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/**
	 * Amplifier 0 reads x1 here, and Minecraft's own text differs.
	 */
	@Override
	public String toString() { return potion + " x" + (amplifier + 1) + " for " + duration + " ticks"; }
}
