// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

/** nextFloat and nextDouble, as java.util.Random gives them. */
public class RandomSource extends Random {
}
