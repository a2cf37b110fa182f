/*
 * Holds the in-memory patrol session: the chosen user, vehicle, business module, circuit and
 * status flags, plus a configuration map parsed from the server's pre-initialisation answer or
 * from its copy on disk. initialiser wipes the session, resets the event database, deletes the
 * cached file and fetches again from the server. lancementScoop loads the map only when it is
 * empty, preferring the cached file, and may then pick a module named in that map. The login
 * methods set user and vehicle and mark a patrol running, while the mission, pause and
 * intervention methods toggle that flag or swap the module. Only clear, initialiser and
 * lancementScoop are synchronized.
 */
package com.normetec.prismandroid.service.identification;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Centre;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Delegation;
import com.normetec.prismandroid.model.MainCourante;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.service.evenement.PrismEvenementOpenHelper;
import com.normetec.prismandroid.service.preferences.ConfigurationControleur;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismcentral.beans.Profil;

import gls.outils.GLS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The session: who patrols with what, and the configuration map that the server hands over at
 * pre-initialisation (java.util.Properties text, kept in the pre-init file).
 */
public class IdentificationControleur implements IIdentificationControleur {

	private static final String LOGCAT_TAG = "IdentificationControleur";
	public static final String NOM_BASE_EVENEMENT = "prism_evenement.db";
	public static final int VERSION_BASE_EVENEMENT = 4;
	public static final String NOM_FICHIER_PREINIT = "preinit.properties";

	/**
	 * Volatile and replaced as a whole rather than edited, so a reader sees either the old map or
	 * the new one. An empty map means no pre-init data.
	 */
	private volatile Map<String, String> configurationMap = new HashMap<String, String>();
	private Utilisateur utilisateur;
	private Vehicule vehicule;
	private ModuleMetier moduleMetier;
	private Circuit circuit;
	private Centre centre;
	private Delegation delegation;
	private MainCourante mainCourante;
	private Profil profil;
	/**
	 * Not final: clear, effacerUtilisateur and seConnecter each install a new list, so a list
	 * fetched earlier keeps its old contents.
	 */
	private List<Utilisateur> accompagnateurs = new ArrayList<Utilisateur>();
	/**
	 * These final collections are never reassigned and are not emptied by clear; getters return
	 * the same instances to every caller.
	 */
	private final List<Utilisateur> utilisateurs = new ArrayList<Utilisateur>();
	private final List<Vehicule> vehicules = new ArrayList<Vehicule>();
	private final List<ModuleMetier> modulesMetier = new ArrayList<ModuleMetier>();
	private final List<Delegation> delegations = new ArrayList<Delegation>();
	private final List<Circuit> circuits = new ArrayList<Circuit>();
	private final List<NatureOuRaccourci> natures = new ArrayList<NatureOuRaccourci>();
	private final List<Object> pauses = new ArrayList<Object>();
	private final Map<String, Object> actionsInterventions = new HashMap<String, Object>();
	private final Map<String, Object> donneesMetiers = new HashMap<String, Object>();
	private final Map<String, Map<String, byte[]>> choixImageImage = new HashMap<String, Map<String, byte[]>>();
	/**
	 * A TreeMap keeps its keys sorted; clear empties it but keeps the same instance.
	 */
	private final TreeMap<String, Position> capturesGPS = new TreeMap<String, Position>();
	private byte[] logo;
	private boolean provenanceInformationSelectionnee;
	private boolean saisieParametresPatrouillePriseService;
	private boolean saisieParametresPatrouilleChangementModule;
	private boolean blocagePrism;
	private boolean tronconsVHUpdated;
	private boolean dejaSynchronise;
	private boolean patrouilleEnCours;
	/**
	 * Holds the module saved by departIntervention until finIntervention restores it, and is null
	 * outside an intervention.
	 */
	private ModuleMetier moduleAvantIntervention;

	/**
	 * Application context from PrismUtils, resolved again on each call.
	 */
	private Context getContext() {
		return PrismUtils.getPrismContext();
	}

