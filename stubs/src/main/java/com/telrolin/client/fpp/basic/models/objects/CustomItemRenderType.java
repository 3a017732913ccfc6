// Stand-in for the TelroLin host's render passes.
package com.telrolin.client.fpp.basic.models.objects;

public enum CustomItemRenderType {
	FIRST_PERSON, EQUIPPED
}
