// Stand-in for the TelroLin host's content type, read from a pack's JSON.
package com.telrolin.common.type;

public abstract class BaseType {
	public String internalName;
	public String contentPack;
	public int id;

	public abstract String getAssetDir();

	/** The host calls it on the client after reading the type. */
	public void loadModel() {}
}
