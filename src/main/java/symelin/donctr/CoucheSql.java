/*
 * Named layer that delegates its container and data tables to the LiensCD given through seLiens,
 * which must be called before getCont or getDon.
 */
package symelin.donctr;

import symelin.ICouche;
import symelin.LiensCD;

public class CoucheSql implements ICouche {

	private final String nom;
	private LiensCD liens;

	public CoucheSql(String nom) {
		this.nom = nom;
	}

	@Override
	public void seLiens(LiensCD liens) {
		this.liens = liens;
	}

	@Override
	public FichierDonContSql getCont() {
		return liens.getCont();
	}

	@Override
	public FichierDonContSql getDon() {
		return liens.getDon();
	}
}
