// Stand-in for the TelroLin host's registered content type.
package com.telrolin.common.type;

import java.util.function.BiConsumer;

public class TypeEntry {
	public final String name;
	public final int id;
	public final Class<? extends BaseType> typeClass;
	public final BiConsumer<BaseType, Boolean> assigner;

	public TypeEntry(String name, int id, Class<? extends BaseType> typeClass, BiConsumer<BaseType, Boolean> assigner) {
		this.name = name;
		this.id = id;
		this.typeClass = typeClass;
		this.assigner = assigner;
	}
}
