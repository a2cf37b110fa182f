package com.normetec.prismandroid.service.zonesensible;

/**
 * The shadow zone shown on each side of the road (vd right, vg left), or null.
 */
public class ZoneSensibleAProximite {

	public ZoneSensibleAvecDistance vd;
	public ZoneSensibleAvecDistance vg;
}
