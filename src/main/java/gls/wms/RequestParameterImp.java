package gls.wms;

import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Mutable holder of GetMap parameters: numbers stay 0 and strings stay null until their setters
 * are called.
 */
public class RequestParameterImp implements RequestParameter
{
	
	private Rectangle boundingBox;
	private float boundingX1;
	private float boundingX2;
	private float boundingY1;
	private float boundingY2;
	private String imageFormat;
	private int imageHeight;
	private int imageWidth;
	private String srs;
	
	
	// Table contenant les couples variable/valeur pouvant etre
	// passées au service WMS.
	private Hashtable<String, String> variables;
	
	
	
	public RequestParameterImp()
	{
		variables = new Hashtable<String, String>();
	}


	/**
	 * @return la borne inferieur des X de la boite englobante
	 */
	public float getBoundingX1()
	{
		return boundingX1;
	}
	
	/**
	 * @return la borne supérieur des X de la boite englobante
	 */
	public float getBoundingX2()
	{
		return boundingX2;
	}

	/**
	 * @return la borne inferieur des Y de la boite englobante
	 */
	public float getBoundingY1()
	{
		return boundingY1;
	}


	/**
	 * @return la borne supérieur des Y de la boite englobante
	 */
	public float getBoundingY2()
	{
		return boundingY2;
	}

	/**
	 * @return la hauteur de l'image en nombre de pixels
	 */
	public int getPixelHeight()
	{
		return imageHeight;
	}
	

	/**
	 * @return la largeur de l'image en nombre de pixels
	 */
	public int getPixelWidth()
	{
		return imageWidth;
	}


	/**
	 * @return le SRS de la requête
	 */
	public String getSRS()
	{
		return srs;
	}


	/**
	 * @param srs
	 */
	public void setSrs(String srs)
	{
		this.srs = srs;
	}

	/**
	 * @return le format de l'image à retourner
	 */
	public String getImageFormat()
	{
		return this.imageFormat;
	}

	/**
	 * Indique le format de l'image à retourner
	 * 
	 * @param p_format le format sous forme de chaine de caractère.Par exemple : image/jpeg.
	 */
	public void setImageFormat(String p_format)
	{		
		this.imageFormat = p_format;	
	}
	
	
	/**
	 * Rempli l'objet avec les valeur de la boite englobante
	 * 
	 * @param p_longMin longitude minimum
	 * @param p_latMin latitude minimun
	 * @param p_longMax longitude maximum
	 * @param p_latMax latitude maximun
	 */
	public void setBoundingbox(float p_longMin, float p_latMin, float p_longMax, float p_latMax)
	{
		// Longitude maps to X and latitude to Y; values are stored as given, with no check that
		// minimum is below maximum.
		this.boundingX1 = p_longMin;
		this.boundingY1 = p_latMin;
		this.boundingX2 = p_longMax;
		this.boundingY2 = p_latMax;
	}

	/**
	 * Indique la largeur de l'image en nombre de pixels
	 * 
	 * @param p_largeur
	 */
	public void setImageWidth(int p_largeur)
	{
		this.imageWidth = p_largeur;
	}


	/**
	 * Indique la hauteur de l'image en nombre de pixels
	 * 
	 * @param p_longueur
	 */
	public void setImageHeight(int p_longueur)
	{
		this.imageHeight = p_longueur;
	}



	/* (non-Javadoc)
	 * @see gls.wms.RequestParameter#setVariable(java.lang.String, 
	 * java.lang.String)
	 */
	public void setVariable(String p_key, String p_value)
	{
		// Hashtable throws NullPointerException on a null key or value; a repeated key replaces
		// the earlier value.
		variables.put(p_key, p_value);
	}

	/**
	 * Retourne la valeur de la variable
	 * @param p_name nom du paramètre recherché
	 * 
	 * @return la valeur du paramètre
	 */
	public String getVariable(String p_name)
	{
		// Returns null for a name that was never set.
		return variables.get(p_name);
	}


	/* (non-Javadoc)
	 * @see gls.wms.RequestParameter#getVariables()
	 */
	public String getVariables()
	{
		// Each pair becomes one "&key=value" segment with no URL encoding, e.g. {a=1, b=2} gives
		// "&a=1&b=2" in some order; an empty table gives "". Pair order follows Hashtable
		// iteration and is not fixed.
		String variables = "";
		Iterator<String> i = this.variables.keySet().iterator();
		while(i.hasNext())
		{
			String key = i.next();
			variables += "&" + key + "=" + this.variables.get(key);
		}
		
		return variables;
	}


	/**
	 * Indique que le formulaire a été soumis.
	 */
	public void submitDone()
	{
	}
}
