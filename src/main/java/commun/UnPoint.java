package commun;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

/**
 * A point: WGS84 degrees (x longitude, y latitude) or projected metres.
 */
public class UnPoint {

	public double x;
	public double y;

	public UnPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/** The WGS84 to UTM transformation of the last zone asked, built once per zone; not thread-safe. */
	private static CoordinateTransform transformation;
	private static int zoneTransformation;

	private static synchronized ProjCoordinate versUTM(int zone, double x, double y) {
		if (transformation == null || zoneTransformation != zone) {
			CRSFactory crs = new CRSFactory();
			CoordinateReferenceSystem wgs84 = crs.createFromParameters("WGS84", "+proj=longlat +datum=WGS84 +no_defs");
			CoordinateReferenceSystem utm = crs.createFromParameters("UTM" + zone,
					"+proj=utm +zone=" + zone + " +datum=WGS84 +units=m +no_defs");
			transformation = new CoordinateTransformFactory().createTransform(wgs84, utm);
			zoneTransformation = zone;
		}
		return transformation.transform(new ProjCoordinate(x, y), new ProjCoordinate());
	}

	/**
	 * Projects this WGS84 point to UTM north of the given zone, in metres.
	 */
	public UnPoint toUTM(int zone) {
		ProjCoordinate resultat = versUTM(zone, x, y);
		return new UnPoint(resultat.x, resultat.y);
	}
}
