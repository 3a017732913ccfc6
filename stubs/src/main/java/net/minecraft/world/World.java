// Stand-in for Minecraft's world; keeps the positions resent to clients.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
	public final boolean field_72995_K;
	public final List<BlockPos> resent = new ArrayList<>();
	private final IBlockState state = new IBlockState() {};

	public World(boolean isRemote) { field_72995_K = isRemote; }

	/**
	 * Every position gives one shared state, unlike Minecraft.
	 */
	@Override
	public IBlockState func_180495_p(BlockPos pos) { return state; }

	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) { resent.add(pos); }
}
