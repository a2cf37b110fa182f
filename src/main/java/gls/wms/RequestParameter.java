package gls.wms;

/**
 *  Interface offert au client WMS pour fournir une
 *  paramètre de requête. Cette interface offre un ensemble
 * de méthode permettant de récupérer les informations
 * relatives à la requête par l'entremise de la classe <code>WMSClient</code>.
 *
 *@see        gls.wms.WMSClient
 */
public interface RequestParameter
{
	/**
	 * Bounds are sent to the server in X1, Y1, X2, Y2 order as the BBOX value.
	 */
	float getBoundingX1();
	float getBoundingX2();
	float getBoundingY1();
	float getBoundingY2();
	String getImageFormat();
	int getPixelHeight();
	int getPixelWidth();
	String getSRS();
	String getVariables();
	void setVariable(String p_key, String p_value);
	void submitDone();
}
