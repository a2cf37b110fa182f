package com.normetec.prismandroid.service.zonesensible;

import com.normetec.prismandroid.model.ZoneSensible;

/**
 * A zone seen from the vehicle: inside it or not, metres to its start and to its end in the
 * travel direction, and metres from the vehicle (0 inside).
 */
public class ZoneSensibleAvecDistance {

	public ZoneSensible z;
	public boolean estDedans;
	public int distanceDebut;
	public int distanceFin;
	public int metres;

	public ZoneSensibleAvecDistance(ZoneSensible z, boolean estDedans, int distanceDebut, int distanceFin, int metres) {
		this.z = z;
		this.estDedans = estDedans;
		this.distanceDebut = distanceDebut;
		this.distanceFin = distanceFin;
		this.metres = metres;
	}
}
