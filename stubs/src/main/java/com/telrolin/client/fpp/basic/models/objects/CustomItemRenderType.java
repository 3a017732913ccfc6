// Stand-in for the TelroLin host's render passes: first person and the third-person layer.
package com.telrolin.client.fpp.basic.models.objects;

public enum CustomItemRenderType {
	FIRST_PERSON, EQUIPPED
}
