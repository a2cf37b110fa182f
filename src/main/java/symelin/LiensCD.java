package symelin;

import symelin.donctr.FichierDonContSql;

/**
 * Links a layer to its container (geometries) and its data (attributes).
 */
public class LiensCD {

	private final FichierDonContSql cont;
	private final FichierDonContSql don;

	public LiensCD(FichierDonContSql cont, FichierDonContSql don, Object index) {
		this.cont = cont;
		this.don = don;
	}

	public FichierDonContSql getCont() {
		return cont;
	}

	public FichierDonContSql getDon() {
		return don;
	}
}
