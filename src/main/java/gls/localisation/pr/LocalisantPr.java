package gls.localisation.pr;

/**
 * A place on a road: PR (road marker) and abscissa in metres after it.
 */
public class LocalisantPr {

	private final String pr;
	private final String abscisse;
	private String route;

	public LocalisantPr(String pr, String abscisse) {
		this.pr = pr;
		this.abscisse = abscisse;
	}

	public String getPr() {
		return pr;
	}

	public String getAbscisse() {
		return abscisse;
	}

	public String getRoute() {
		return route;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	/**
	 * True when this place lies further along the road than the other: PR first, then abscissa.
	 */
	public boolean estApres(LocalisantPr autre) {
		double prA = nombre(pr);
		double prB = nombre(autre.pr);
		if (prA != prB) {
			return prA > prB;
		}
		return nombre(abscisse) > nombre(autre.abscisse);
	}

	private static double nombre(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
