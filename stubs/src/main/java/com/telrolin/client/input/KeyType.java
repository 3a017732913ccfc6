// Stand-in for the TelroLin host's keys.
package com.telrolin.client.input;

public enum KeyType {
	ClientReload
}
