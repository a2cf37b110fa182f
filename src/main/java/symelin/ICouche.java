package symelin;

import symelin.donctr.FichierDonContSql;

/**
 * A map layer: its geometries (container) and its attributes (data).
 */
public interface ICouche {

	void seLiens(LiensCD liens);

	FichierDonContSql getCont();

	FichierDonContSql getDon();
}
