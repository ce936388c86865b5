/*
 * Inherits ItemStackSerializer unchanged; the constructor ignores pd.
 */
package net.ralmeza.data.bridge.utils.nms;

public class Version_1_16_R1 extends net.ralmeza.data.bridge.utils.ItemStackSerializer {
	public Version_1_16_R1(net.ralmeza.data.bridge.PD pd) {
	}
}
