// Stand-in for the TelroLin host's render config.
package com.telrolin.client.fpp.enhanced.configs;

public class EnhancedRenderConfig {
	public String modelFileName;
}
