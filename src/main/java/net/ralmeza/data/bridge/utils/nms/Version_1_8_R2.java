package net.ralmeza.data.bridge.utils.nms;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.utils.ItemStackSerializer;

public class Version_1_8_R2 extends ItemStackSerializer {
	
	public Version_1_8_R2(PD pd) {
	}
}