	/**
	 * Cached pre-init answer, stored as preinit.properties in the app's private files folder.
	 */
	private File getFichierPreinit() {
		return new File(getContext().getFilesDir(), NOM_FICHIER_PREINIT);
	}

	/**
	 * Resets identity, patrol state and the configuration map. It keeps the reference collections
	 * and the flags blocagePrism, dejaSynchronise, tronconsVHUpdated,
	 * provenanceInformationSelectionnee and the saisie flags.
	 */
	@Override
	public synchronized void clear() {
		utilisateur = null;
		vehicule = null;
		moduleMetier = null;
		circuit = null;
		centre = null;
		delegation = null;
		mainCourante = null;
		profil = null;
		accompagnateurs = new ArrayList<Utilisateur>();
		patrouilleEnCours = false;
		moduleAvantIntervention = null;
		capturesGPS.clear();
		// A new map rather than clear() leaves any map a caller still holds unchanged.
		configurationMap = new HashMap<String, String>();
	}

	/**
	 * The session is cleared, the events reset and the cached file deleted before the fetch, so a
	 * failed fetch leaves an empty map and no file for lancementScoop to reload.
	 */
	@Override
	public synchronized void initialiser() {
		clear();
		initialiserEvenement();
		getFichierPreinit().delete();
		chargerPreinitServeur();
	}

