/*
 * Inherits ItemStackSerializer unchanged; the constructor ignores pd.
 */
package net.ralmeza.data.bridge.utils.nms;

public class Version_1_7_R2 extends net.ralmeza.data.bridge.utils.ItemStackSerializer {
	public Version_1_7_R2(net.ralmeza.data.bridge.PD pd) {
	}
}
