/*
 * Builds the path of a map SQLite file in the carto folder from map type, configured road zone and
 * a suffix, e.g. vectorielle, Z1 and _v1 give prism_carto_vectorielle_Z1_v1.sqlite.
 */
package symelin.localisation;

import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.io.File;

public class MetierLocalisation {

	/**
	 * carto/prism_carto_&lt;type&gt;_&lt;zone&gt;&lt;suffixe&gt;.sqlite on external storage.
	 */
	public static File getDatabaseName(String type, String suffixe) {
		return new File(PrismUtils.getCartoDirectory(), "prism_carto_" + type + "_"
				+ ConfigurationControleurFactory.getInstance().getZoneRoutiere() + suffixe + ".sqlite");
	}
}