	/**
	 * Opens the event database at VERSION_BASE_EVENEMENT and resets it; finally closes the helper
	 * even when reset throws.
	 */
	@Override
	public void initialiserEvenement() {
		PrismEvenementOpenHelper helper = new PrismEvenementOpenHelper(getContext(), NOM_BASE_EVENEMENT, null,
				VERSION_BASE_EVENEMENT);
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			PrismEvenementOpenHelper.reset(db);
		} finally {
			helper.close();
		}
	}

	/**
	 * Loads configuration only when the map is empty: from the cached file if it exists, otherwise
	 * from the server. Scoop mode then picks a module, but only if none is chosen yet.
	 */
	@Override
	public synchronized void lancementScoop() {
		if (configurationMap.isEmpty()) {
			if (preinitFileExist()) {
				chargerPreinitFichier();
			} else {
				chargerPreinitServeur();
			}
		}
		// parseBoolean returns false for a missing key (null) or for any text other than "true" in
		// any case, so scoop mode is off by default.
		if (Boolean.parseBoolean(configurationMap.get(ConstantesPrismCommun.CONFIG_SCOOP)) && moduleMetier == null) {
			String nom = configurationMap.get(ConstantesPrismCommun.PARAMETRE_SCOOP_MODULE_METIER);
			// A blank or missing module name leaves moduleMetier null.
			if (!GLS.estVide(nom)) {
				choisirModuleMetier(new ModuleMetier(nom));
			}
		}
	}

	/**
	 * GET serveur?methode=pre_init&zoneroutiere=zone; the Properties body is kept in the pre-init
	 * file and loaded. Without a server or an answer, the map stays empty.
	 */
	private void chargerPreinitServeur() {
		ConfigurationControleur configuration = ConfigurationControleurFactory.getInstance();
		String serveur = configuration.getServeurUrl();
		// With no server URL nothing is fetched and the map stays as it was.
		if (GLS.estVide(serveur)) {
			Log.w(LOGCAT_TAG, "Pas de serveur : pas de pr\u00e9-initialisation");
			return;
		}
		try {
			// The zone is URL-encoded as UTF-8, so a zone "A 7" is sent as A+7.
			URL url = new URL(serveur + "?methode=" + ConstantesPrismCommun.METHODE_PRE_INIT + "&"
					+ ConstantesPrismCommun.PARAMETRE_ZONE_ROUTIERE + "="
					+ URLEncoder.encode(configuration.getZoneRoutiere(), "UTF-8"));
			HttpURLConnection connexion = (HttpURLConnection) url.openConnection();
			// Connecting and each read may take up to 10 s; a timeout is an IOException handled
			// below.
			connexion.setConnectTimeout(10000);
			connexion.setReadTimeout(10000);
			try {
				// Any status other than 200 becomes an IOException, so it takes the same logging
				// path and leaves the map unchanged.
				if (connexion.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + connexion.getResponseCode());
				}
				// The body is buffered in memory so it can be parsed and then written to disk byte
				// for byte.
				ByteArrayOutputStream corps = new ByteArrayOutputStream();
				try (InputStream in = connexion.getInputStream()) {
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) != -1) {
						corps.write(buffer, 0, len);
					}
				}
				// The body is parsed before the file is written, so a failing write still leaves
				// the new map in use.
				configurationMap = lire(new ByteArrayInputStream(corps.toByteArray()));
				try (FileOutputStream out = new FileOutputStream(getFichierPreinit())) {
					corps.writeTo(out);
				}
			} finally {
				// disconnect runs after success and after failure alike.
				connexion.disconnect();
			}
		} catch (IOException e) {
			// The error is reported to logcat and to the patrol log and does not propagate to the
			// caller.
			Log.e(LOGCAT_TAG, "Pr\u00e9-initialisation impossible", e);
			PrismLogs.log("Pr\u00e9-initialisation impossible : " + e);
		}
	}

	/**
	 * A missing or unreadable file is logged to logcat only, and the map is kept as it was.
	 */
	private void chargerPreinitFichier() {
		try (InputStream in = new FileInputStream(getFichierPreinit())) {
			configurationMap = lire(in);
		} catch (IOException e) {
			Log.e(LOGCAT_TAG, "Lecture du fichier de pr\u00e9-initialisation impossible", e);
		}
	}

	private static Map<String, String> lire(InputStream in) throws IOException {
		Properties proprietes = new Properties();
		proprietes.load(in);
		Map<String, String> map = new HashMap<String, String>();
		for (String clef : proprietes.stringPropertyNames()) {
			map.put(clef, proprietes.getProperty(clef));
		}
		return map;
	}

	/**
	 * Returns the live field itself; a later reload replaces it, so a kept reference can go stale.
	 */
	@Override
	public Map<String, String> getConfigurationMap() {
		return configurationMap;
	}

	@Override
	public boolean preinitFileExist() {
		return getFichierPreinit().exists();
	}

	/**
	 * True once a load produced at least one key; an empty answer counts as no data.
	 */
	@Override
	public boolean aDonneesPreinit() {
		return !configurationMap.isEmpty();
	}

	@Override
	public Utilisateur getUtilisateur() {
		return utilisateur;
	}

	@Override
	public Vehicule getVehicule() {
		return vehicule;
	}

	@Override
	public ModuleMetier getModuleMetier() {
		return moduleMetier;
	}

	@Override
	public MainCourante getMainCourrante() {
		return mainCourante;
	}

	@Override
	public boolean isProvenanceInformationSelectionnee() {
		return provenanceInformationSelectionnee;
	}

	@Override
	public void setProvenanceInformationSelectionnee(boolean provenanceInformationSelectionnee) {
		this.provenanceInformationSelectionnee = provenanceInformationSelectionnee;
	}

	@Override
	public List<Utilisateur> getUtilisateurs() {
		return utilisateurs;
	}

	@Override
	public List<Utilisateur> getAccompagnateur() {
		return accompagnateurs;
	}

	@Override
	public List<Vehicule> getVehicules() {
		return vehicules;
	}

	@Override
	public List<ModuleMetier> getModulesMetier() {
		return modulesMetier;
	}

	@Override
	public List<Delegation> getDelegations() {
		return delegations;
	}

	@Override
	public List<Circuit> getCircuits() {
		return circuits;
	}

	/**
	 * Stores the user, vehicle and companions and marks a patrol running. The result is
	 * IDENTIFICATION_OK on every call.
	 */
	@Override
	public ETAT_IDENTIFICATION seConnecter(Utilisateur utilisateur, String codeConnexion, Vehicule vehicule,
			String motDePasse, List<Utilisateur> accompagnateur) {
		this.utilisateur = utilisateur;
		this.vehicule = vehicule;
		// A null companion list becomes a fresh empty list, so getAccompagnateur never returns
		// null.
		this.accompagnateurs = accompagnateur != null ? accompagnateur : new ArrayList<Utilisateur>();
		patrouilleEnCours = true;
		return ETAT_IDENTIFICATION.IDENTIFICATION_OK;
	}

	/**
	 * Scoop login also sets module and circuit directly, replacing any module lancementScoop
	 * chose.
	 */
	@Override
	public ETAT_IDENTIFICATION ScoopSeConnecter(Utilisateur utilisateur, Vehicule vehicule, ModuleMetier moduleMetier,
			Circuit circuit) {
		this.utilisateur = utilisateur;
		this.vehicule = vehicule;
		this.moduleMetier = moduleMetier;
		this.circuit = circuit;
		patrouilleEnCours = true;
		return ETAT_IDENTIFICATION.IDENTIFICATION_OK;
	}

	/**
	 * Wipes the whole session through clear, configuration map included.
	 */
	@Override
	public void finDeService() {
		clear();
	}

	/**
	 * Stops the patrol and drops module and circuit, keeping user and vehicle.
	 */
	@Override
	public void finMission() {
		patrouilleEnCours = false;
		effacerModuleMetier();
	}

	@Override
	public void nouvelleActivite() {
		patrouilleEnCours = true;
	}

	@Override
	public Map<String, Object> getActionsInterventions() {
		return actionsInterventions;
	}

	@Override
	public Map<String, Object> getDonneesMetiers() {
		return donneesMetiers;
	}

	@Override
	public Map<String, Map<String, byte[]>> getChoixImageImage() {
		return choixImageImage;
	}

	@Override
	public Centre getCentre() {
		return centre;
	}

	/**
	 * The module is replaced only when changerModule is true; tronconsVHUpdated is stored in every
	 * case.
	 */
	@Override
	public void changementModuleMetier(ModuleMetier moduleMetier, boolean changementModuleMetier,
			boolean activerZoneRoutiere, boolean tronconsVHUpdated, boolean changerModule) {
		if (changerModule) {
			this.moduleMetier = moduleMetier;
		}
		this.tronconsVHUpdated = tronconsVHUpdated;
	}

	/**
	 * This overload and the next store only tronconsVHUpdated.
	 */
	@Override
	public void changementModuleMetier(boolean activerZoneRoutiere, boolean tronconsVHUpdated) {
		this.tronconsVHUpdated = tronconsVHUpdated;
	}

	@Override
	public void changementModuleMetier(boolean activerZoneRoutiere, boolean tronconsVHUpdated, boolean performance) {
		this.tronconsVHUpdated = tronconsVHUpdated;
	}

	/**
	 * Clears only the circuit; the module stays.
	 */
	@Override
	public void changementCircuit() {
		circuit = null;
	}

	@Override
	public Circuit getCircuit() {
		return circuit;
	}

	@Override
	public void choisirModuleMetier(ModuleMetier moduleMetier) {
		this.moduleMetier = moduleMetier;
	}

	@Override
	public void choisirCircuit(Circuit circuit) {
		this.circuit = circuit;
	}

	@Override
	public void choisirCentre(Centre centre) {
		this.centre = centre;
	}

	@Override
	public void choisirDelegation(Delegation delegation) {
		this.delegation = delegation;
	}

	/**
	 * Circuit and module are cleared together, as finMission relies on.
	 */
	@Override
	public void effacerModuleMetier() {
		moduleMetier = null;
		circuit = null;
	}

	/**
	 * Drops the user and companions but keeps vehicle, module and patrol state.
	 */
	@Override
	public void effacerUtilisateur() {
		utilisateur = null;
		accompagnateurs = new ArrayList<Utilisateur>();
	}

	@Override
	public boolean isSaisieParametresPatrouillePriseService() {
		return saisieParametresPatrouillePriseService;
	}

	@Override
	public void setSaisieParametresPatrouillePriseService(boolean saisieParametresPatrouillePriseService) {
		this.saisieParametresPatrouillePriseService = saisieParametresPatrouillePriseService;
	}

	@Override
	public boolean isSaisieParametresPatrouilleChangementModule() {
		return saisieParametresPatrouilleChangementModule;
	}

	@Override
	public void setSaisieParametresPatrouilleChangementModule(boolean saisieParametresPatrouilleChangementModule) {
		this.saisieParametresPatrouilleChangementModule = saisieParametresPatrouilleChangementModule;
	}

	/**
	 * Calls do not nest: a second call before finIntervention saves the intervention module, so
	 * finIntervention returns to that one and not to the original.
	 */
	@Override
	public void departIntervention(ModuleMetier nouveauModuleMetier) {
		moduleAvantIntervention = moduleMetier;
		moduleMetier = nouveauModuleMetier;
	}

	/**
	 * Restores the saved module; without a prior departIntervention it sets moduleMetier to null.
	 */
	@Override
	public void finIntervention() {
		moduleMetier = moduleAvantIntervention;
		moduleAvantIntervention = null;
	}

	/**
	 * Same effect as finIntervention.
	 */
	@Override
	public void finInterventionScoop() {
		finIntervention();
	}

	@Override
	public void setBlocagePrism(boolean blocagePrism) {
		this.blocagePrism = blocagePrism;
	}

	@Override
	public boolean isBlocagePrism() {
		return blocagePrism;
	}

	@Override
	public TreeMap<String, Position> getCapturesGPS() {
		return capturesGPS;
	}

	@Override
	public byte[] getLogo() {
		return logo;
	}

	@Override
	public List<NatureOuRaccourci> getNatures() {
		return natures;
	}

	/**
	 * Linear search by code with GLS.egal; the first match wins, and the result is null when none
	 * matches.
	 */
	@Override
	public Utilisateur getUtilisateur(String code) {
		for (Utilisateur u : utilisateurs) {
			if (GLS.egal(u.getCode(), code)) {
				return u;
			}
		}
		return null;
	}

	@Override
	public List getPauseList() {
		return pauses;
	}

	/**
	 * Only sets patrouilleEnCours, just as nouvelleActivite does; pausePatrouille clears it.
	 */
	@Override
	public void reprisePatrouille() {
		patrouilleEnCours = true;
	}

	@Override
	public boolean isTronconsVHUpdated() {
		return tronconsVHUpdated;
	}

	@Override
	public void setTronconsVHUpdated(boolean tronconsVHUpdated) {
		this.tronconsVHUpdated = tronconsVHUpdated;
	}

	@Override
	public Profil getProfil() {
		return profil;
	}

	@Override
	public void pausePatrouille() {
		patrouilleEnCours = false;
	}

	/**
	 * Skips entries that are not Nature; the first matching code wins, otherwise the result is
	 * null.
	 */
	@Override
	public Nature natureForCode(String code) {
		for (NatureOuRaccourci n : natures) {
			if (n instanceof Nature && GLS.egal(n.getCode(), code)) {
				return (Nature) n;
			}
		}
		return null;
	}

	@Override
	public boolean aUnePatrouilleEnCours() {
		return patrouilleEnCours;
	}

	@Override
	public boolean getDejaSynchronise() {
		return dejaSynchronise;
	}

	@Override
	public void setDejaSynchronise(boolean dejaSynchronise) {
		this.dejaSynchronise = dejaSynchronise;
	}

	/**
	 * Read from device preferences on each call, not from the session.
	 */
	@Override
	public String getLibelleZoneRoutiere() {
		return ConfigurationControleurFactory.getInstance().getZoneRoutiere();
	}
}
