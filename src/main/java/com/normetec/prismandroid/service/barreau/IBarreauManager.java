/*
 * Contract for updating the bar under a position with a code, and for closing and reopening its
 * database.
 */
package com.normetec.prismandroid.service.barreau;

import com.normetec.prismandroid.model.Position;
import com.normetec.prismcentral.beans.BarreauVH;

public interface IBarreauManager {

	BarreauVH miseAJour(Position position, String cch, boolean force);

	void closeDB();

	void loadDB();
}
