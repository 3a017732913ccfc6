// Stand-in for the TelroLin host's item renderers by type id.
package com.telrolin.client;

import com.telrolin.client.fpp.basic.models.objects.CustomItemRenderer;

public class ClientRenderHooks {
	public static final CustomItemRenderer[] customRenderers = new CustomItemRenderer[32];
}
