/*
 * Keys of a render config's span map; DEFAULT loops while idle.
 */
package com.telrolin.consumables.client.configs;

public enum AnimationConsumableType {
	DEFAULT, USE, DISPOSE
}
