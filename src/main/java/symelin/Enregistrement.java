package symelin;

/**
 * One entity's attribute values, in column order, with its number.
 */
public class Enregistrement {

	private final int num;
	private final String[] valeurs;

	public Enregistrement(int num, String[] valeurs) {
		this.num = num;
		this.valeurs = valeurs;
	}

	public int getNum() {
		return num;
	}

	public String getValeur(int i) {
		return valeurs[i];
	}

	public String[] getValeurs() {
		return valeurs;
	}
}
