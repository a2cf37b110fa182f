/*
 * Turns successive positions into a road location made of a commune name, a road axis, a reference
 * point (PR) with its abscissa, and the direction of travel along the axis. It then uses that
 * direction to look up nearby shadow zones. A single shared instance from getInstance opens two
 * spatial layers from the vector map database. miseAJourLocalisation queries them only when the
 * new position has moved far enough from the last accepted one, and updates the fields read by
 * getLibelleLocalisation, getInfoPr and getSensPr. miseAJourZoneOmbre returns null until two
 * updates on the same axis have set a direction.
 */
package symelin.localisation;

import android.util.Log;

import symelin.Enregistrement;
import symelin.ICouche;
import symelin.LiensCD;
import symelin.android.CartoInfo;
import symelin.donctr.CoucheSql;
import symelin.donctr.FichierDonContSql;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.ZoneSensible;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAProximite;
import com.normetec.prismandroid.vue.util.AndroidUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;

import commun.UnPoint;

import gls.localisation.pr.LocalisantPr;
import gls.outils.GLS;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class LocalisationTempsReel {

	private static final String LOGCAT_TAG = "LocalisationTempsReel";
	/**
	 * Default minimum move, in the units of AndroidUtils.distance2, before a new position replaces
	 * the last accepted one.
	 */
	private static final int DISTANCE_ENTRE_POSITION = 20;
	private String abscisse;
	private String axe;
	private String pr;
	private String commune;
	private ICouche coucheZoneCommune;
	private ICouche coucheClass2;
	private List<ZoneSensible> zonesOmbres;
	/**
	 * Set by comparing prCourant with prPrecedent. It stays SENS_INDEFINI until two consecutive
	 * accepted updates fall on the same non-empty axis.
	 */
	private int sensPr = ConstantesPrismCommun.SENS_INDEFINI;

	private static LocalisationTempsReel localisationTempsReel;
		
	/**
	 * Holds the last accepted position, not the last one received. It changes only when an update
	 * passes the distance test, so small moves add up until together they exceed the threshold.
	 */
	private Position dernierePosition = null;
	private double distanceDernierePosition;
	private boolean memePosition;
	
	LocalisantPr prCourant;
	LocalisantPr prPrecedent;
	
	private ZoneSensibleAProximite zonesSensiblesProches;
	
	private int compteurPosition;
	
	/**
	 * Both layers read tables of the same database file, whose name includes the vector map
	 * version, keyed on PK_UID with 'id' as key field. The text fields start empty so the label is
	 * blank before the first update.
	 */
	protected LocalisationTempsReel(String racineG) {
		List<String> champsClefs = new Vector<String>();
		champsClefs.add("id");
		File nomBase = MetierLocalisation.getDatabaseName(CartoInfo.VECTORIELLE,"_v"+PrismUtils.getCartoVectorielleVersion());
		FichierDonContSql fichierZoneCommune = new FichierDonContSql(nomBase,"zonecommune",PrismUtils.getEpsg(),"PK_UID",champsClefs); 
		FichierDonContSql fichierClass2 = new FichierDonContSql(nomBase,"class2",PrismUtils.getEpsg(),"PK_UID",champsClefs); 
		coucheZoneCommune = new CoucheSql("zonecommune");		
		coucheZoneCommune.seLiens(new LiensCD(fichierZoneCommune,fichierZoneCommune,null));		
		coucheClass2 = new CoucheSql("class2");		
		coucheClass2.seLiens(new LiensCD(fichierClass2,fichierClass2,null));
		compteurPosition = 0;
		commune = "";
		pr = "";
		abscisse = "";
		axe = "";
		prCourant = null;
		prPrecedent = null;
		zonesSensiblesProches=null;
		
	}
	
	/**
	 * Joins the non-empty parts as 'commune - axe - pr+abscisse (sens)'. For example, an empty
	 * commune and axe 'N7' give ' - N7', keeping the leading separator. The fallback label is used
	 * only when all three parts are empty.
	 */
	public String getLibelleLocalisation(String libelleParDefaut) {
		StringBuffer result = new StringBuffer();
		if(!MetierCommun.estVide(getCommune())) {
			result.append(getCommune()); 
		}
		if(!MetierCommun.estVide(getAxe())) {
			result.append(" - ");
			result.append(getAxe());
		}
		if(!MetierCommun.estVide(getInfoPr())) {
			result.append(" - ");
			result.append(getInfoPr());
			result.append(" "+getSensPr());
		}
		if(result.length()==0) {
			result.append(libelleParDefaut);
		}
		return result.toString();
	}
	
	public static LocalisationTempsReel getInstance() {
		if(localisationTempsReel == null) {
			localisationTempsReel = new LocalisationTempsReel("class2");
		}
		return localisationTempsReel;
	}

	public boolean estDistanceDernierePositionAcceptable(Position position) {
		return estDistanceDernierePositionAcceptable(position,DISTANCE_ENTRE_POSITION);
	}
	
	/**
	 * Applies the same test as miseAJourLocalisation but changes no state. A null position is
	 * refused and the first position is always accepted. After that, only a different position
	 * more than distanceEntrePosition away passes.
	 */
	public boolean estDistanceDernierePositionAcceptable(Position position,int distanceEntrePosition) {
		boolean result = false;
		if(position != null) {
			if(dernierePosition == null) {
				result=true; 
			}
			else {
				result = !position.equals(dernierePosition);
				if(result) {
					result = AndroidUtils.distance2(position, dernierePosition) > distanceEntrePosition;
				}
			}
		}
		return result;
	}
	
	public boolean estMemePosition() {
		return memePosition;
	}
	
	public double getDistanceDernierePosition() {
		return distanceDernierePosition;
	}

	public void miseAJourLocalisation(Position position) {
		miseAJourLocalisation(position, true, DISTANCE_ENTRE_POSITION);
	}

	public void miseAJourLocalisation(Position position, boolean majCommune,int distanceEntrePosition) {
		long t0 = GregorianCalendar.getInstance().getTimeInMillis();
		if(position != null) {
			// A first position gets distance Double.MAX_VALUE, so it always passes the threshold.
			if(dernierePosition == null) {
				distanceDernierePosition = Double.MAX_VALUE;
				memePosition = false;
			}
			else {
				memePosition = position.equals(dernierePosition);
				distanceDernierePosition = AndroidUtils.distance2(position, dernierePosition);
			}
			// Nothing below runs for a repeated or nearby position, so commune, axis, PR and
			// direction keep their previous values.
			boolean majOk = !memePosition && distanceDernierePosition > distanceEntrePosition;  
			Log.d(LOGCAT_TAG, "miseAJourLocalisation : "+(!memePosition)+" && " + (distanceDernierePosition > distanceEntrePosition));
			if(majOk) {
				Log.d(LOGCAT_TAG, "miseAJourLocalisation : "+position.getX()+" / "+position.getY());
				// Layer queries work in UTM coordinates of the configured zone, so the position is
				// converted before any lookup.
				UnPoint pt = new UnPoint(position.getX(),position.getY()).toUTM(PrismUtils.getZoneUTM());
				dernierePosition = position;
				if(majCommune) {
					// Takes the first commune zone within a search distance of 100. When none is
					// found, commune keeps its previous value, whereas majCommune false clears it.
					int[] indiceZoneCommune = coucheZoneCommune.getCont().getAllNumEntXY(pt, 100);
					if (indiceZoneCommune != null && indiceZoneCommune.length > 0) {
						Enregistrement recZoneCommune = coucheZoneCommune.getDon().getEnreg(indiceZoneCommune[0]);
						if (recZoneCommune != null) {
							commune=recZoneCommune.getValeur(0);
						} else {
							commune="";
						}
					}
				} else {
					commune="";
				}
	
					// On récupere le nom de l'axe
					int[] indiceClass2 = coucheClass2.getCont().getAllNumEntXYPlusProche(pt.x, pt.y, 100); 
					Log.d(LOGCAT_TAG, "indiceClass2 : "+ (indiceClass2!=null ? indiceClass2.length : -1));
					if (indiceClass2 != null && indiceClass2.length > 0) {
						Enregistrement recClass2 = coucheClass2.getDon().getEnreg(indiceClass2[0]);
						// Column 1 of the nearest section within 100 holds the axis name. abscisse
						// starts null, so a section without a PR is left with no abscissa.
						axe = recClass2.getValeur(1);
						pr="";
						abscisse=null;
						// Column 13 is read only when column 14, the base abscissa read below,
						// also exists; without them the section has no PR.
						if (recClass2.getValeurs().length > 14) {
							pr = recClass2.getValeur(13);
						}
	
						//Si on a trouve un truc
						if (!pr.equals("-1") && !pr.equals("")) {
	
							// Distance from the start of the matched section to the point; every
							// abscissa computed below is based on it.
							double dist = coucheClass2.getDon().distanceDebutTroncon(recClass2.getNum(), pt.x, pt.y);
	
							String prmult = recClass2.getValeur(6);
	
							// With no multiple-PR list, the abscissa is this distance plus the
							// section's starting abscissa in column 14, truncated. For example,
							// dist 30.7 and '200' give '230'.
							if (prmult.equals("")) {
	
								pr = recClass2.getValeur(13);
								if (pr.equals("-1") || pr.equals("")) {
									abscisse=null;
								} else {
									abscisse=""+(Double.valueOf(dist + Double.parseDouble(recClass2.getValeur(14))).intValue());
								}
	
							} else {
	
								// Columns 6 and 7 hold parallel ';'-separated lists of PR names
								// and their distances along the section. The loop keeps the
								// farthest PR lying strictly before the point and skips names
								// containing '+'. For example, names '12;13', distances '0;850'
								// and dist 900 pick '13' with abscissa 50.
								String[] prmulttab = prmult.split(";");
								String[] prdisttab = recClass2.getValeur(7).split(";");
	
								double abscisseMin = -1;
								String prmulttemp= null;
								for (int i=0;i<prdisttab.length;i++) {
									if(!prmulttab[i].contains("+")) {
										double prdisttemp = Double.valueOf(prdisttab[i]);
										if (dist > prdisttemp && prdisttemp>abscisseMin) {
											abscisseMin=prdisttemp;
											prmulttemp=prmulttab[i];
										}
									}
								}
	
								// If no listed PR lies before the point, the code falls back to
								// column 13 and the column 14 offset, as in the single-PR case.
								if (prmulttemp==null) {
									pr = recClass2.getValeur(13);
									abscisse=""+(Double.valueOf(dist + Double.parseDouble(recClass2.getValeur(14))).intValue());
								} else {
									// Removes any two-digit number in parentheses, so '13(02)'
									// becomes '13'.
									pr = prmulttemp.replaceAll("[(][0-9][0-9][)]", "");
									abscisse=""+(Double.valueOf(dist - abscisseMin).intValue());
								}
							}
						}
					}
					else {
						// When no section is within reach, the road fields are cleared, and
						// abscisse becomes empty rather than null.
						axe = "";
						pr = "";
						abscisse = "";
					}
					// Shifts the PR history on every accepted update, even when the new PR is
					// empty, so the direction always compares the last two accepted positions.
					prPrecedent=prCourant;					
					prCourant=new LocalisantPr(pr,abscisse);
					prCourant.setRoute(axe);										
					// Direction is undefined for the first PR, for an empty axis or after a change
					// of axis. Otherwise prCourant.estApres(prPrecedent) picks positive, and
					// anything else gives negative.
					if(prPrecedent==null || GLS.estVide(prCourant.getRoute()) || !GLS.egal(prPrecedent.getRoute(),prCourant.getRoute())) {
						/* Axe different */
						sensPr=ConstantesPrismCommun.SENS_INDEFINI;
					}
					else {
						if (prCourant.estApres(prPrecedent)) {
							sensPr=ConstantesPrismCommun.SENS_POSITIF;
						} else {
							sensPr=ConstantesPrismCommun.SENS_NEGATIF;
						}
					}
				
				long exectime = GregorianCalendar.getInstance().getTimeInMillis() - t0;
				Log.d(LOGCAT_TAG, "miseAJourLocalisation exec time: "+exectime);				
			}
		}
		else {
			// A null position resets the distance and same-position flags but leaves
			// dernierePosition and the location fields untouched.
			distanceDernierePosition = Double.MAX_VALUE;
			memePosition = false;
		}
	}
	
	public String getSensPr() {
		// An unknown code falls back to '(?)', the same text as SENS_INDEFINI.
		switch(sensPr) {
		case ConstantesPrismCommun.SENS_INDEFINI:
			return "(?)";
		case ConstantesPrismCommun.SENS_NEGATIF:
			return "(-)";
		case ConstantesPrismCommun.SENS_POSITIF:
			return "(+)";
		}
		return "(?)";
	}

	public int getCodeSensPr() {
		return sensPr;
	}
	
	public String getCommune() {
		return commune;
	}

	public String getAxe() {
		return axe;
	}

	public String getInfoPr() {
		if (!pr.equals("") && !pr.equals("-1")) {
			// A negative abscissa keeps its own sign; otherwise "+" joins them, e.g. "12" and
			// "230" give "12+230". A section without PR ("-1") has no abscissa and shows none.
			return pr+(abscisse.startsWith("-")?"":"+")+abscisse;
		} else {
			return "";
		}
		
	}

	public LocalisantPr getPrCourant() {
		return prCourant;
	}
	
	public LocalisantPr getPrPrecedent() {
		return prPrecedent;
	}
	

	/**
	 * Récuperation des zones ombres proches selon le sens du PR.
	 *
	 * @param position la position courante
	 */
	public ZoneSensibleAProximite miseAJourZoneOmbre(Position position) {
		return miseAJourZoneOmbre(position,0);
	}

	/**
	 * Queries nearby shadow zones only when a direction is known, passing the current PR, the
	 * direction and pkLim to PrismUtils.getZonesOmbreProche. Otherwise the stored result is
	 * cleared to null.
	 */
	public ZoneSensibleAProximite miseAJourZoneOmbre(Position position,int pkLim) {
		Log.d(LOGCAT_TAG, "miseAJourZoneOmbre -- sensPR:" + sensPr);
		
		if (sensPr!=ConstantesPrismCommun.SENS_INDEFINI) {
			zonesSensiblesProches = PrismUtils.getZonesOmbreProche(position, prCourant, sensPr,pkLim);
		} else {
			zonesSensiblesProches = null;
		}
		return zonesSensiblesProches;
	}

	public Position getDernierePosition() {
		return dernierePosition;
	}

}
