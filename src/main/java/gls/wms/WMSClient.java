package gls.wms;

import gls.outils.GLS;

import java.awt.Image;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Classe permettant d'envoyer des requête au serveur WMS afin
 * de récuperer l'image d'une layer. Cette classe encapsule la méthode
 * <code>getImage</code> permettant de récuperer l'image.
 */
public class WMSClient
{
	private LayerInformation layerInformation; // informations sur la layers à aller chercher sur le serveur
	private Image imageLayer; // image du layer du serveur WMS
	private Logger logger = Logger.getLogger("symelin.WMS");
	
	/**
	 * The server description is built once here; p_layer becomes the LAYERS value of every later
	 * request.
	 */
	public WMSClient(String p_serveur, String p_urlServeurWMS, String p_map, String p_layer)
	{
		ServerInformation serveurWKT = new ServerInformation();
		serveurWKT.setName(p_serveur);
		serveurWKT.setGetMapURL(p_urlServeurWMS);
		serveurWKT.setGetMapFile(p_map);
		
		this.layerInformation = new LayerInformation(serveurWKT);
		
		// Definir le layer d'information attributaire
		layerInformation.setField("layers", p_layer);
	}
	
	/**
	 * Methode permettant de recuperer l'image correspondant aux 
	 * coordonnees limites specifiees 
	 * @param p_parametre
	 */
	public void getImage(RequestParameter p_parametre)
	{
		getImage(p_parametre, null);
	}

	/**
	 * Methode permettant de récupérer l'image correspondant aux 
	 * coordonnees limites specifiees (serveur WMS)
	 * @param p_parametre Paramètres de la requête
	 * @param p_rep Répertoire du fichier temporaire (https), ou vide pour le
	 * répertoire par défaut
	 */
	public void getImage(RequestParameter p_parametre, String p_rep)
	{
		// Construction de la partie specifique à la requete
		try
		{
			String suiteQuery = "?";
			
			// Recuperation des limites de decoupage
			layerInformation.getLatLonBoundingBox();

			// Placer la valeur du metadata du serveur
			String req = new String(layerInformation.getServerInformation().getGetMapURL());
			// MAP is added only for a non-null, non-empty map file; it also puts a "?" into the
			// base URL.
			if (layerInformation.getServerInformation().getGetMapFile() != null)
			{
				if (!layerInformation.getServerInformation().getGetMapFile().equals(""))
					req += "?" + "MAP=" + layerInformation .getServerInformation().getGetMapFile();
			}
			
			// Construction de la requêtes...
			StringBuffer request = new StringBuffer(req);
			// Continue an existing query string with "&", otherwise start one with "?".
			request.append(req.indexOf("?") != -1 ? "&" : suiteQuery );
			request.append("REQUEST=GetMap");
			request.append("&STYLES=");
			request.append("&LAYERS=" + layerInformation.getField("layers"));
			// BBOX is written as X1,Y1,X2,Y2 using Float's decimal text form.
			request.append("&BBOX=" + new Float(p_parametre.getBoundingX1()).toString());
			request.append("," + new Float(p_parametre.getBoundingY1()).toString());
			request.append("," + new Float(p_parametre.getBoundingX2()).toString());
			request.append("," + new Float(p_parametre.getBoundingY2()).toString());
			request.append("&SRS=" + p_parametre.getSRS());
			request.append("&TRANSPARENT=TRUE");
			
			request.append("&WIDTH=" + p_parametre.getPixelWidth() + "&HEIGHT=" + p_parametre.getPixelHeight());
			request.append("&FORMAT=" + p_parametre.getImageFormat());
			request.append("&VERSION=1.1");
			request.append("&SERVICE=WMS");
			// A value that changes on every call makes each request URL distinct, so intermediate
			// caches do not answer with an earlier image.
			request.append("&t=" + GLS.genererNumeroUnique());
			
			request.append("&" + p_parametre.getVariables());
			this.logger.debug(request.toString());
			System.out.println(request.toString());
			
			// Over https the response is first copied to a temporary file and decoded from there;
			// other schemes are decoded straight from the URL.
			if (this.layerInformation.getServerInformation().getGetMapURL().startsWith("https"))
			{
				// En https, l'image passe par un fichier temporaire
				File temp = null;
				if (!GLS.estVide(p_rep))
					temp = File.createTempFile(GLS.genererNumeroUnique("img_pat"), "png", new File(p_rep));
				else
					temp = File.createTempFile(GLS.genererNumeroUnique("img_pat"), "png");

				try {
					URL url = new URL(request.toString());
					java.net.URLConnection conn = url.openConnection();
					URL url2 = conn.getURL();
					FileUtils.copyURLToFile(url2, temp);
					// ImageIO.read returns null when no installed reader accepts the data, so
					// imageLayer can become null without an exception.
					this.imageLayer = ImageIO.read(temp);
				} finally {
					temp.delete();
				}
			}
			else
				this.imageLayer = ImageIO.read(new URL(request.toString()));
			
		}
		catch (MalformedURLException e)
		{
			// Errors are logged and not rethrown; when an exception occurs, imageLayer keeps its
			// previous value.
			logger.error("", e);
			e.printStackTrace();
		}
		catch (Exception e)
		{
			logger.error("Error loading layer '" + layerInformation.getField("name") + "': ", e);
			e.printStackTrace();
		}

	}

	
	/**
	 * Retourne l'image de la layer du serveur
	 * @return l'image de la layer du serveur
	 */
	public Image getImageLayer()
	{
		return this.imageLayer;
	}

	
	/**
	 * Persiste l'image de la layer du serveur
	 * @param p_image image de la layer du serveur
	 * 
	 */
	public void setImageLayer(Image p_image)
	{
		this.imageLayer = p_image;
	}

}
