/*
 * Holds a string-to-string map of settings read from text made of key=value pairs joined by a
 * separator, ':' by default, and reads typed values back out with defaults. The static parse
 * methods split the text, pass each pair to addValue, and rethrow any runtime failure as
 * PrismConfigurationError. An instance then answers getString, getInt, getDouble, getBoolean and
 * getList by key, and serialize writes the pairs back as key=value. The wrapped map is mutable and
 * is shared with callers of fromMap and getCles, so additions made through add or addValue are
 * visible to them.
 */
package com.normetec.prismandroid;

import com.normetec.prismcentralvaadin.config.PrismConfigurationError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapDescription implements Serializable {

	private static final long serialVersionUID = 3325412582689000472L;

	/**
	 * The constructor stores whatever map it is given, so for fromMap this is the caller's own
	 * instance.
	 */
	private final Map<String, String> map;

	private static final String SEPARATEUR = ":";

	/**
	 * Splits texte with String.split, so separateur is treated as a regular expression. A null
	 * texte yields an empty description rather than an error. When alimentationCle is true, an
	 * entry with no '=' such as 'flag' is stored as flag=flag.
	 */
	public static MapDescription parse(String texte, String separateur, boolean alimentationCle) {
		try {
			if (texte != null) {
				return parse(texte.split(separateur), alimentationCle);
			}
			return newMap();
		} catch (RuntimeException e) {
			throw new PrismConfigurationError("Erreur de lecture de la description", e);
		}
	}

	public static MapDescription parse(String texte, String separateur) {
		return parse(texte, separateur, false);
	}

	public static MapDescription parse(String[] texte) {
		return parse(texte, false);
	}
	
	/**
	 * Any RuntimeException from a pair is rethrown as PrismConfigurationError, so one bad pair
	 * aborts the whole parse. For example, a null element throws NullPointerException inside
	 * addValue.
	 */
	public static MapDescription parse(String[] texte, boolean alimentationCle) {
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			if (texte != null) {
				for (String couple : texte) {
					addValue(map, couple, alimentationCle);
				}
			}
			return new MapDescription(map);
		} catch (RuntimeException e) {
			throw new PrismConfigurationError("Erreur de lecture de la description", e);
		}
	}
	
	public void addValue(String couple) {
		addValue(map, couple, false);
	}

	public void addValue(String couple, boolean alimentationCle) {
		addValue(map, couple, alimentationCle);
	}
	
	/**
	 *@return si la cle existe dans la map retourne cle=valeur, sinon null
	 * @throws Exception 
	 */
	public String valueOfKey(String cle) throws Exception {
		String result = null;
		if (map.containsKey(cle)) {
			result = cle.concat("=").concat(map.get(cle));
		}
		return result;
	}
	
	/**
	 * Builds 'key=value' strings in HashMap iteration order. If valueOfKey throws for a key, the
	 * exception is dropped and that slot stays null.
	 */
	public String[] valuesOf() {
		String[] valeurs = new String[map.values().size()];
		int i = 0;
		for(String s : map.keySet()) {
			try {
				valeurs[i++] = valueOfKey(s);
			} catch (Exception e) {
				
			}
		}
		return valeurs;
	}
	
	/**
	 * Only a pair that splits into exactly two parts is stored as written: 'a=b' gives a→b. Text
	 * such as 'a=b=c' or 'a' splits into three parts or one and is ignored unless alimentationCle
	 * is set. In that case the text before the first '=' becomes both key and value. An empty
	 * couple is never stored.
	 */
	public static void addValue(Map<String, String> map, String couple, boolean alimentationCle) {
		String[] tabCle1 = couple.split("=");
        if (tabCle1.length == 2) {
        	map.put(tabCle1[0], tabCle1[1]);
        } else if (alimentationCle && !couple.isEmpty()) {
        	map.put(tabCle1[0], tabCle1[0]);
        }
	}
	
	public static MapDescription parse(String texte) {
		return parse(texte, SEPARATEUR, false);
	}
	
	public boolean containsKey(String cle) {
		return map.containsKey(cle);
	}
	
	public void add(MapDescription values) {
		add(values.map);
	}

	public void add(Map<String, String> values) {
		map.putAll(values);
	}

	public static MapDescription newMap() {
		return new MapDescription(new HashMap<String, String>());
	}

	public static MapDescription fromMap(Map<String, String> map) {
		return new MapDescription(map);
	}

	private MapDescription(Map<String, String> map) {
		this.map = map;
	}

	public String getString(String cle, String valeurDefaut) {

		String result = null;

		if (map.containsKey(cle)) {
			result = map.get(cle);
		} else {
			result = valeurDefaut;
		}

		return result;
	}
	
	
	/**
	 * Returns null, not an empty list, when the key is absent. A present value is split on commas
	 * into a new modifiable list, e.g. 'x,y' gives [x, y].
	 */
	public List<String> getList(String cle) {
		  
		List<String> result = null;

		if (map.containsKey(cle)) {
			result = new ArrayList<String>();
			result.addAll(Arrays.asList(map.get(cle).split(",")));
		}
		
		return result;

		
	}

	public int getInt(String cle, int valeurDefaut) {
		return getInt(map, cle, valeurDefaut);
	}

	/**
	 * The default is used only when the key is absent. A present but non-numeric value makes
	 * Integer.parseInt throw NumberFormatException to the caller.
	 */
	private int getInt(Map<String, String> map, String cle, int valeurDefaut) {
		int result = -1;

		if (map.containsKey(cle)) {
			result = Integer.parseInt(map.get(cle));
		} else  {
			result = valeurDefaut;
		}
		
		return result;
	}
	
	public double getDouble(String cle, double valeurDefaut) {
		return getDouble(map, cle, valeurDefaut);
	}

	/**
	 * Like getInt, a present value that Double.parseDouble cannot read throws instead of falling
	 * back to the default.
	 */
	private double getDouble(Map<String, String> map, String cle, double valeurDefaut) {
		double result = -1;

		if (map.containsKey(cle)) {
			result = Double.parseDouble(map.get(cle));
		} else  {
			result = valeurDefaut;
		}
		
		return result;
	}
	
	public boolean getBoolean(String cle, boolean valeurDefaut) {
		return getBoolean(map, cle, valeurDefaut);
	}
	
	/**
	 * When the key exists, both the text and the default are passed to MetierCommun.getBoolean;
	 * the initial FALSE is always overwritten.
	 */
	private boolean getBoolean(Map<String, String> map, String cle, boolean valeurDefaut) {
		boolean result = Boolean.FALSE;
		
		if (map.containsKey(cle)) {
			result = MetierCommun.getBoolean(map.get(cle),valeurDefaut);
		} else {
			result = valeurDefaut;
		}
		
		return result;
	}

	public String serialize() {
		return serialize(SEPARATEUR);
	}
	
	/**
	 * Writes each entry as key=value and puts separatorPair only between entries, so an empty map
	 * gives an empty string. Order follows HashMap iteration.
	 */
	public String serialize(String separatorPair) {
		StringBuffer sb = new StringBuffer();
		for (String key : map.keySet()) {
			String value = map.get(key);
			if (sb.length() > 0) {
				sb.append(separatorPair);
			}
			sb.append(key);
			sb.append("=");
			sb.append(value);
		}
		return sb.toString();
	}
	
	/**
	 * This text form comes from MetierCommun.parse, not from serialize.
	 */
	public String toString(String separateur) {
		return MetierCommun.parse(map,separateur);
	}
	
	@Override
	public String toString() {
		return toString(SEPARATEUR);
	}

	public Set<String> getCles() {
		return this.map.keySet();
	}

}
