/*
 * Declares the contract of the identification controller, the component that holds the session:
 * user, vehicle, business module, circuit, centre and delegation. It also offers the lists to
 * choose from, the reference maps (actions, business data, configuration, images) and session
 * lifecycle calls such as connecting, starting and ending interventions or missions, pausing and
 * resuming a patrol, and ending service. Connections report their outcome through
 * ETAT_IDENTIFICATION. Several flags (patrol parameter entry, blocking, updated VH sections,
 * already synchronised) are exposed as getter and setter pairs for callers to read and change.
 */
package com.normetec.prismandroid.service.identification;

import com.normetec.prismandroid.model.Centre;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.Delegation;
import com.normetec.prismandroid.model.MainCourante;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismcentral.beans.Profil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public interface IIdentificationControleur {
	
	/**
	 * The four possible outcomes returned by seConnecter and ScoopSeConnecter.
	 */
	public enum ETAT_IDENTIFICATION {
		IDENTIFICATION_OK, IDENTIFICATION_INVALIDE, IDENTIFICATION_DECONNECTE, IDENTIFICATION_ERREUR
	};
	
	void clear();
	
	public void lancementScoop();

	/**
	 * Overloaded by getUtilisateur(String), which takes a code.
	 */
	public Utilisateur getUtilisateur();

	public Vehicule getVehicule();

	public ModuleMetier getModuleMetier();
	
	public MainCourante getMainCourrante();
	
	public boolean isProvenanceInformationSelectionnee();
	
	public void setProvenanceInformationSelectionnee(boolean provenanceInformationSelectionnee);

	public List<Utilisateur> getUtilisateurs();
	
	public List<Utilisateur> getAccompagnateur();

	public List<Vehicule> getVehicules();

	public List<ModuleMetier> getModulesMetier();

	public List<Delegation> getDelegations();

	public List<Circuit> getCircuits();

	/**
	 * Takes a connection code, a password and a list of accompanying users besides the user and
	 * vehicle, and reports the result as one of the four ETAT_IDENTIFICATION values.
	 */
	public ETAT_IDENTIFICATION seConnecter(Utilisateur utilisateur,
			String codeConnexion, Vehicule vehicule, String motDePasse, List<Utilisateur> accompagnateur);

	/**
	 * A second connection path that takes a business module and a circuit instead of a code, a
	 * password and accompanying users.
	 */
	public ETAT_IDENTIFICATION ScoopSeConnecter(Utilisateur utilisateur,
			Vehicule vehicule, ModuleMetier moduleMetier, Circuit circuit);
	
	public void finDeService();
	
	public void finMission();

	public void nouvelleActivite();
	
	public void initialiser();

	Map<String, Object> getActionsInterventions();

	Map<String, Object> getDonneesMetiers();

	/**
	 * Two-level map: an outer String key leads to an inner map from String to raw image bytes.
	 */
	Map<String, Map<String, byte[]>> getChoixImageImage();

	public Centre getCentre();

	/**
	 * Three overloads: only this one receives the new module explicitly, and the other two take
	 * only boolean flags.
	 */
	public void changementModuleMetier(ModuleMetier moduleMetier, boolean changementModuleMetier,
			boolean activerZoneRoutiere, boolean tronconsVHUpdated, boolean changerModule);
	
	public void changementModuleMetier(boolean activerZoneRoutiere, boolean tronconsVHUpdated);
	
	public void changementModuleMetier(boolean activerZoneRoutiere, boolean tronconsVHUpdated, boolean performance);
	
	public void changementCircuit();

	public Circuit getCircuit();

	Map<String, String> getConfigurationMap();

	/**
	 * Désinitialise un Evénement
	 */
	public void initialiserEvenement();

	public void choisirModuleMetier(ModuleMetier moduleMetier);
	
	public void choisirCircuit(Circuit circuit);

	public void choisirCentre(Centre centre);

	public void choisirDelegation(Delegation delegation);

	/**
	 * Efface les informations relatives au module metier
	 */
	public void effacerModuleMetier();

	/**
	 * Suppression des informations liées à l'utilisateur connecté.
	 */
	public void effacerUtilisateur();

	public boolean isSaisieParametresPatrouillePriseService();

	public void setSaisieParametresPatrouillePriseService(
			boolean saisieParametresPatrouillePriseService);

	public boolean isSaisieParametresPatrouilleChangementModule();

	public void setSaisieParametresPatrouilleChangementModule(
			boolean saisieParametresPatrouilleChangementModule);

	public void departIntervention(ModuleMetier nouveauModuleMetier);

	public void finIntervention();

	public void finInterventionScoop();

	/**
	 * Modifie la valeur
	 */
	public void setBlocagePrism(boolean blocagePrism);

	/**
	 * Retourne si oui ou non Prism a été reçu à bloquer ou débloquer la position
	 */
	public boolean isBlocagePrism();

	/**
	 * A TreeMap, so iterating it yields the positions in ascending String key order.
	 */
	public TreeMap<String, Position> getCapturesGPS();

	byte[] getLogo();

	/**
	 * Recupere La liste des nature de info
	 * 
	 * @return liste des natures de infos
	 */
	public List<NatureOuRaccourci> getNatures();

	Utilisateur getUtilisateur(String code);

	/**
	 * Raw List: the element type is not declared, so callers must cast.
	 */
	List getPauseList();

	public void reprisePatrouille();

	boolean isTronconsVHUpdated();

	void setTronconsVHUpdated(boolean tronconsVHUpdated);

	Profil getProfil();
	
	void pausePatrouille();
	
	Nature natureForCode(String code);

	public boolean preinitFileExist();

	public boolean aDonneesPreinit();

	public boolean aUnePatrouilleEnCours();

	boolean getDejaSynchronise();

	void setDejaSynchronise(boolean dejaSynchronise);
	
	String getLibelleZoneRoutiere();
}
