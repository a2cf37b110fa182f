/*
 * Defines the shared vocabulary that the rest of the program must agree on: configuration keys
 * with their default values, field and parameter names exchanged over the communication servlets,
 * integer codes for types, directions and states, display labels, and default option lists. Apart
 * from the enum static blocks, which copy each constant's text into a VALUES list, the only work
 * done at run time is building the arrays, VOIE_DEFAUT and the one default read from
 * EnumVHTypeCCH. String and int fields set from literals or constant expressions are compile-time
 * constants, so Java copies them into every class that reads them, and changing one means
 * recompiling those readers. Several names hold the same value, so comparisons cannot tell those
 * names apart.
 */
package com.normetec.prismandroid.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Any class that implements this interface sees every name unqualified. Interface fields are
 * implicitly public static final and nested enums implicitly static, so the modifiers repeated on
 * each line change nothing.
 */
public interface ConstantesPrismCommun {

	/**
	 * Payload keys are matched by exact text: the two date keys are three-letter strings, so a
	 * reader looking for longer names would not find them.
	 */
	public static final String CHAMP_DATA = "data";
	public static final String CHAMP_DATE_DEBUT = "sta";
	public static final String CHAMP_DATE_FIN = "sto";
	public static final String CHAMP_TYPE_ENVOI = "type";
	/**
	 * The part before the hyphen equals PARAMETRE_ACTION_PROFIL_ASSOCIER_PARAMETRE_OPTION_DDP, so
	 * both constants must change together if that prefix changes.
	 */
	public static final String CHAMP_SYSTEM_DDP = "ddp-ddp";
	public static final String CHAMP_DETERMINATION_TERRITOIRE = "determinationTerritoire";
	/**
	 * The value is CHAMP_DETERMINATION_TERRITOIRE followed by a dot and a suffix, so it reads as a
	 * child of that key; the line below pairs it with a boolean default.
	 */
	public static final String CHAMP_DETERMINATION_TERRITOIRE_EXCLURE_INTERVENTION = "determinationTerritoire.exclureIntervention";
	public static final boolean CHAMP_DETERMINATION_TERRITOIRE_EXCLURE_INTERVENTION_DEFAUT = false;
	public static final String CHAMP_CONDITION_CIRCULATION = "conditionCirculation";
	/**
	 * These names reappear as the five entries of DONNEES_RELEVES_VH, so renaming one here also
	 * changes that list.
	 */
	public static final String CHAMP_TEMPERATURE_AIR = "temperatureAir";
	public static final String CHAMP_TEMPERATURE_SOL = "temperatureSol";
	public static final String CHAMP_TEMPERATURE_ROSEE = "temperatureRosee";
	public static final String CHAMP_HUMIDITE = "humidite";

	/**
	 * These short codes are all lower case, while NR and the C codes below are upper case; equals
	 * is case-sensitive, so "nr" would not match NR.
	 */
	public static final String L4 = "l4";
	public static final String L20 = "l20";
	public static final String VG = "vg";
	public static final String VD = "vd";
	public static final String ZD = "zd";
	public static final String ZAD = "zad";
	public static final String ZNC = "znc";
	/**
	 * NR and C1 to C4 carry the same text as the matching EnumVHTypeCCH constants, and splitting
	 * CONFIG_MCT_VH_CCH_DEFAUT on ";" yields exactly these five strings in this order.
	 */
	public static final String NR = "NR";
	public static final String C1 = "C1";
	public static final String C2 = "C2";
	public static final String C3 = "C3";
	public static final String C4 = "C4";
	/**
	 * Two yes/no encodings live side by side, digit strings here and words in S_OUI and S_NON;
	 * "1".equals("oui") is false, so whoever writes a value and whoever reads it must use the same
	 * pair.
	 */
	public static final String B_OUI = "1";
	public static final String B_NON = "0";
	public static final String S_OUI = "oui";
	public static final String S_NON = "non";

	/**
	 * COMPOSANT_COUCHE and COMPOSANT_COUCHEBOX hold the same text, as do COMPOSANT_MULTI_CHECKBOX
	 * and COMPOSANT_MULTI_CHEXKBOX, so either name of a pair matches the same component type.
	 */
	public static final String COMPOSANT_COMBOBOX = "GLSComboBox";
	public static final String COMPOSANT_COUCHE = "GLSCoucheBox";
	public static final String COMPOSANT_COUCHEBOX = "GLSCoucheBox";
	public static final String COMPOSANT_RADIO = "GLSRadioBox";
	public static final String COMPOSANT_CHECKBOX = "GLSCheckBox";
	public static final String COMPOSANT_DECIMALBOX = "GLSDecimalBox";
	public static final String COMPOSANT_INTBOX = "GLSIntBox";
	public static final String COMPOSANT_MULTI_CHECKBOX = "GLSMultiCheckBox";
	public static final String COMPOSANT_MULTI_CHEXKBOX_NC = "GLSMultiCheckBoxNC";
	public static final String COMPOSANT_MULTI_CHEXKBOX = "GLSMultiCheckBox";
	public static final String COMPOSANT_MULTI_CHECKBOX_AUCUNE = "GLSMultiCheckBoxAucune";
	public static final String COMPOSANT_LABEL = "GLSLabelBox";
	public static final String COMPOSANT_TEXTBOX = "GLSTextBox";
	public static final String COMPOSANT_IMAGE_MULTIPLE = "GLSImageMultiple";
	public static final String COMPOSANT_IMAGECOMBOBOX = "GLSImageComboBox";
	public static final String COMPOSANT_CALENDRIER = "GLSCalendarBox";
	/**
	 * The planification names come as a family: this key, the two literal states below, then
	 * separate keys for the date, the comment and the planification itself.
	 */
	public static final String COMPOSANT_PREVISION_PLANIFICATON = "planificationPrevue";
	public static final String COMPOSANT_PREVISION_PLANIFICATON_PREVUE = "pr\ufffdvue le";
	public static final String COMPOSANT_PREVISION_PLANIFICATON_INDETERMINEE = "ind\ufffdtermin\ufffde";
	public static final String COMPOSANT_DATE_PLANIFICATON = "datePlanification";
	public static final String COMPOSANT_COMMENTAIRE_PLANIFICATON = "commentairePlanification";
	public static final String COMPOSANT_PLANIFICATON = "planification";
	/**
	 * Composite components use a "Composant" prefix rather than the "GLS" prefix of the simple
	 * input boxes above, so a prefix test can tell the two groups apart.
	 */
	public static final String COMPOSANT_PRISMAUTO = "ComposantPrismAuto";
	public static final String COMPOSANT_IMAGE = "ComposantImages";
	public static final String COMPOSANT_DOCUMENTS = "ComposantDocuments";
	public static final String COMPOSANT_SIGNATURE = "ComposantSignature";
	public static final String COMPOSANT_ALTERNAT = "ComposantAlternat";
	public static final String COMPOSANT_CHOIX = "ComposantChoix";
	public static final String COMPOSANT_VEHICULE_EN_CAUSE = "ComposantVehiculesEnCause";
	/**
	 * COMPOSANT_SYSTEME_COMMUNE has the same text as PARAMETRE_COMMUNE and
	 * CONFIG_DETERMINATION_TERRITOIRE_COMMUNE, so all three match the same "commune" string.
	 */
	public static final String COMPOSANT_SYSTEME = "systeme";
	public static final String COMPOSANT_SYSTEME_COMMENTAIRE = "commentaire";
	public static final String COMPOSANT_SYSTEME_COMMUNE = "commune";
	public static final String COMPOSANT_SYSTEME_DESCRIPTION = "description";
	public static final String COMPOSANT_SYSTEME_LOCALISATION = "localisation";
	public static final String COMPOSANT_SYSTEME_LOCALISATION_DEFINITION = "localisation-definition";
	public static final String COMPOSANT_SYSTEME_POSITION = "position";
	public static final String COMPOSANT_PROCEDURE_PATROUILLE = "ComposantProcedurePatrouille";
	/**
	 * Every sub-key of the patrol procedure shares the "pp-" prefix, which keeps them apart from
	 * plain keys such as "mesure" or "urgence" that could come from elsewhere.
	 */
	public static final String COMPOSANT_PROCEDURE_PATROUILLE_IMMEDIATE = "pp-immediate";
	public static final String COMPOSANT_PROCEDURE_PATROUILLE_COMPETENCE = "pp-competence";
	public static final String COMPOSANT_PROCEDURE_PATROUILLE_COMPTE_RENDU = "pp-compteRendu";
	public static final String COMPOSANT_PROCEDURE_PATROUILLE_MESURE = "pp-mesure";
	public static final String COMPOSANT_PROCEDURE_PATROUILLE_URGENCE = "pp-urgence";
	public static final String PROCEDURE_PATROUILLE = "procedurePatrouille";
	
	// Types des composants
	public static final int COMPOSANT_STYLE_OBLIGATOIRE = 2;
	public static final int COMPOSANT_STYLE_LIBRE = 0;
	
	/**
	 * The two text labels stand beside numeric post types; TYPE_POSTE_SYSTEM and
	 * TYPE_POSTE_NON_DEFINI both equal 0, so a stored 0 reads as either.
	 */
	public static final String LIBELLE_TYPE_POSTE_EMBARQUE = "patrouille";
	public static final String LIBELLE_TYPE_POSTE_CENTRAL = "bureau";
	public static final int TYPE_POSTE_NON_DEFINI = 0;
	public static final int TYPE_POSTE_EMBARQUE = 1;
	public static final int TYPE_POSTE_CENTRAL = 2;
	public static final int TYPE_POSTE_ANDROID = 3;
	public static final int TYPE_POSTE_SYSTEM = 0;
	/**
	 * This partner code, -1, is distinct from EnumPartenaire.VH, whose code is 0, so the two
	 * cannot be used in place of each other.
	 */
	public static final int PARTENAIRE_VH_PRISM = -1;

	/**
	 * Comment type codes jump from 1 to 5; values 2 to 4 have no name in this interface.
	 */
	public static final int TYPE_COMMENTAIRE_DEFAUT = 0;
	public static final int TYPE_COMMENTAIRE_EVENEMENT = 1;
	public static final int TYPE_COMMENTAIRE_APPEL = 5;
	
	public static final int TYPE_ARRET_VOLONTAIRE_DEFAUT = 0;
	public static final int TYPE_ARRET_VOLONTAIRE_STANDBY = 1;
	

	// Type d'événements
	public static final int TYPE_EVENEMENT_DEFAUT = 0;
	/**
	 * Event source codes run from 1 to 4 above TYPE_EVENEMENT_DEFAUT at 0; they are plain ints, so
	 * the compiler accepts any number where one of them is expected.
	 */
	public static final int TYPE_EVENEMENT_PRISM = 1;
	public static final int TYPE_EVENEMENT_USAGER = 2;
	public static final int TYPE_EVENEMENT_BG = 3;
	public static final int TYPE_EVENEMENT_AXIONE = 4;
	
	/**
	 * The two record kinds are told apart by these short lower-case tags, compared as text.
	 */
	public static final String TYPE_FICHE_EVT_MODIFIE = "modif";
	public static final String TYPE_FICHE_EVT_BASE = "base";

	// Modules métier
	public static final int CODE_MM_PATROUILLAGE = 0;
	/**
	 * Module codes are not contiguous: 0 to 7, then 10, 100 to 102 and 1000, so a loop from 0 to a
	 * count cannot enumerate them.
	 */
	public static final int CODE_MM_VH = 1;
	public static final int CODE_MM_ENTRETIEN = 2;
	public static final int CODE_MM_FAUCHAGE = 3;
	public static final int CODE_MM_AUTRE = 4;
	/**
	 * CODE_MM_OBSERVATION and CODE_MM_AUTRE both equal 4, so a switch can list only one of them as
	 * a case label and a stored 4 matches both.
	 */
	public static final int CODE_MM_OBSERVATION = 4;
	public static final int CODE_MM_INTERVENTION = 5;
	public static final int CODE_MM_ITINERAIRE_CYCLABLE = 6;
	public static final int CODE_MM_PATRIMOINE = 7;
	public static final int CODE_MM_RELEVE_DEBROUSSAILLAGE = 10;
	public static final int CODE_MM_PATROUILLAGE_NOCTURNE = 100;
	public static final int CODE_MM_PATROUILLAGE_THEMATIQUE = 101;
	public static final int CODE_MM_PATROUILLAGE_CLIMATIQUE = 102;
	public static final int CODE_MM_ESH = 1000;
	/**
	 * "patrouillage" is also the value of CONFIG_MCE_ONGLET_PATROUILLAGE and the first entry of
	 * MM_CAPTURE_SAISIE_GPS_DEFAUT, so these three compare equal.
	 */
	public static final String NOM_MM_PATROUILLE = "patrouillage";
	public static final String NOM_MM_VH = "patrouillageVH";
	public static final String NOM_MM_ESH = "esh";
	/**
	 * -1 lies below every module code above, whose smallest is 0, so it cannot collide with a real
	 * module code.
	 */
	public static final int CODE_TOUS = -1;
	public static final int CODE_AUCUN_CIRCUIT = 0;
	/**
	 * This is the text form of CODE_AUCUN_CIRCUIT: String.valueOf(0) gives "0", so a circuit code
	 * read as text can be compared with this string without parsing it.
	 */
	public static final String CODE_AUCUN_CIRCUIT_STRING = "0";
	/**
	 * CODE_ZONE_OMBRE shares the value 0 with CODE_AUCUN_CIRCUIT, so the two can only be told
	 * apart by context.
	 */
	public static final int CODE_POINT_PASSAGE = 5;
	public static final int CODE_ZONE_OMBRE = 0;
	
	// Types de panneaux
	public static final String ARB = "arb";
	public static final String CLO = "clo";

	/**
	 * Each vehicle type comes in three parallel forms: this bare key, a LIBELLE_ key with the
	 * prefix "vehiculeencause." and a VEC_ key with the prefix "vec."; for MOTO these are "moto",
	 * "vehiculeencause.moto" and "vec.moto". Adding a vehicle type means adding all three.
	 */
	public static final String MOTO = "moto";
	public static final String CARAVANE = "caravane";
	public static final String SCOOTER = "scooter";
	public static final String PIETON_CYCLE = "pietonCycle";
	public static final String DEUX_ROUES = "deuxRoues";
	public static final String TC = "tc";
	public static final String TMD = "tmd";
	public static final String PL = "pl";
	public static final String VL = "vl";
	public static final String ENGIN_AGRICOLE = "enginAgricole";
	public static final String AUTRES = "autres";
	public static final String CAMPING_CAR = "campingCar";
	public static final String TRAIN = "train";
	public static final String TRAMWAY = "tramway";
	public static final String ANIMAUX = "animaux";
	public static final String VELO = "velo";

	/**
	 * Each value is "vehiculeencause." followed by the bare key of the same name above, keeping
	 * the camel case, for example "vehiculeencause.pietonCycle".
	 */
	public static final String LIBELLE_MOTO = "vehiculeencause.moto";
	public static final String LIBELLE_CARAVANE = "vehiculeencause.caravane";
	public static final String LIBELLE_SCOOTER = "vehiculeencause.scooter";
	public static final String LIBELLE_PIETON_CYCLE = "vehiculeencause.pietonCycle";
	public static final String LIBELLE_DEUX_ROUES = "vehiculeencause.deuxRoues";
	public static final String LIBELLE_TC = "vehiculeencause.tc";
	public static final String LIBELLE_TMD = "vehiculeencause.tmd";
	public static final String LIBELLE_PL = "vehiculeencause.pl";
	public static final String LIBELLE_VL = "vehiculeencause.vl";
	public static final String LIBELLE_ENGIN_AGRICOLE = "vehiculeencause.enginAgricole";
	public static final String LIBELLE_AUTRES = "vehiculeencause.autres";
	public static final String LIBELLE_CAMPING_CAR = "vehiculeencause.campingCar";
	public static final String LIBELLE_TRAIN = "vehiculeencause.train";
	public static final String LIBELLE_TRAMWAY = "vehiculeencause.tramway";
	public static final String LIBELLE_ANIMAUX = "vehiculeencause.animaux";
	public static final String LIBELLE_VELO = "vehiculeencause.velo";

	/**
	 * Each value is "vec." followed by the bare key of the same name, so stripping those four
	 * characters gives back the bare key.
	 */
	public static final String VEC_MOTO = "vec.moto";
	public static final String VEC_CARAVANE = "vec.caravane";
	public static final String VEC_SCOOTER = "vec.scooter";
	public static final String VEC_PIETON_CYCLE = "vec.pietonCycle";
	public static final String VEC_DEUX_ROUES = "vec.deuxRoues";
	public static final String VEC_TC = "vec.tc";
	public static final String VEC_TMD = "vec.tmd";
	public static final String VEC_PL = "vec.pl";
	public static final String VEC_VL = "vec.vl";
	public static final String VEC_ENGIN_AGRICOLE = "vec.enginAgricole";
	public static final String VEC_AUTRES = "vec.autres";
	public static final String VEC_CAMPING_CAR = "vec.campingCar";
	public static final String VEC_TRAIN = "vec.train";
	public static final String VEC_TRAMWAY = "vec.tramway";
	public static final String VEC_ANIMAUX = "vec.animaux";
	public static final String VEC_VELO = "vec.velo";

	/**
	 * The colour names are capitalised, and COULEUR_GRISE is "Gris" while the others end in "e";
	 * equals is case-sensitive, so "verte" would not match.
	 */
	public static final String COULEUR_VERTE = "Verte";
	public static final String COULEUR_ORANGE = "Orange";
	public static final String COULEUR_ROUGE = "Rouge";
	public static final String COULEUR_GRISE = "Gris";

	// Constantes liées au SCOOP
	public static final String EXTENTION_EVENEMENTS = "evenement";
	/**
	 * All these parameter keys begin with "scoop.", and CONFIG_SCOOP holds the bare "scoop", so a
	 * startsWith test on "scoop." picks out this group.
	 */
	public static final String PARAMETRE_SCOOP_EVENT_SCOOP = "scoop.eventsscoop";
	public static final String PARAMETRE_SCOOP_EVENT = "scoop.events";
	public static final String PARAMETRE_SCOOP_MODULE_METIER = "scoop.mm";
	public static final String PARAMETRE_SCOOP_LANE_POSITION = "scoop.lane_position";
	public static final String PARAMETRE_SCOOP_HARD_SHOULDER_STATUS = "scoop.hard_shoulder_status";
	public static final String PARAMETRE_SCOOP_TRAFFIC_FLOW_RULE = "scoop.traffic_flow_rule";
	public static final String PARAMETRE_SCOOP_VEHICULE = "scoop.vehicules";
	public static final String PARAMETRE_SCOOP_UTILISATEUR = "scoop.utilisateurs";
	public static final String PARAMETRE_SCOOP_CONFIG = "scoop.config";
	public static final String PARAMETRE_SCOOP_CIRCUIT = "scoop.circuits";

	/**
	 * These sub-keys have no "scoop." prefix, unlike the parameter keys above.
	 */
	public static final String PARAMETRE_SCOOP_CONFIG_CIRCUIT_DEFAUT = "circuit_defaut";
	public static final String PARAMETRE_SCOOP_CONFIG_VEHICULE_DEFAUT = "vehicule_defaut";
	public static final String PARAMETRE_SCOOP_CONFIG_UTILISATEUR_DEFAUT = "utilisateur_defaut";

	/**
	 * Only the first two values start with "TEMP_"; the dew point, humidity and id names do not,
	 * so the prefix cannot be used to select this group by value.
	 */
	public static final String TEMP_AIR = "TEMP_AIR";
	public static final String TEMP_SOL = "TEMP_SOL";
	public static final String TEMP_POINT_ROSE = "POINT_ROSE";
	public static final String TEMP_HUMIDITE = "HUMIDITE";
	public static final String TEMP_DATETIME = "TEMP_DATE";
	public static final String TEMP_ID = "ID";

	// Type de centralisation pour identifie le mode d'échangs entre les centraux
	public static final String FORMATECHANGE_WS = "WS";
	/**
	 * WS_CD19 and XML_SERPEVH start with the text of WS and XML, so a startsWith test on "WS" or
	 * "XML" would also match them; telling them apart needs equals.
	 */
	public static final String FORMATECHANGE_WSCD19 = "WS_CD19";
	public static final String FORMATECHANGE_BDD = "BDD";
	public static final String FORMATECHANGE_CSV = "CSV";
	public static final String FORMATECHANGE_XML = "XML";
	public static final String FORMATECHANGE_XMLSERPEVH = "XML_SERPEVH";

	/**
	 * These three upper-case codes sit beside the longer DEN and SAL codes below.
	 */
	public static final String CODE_SALAGE = "S";
	public static final String CODE_DOSAGE = "GR";
	public static final String CODE_LARGEUR = "LA";
	/**
	 * DEN and DENEIGEMENT differ only by case, "den" against "DEN": equals tells them apart,
	 * equalsIgnoreCase does not.
	 */
	public static final String DEN = "den";
	public static final String DENEIGEMENT = "DEN";
	public static final String SALAGE = "SAL";

	// Constantes des paramètres du AndroidComm
	public static final String PARAMETRE_TRANSFERT_DEBUT = "transfert-debut";
	/**
	 * The start and end transfer markers share the "transfert-" prefix and differ only in their
	 * suffix.
	 */
	public static final String PARAMETRE_TRANSFERT_FIN = "transfert-fin";
	/**
	 * The system delimiters wrap the list parameter names below: PARAMETRE_SYS_DEBUT + "circuit" +
	 * PARAMETRE_SYS_FIN gives "<circuit>", the value of PARAMETRE_LISTE_CIRCUIT.
	 */
	public static final String PARAMETRE_SYS_DEBUT = "<";
	public static final String PARAMETRE_SYS_FIN = ">";
	/**
	 * Every list parameter has the "<name>" form, so the VH and ESH variants differ from the base
	 * only by a suffix inside the brackets, such as "<circuitvh>".
	 */
	public static final String PARAMETRE_LISTE_CIRCUIT = "<circuit>";
	public static final String PARAMETRE_LISTE_CIRCUIT_VH = "<circuitvh>";
	public static final String PARAMETRE_LISTE_CIRCUIT_ESH = "<circuitesh>";
	public static final String PARAMETRE_LISTE_DECLENCHEMENT_INTERVENTION = "<declenchement_intervention>";
	public static final String PARAMETRE_LISTE_RYTHME_IG4 = "<rythme_ig4>";
	public static final String PARAMETRE_LISTE_MODALITE_IG4 = "<modalite_ig4>";
	public static final String PARAMETRE_LISTE_VEHICULE = "<vehicule>";
	public static final String PARAMETRE_LISTE_VEHICULE_VH = "<vehiculevh>";
	public static final String PARAMETRE_LISTE_VEHICULE_ESH = "<vehiculeesh>";
	public static final String PARAMETRE_LISTE_UTILISATEUR = "<utilisateur>";
	public static final String PARAMETRE_LISTE_UTILISATEUR_DELEGATION = "<utilisateur_delegation>";
	public static final String PARAMETRE_LISTE_UTILISATEUR_TOUS = "<utilisateur_tous>";
	/**
	 * The two IG4 keys share the "ig4." prefix; CONFIG_IG4 holds the bare "ig4".
	 */
	public static final String PARAMETRE_IG4_RYTHMES = "ig4.rythmes";
	public static final String PARAMETRE_IG4_MODALITES = "ig4.modalites";
	/**
	 * Several intervention keys hold the same text as ACTION_INTERVENTION_ constants further down,
	 * for example "dateDeclenchementIntervention" and "dateFinActivite", so either name matches
	 * the same field.
	 */
	public static final String PARAMETRE_INTERVENTION_COORDONATEUR_FIN_ACTIVITE = "dateFinActivite";
	public static final String PARAMETRE_INTERVENTION_AGENT = "agent";
	public static final String PARAMETRE_INTERVENTION_AGENT_DEPART = "dateDeclenchementIntervention";
	public static final String PARAMETRE_INTERVENTION_AGENT_ARRIVEE_SITE = "dateArriveeSite";
	public static final String PARAMETRE_INTERVENTION_AGENT_DEPART_SITE = "dateDepartSite";
	public static final String PARAMETRE_INTERVENTION_AGENT_FIN = "dateFinIntervention";
	public static final String PARAMETRE_INTERVENTION_AGENT_NOM = "nom";
	public static final String PARAMETRE_INTERVENTION_AGENT_RYTHME_TRAVAIL = "rythme";
	public static final String PARAMETRE_INTERVENTION_AGENT_MODALITE_TRAVAIL = "modalite";

	/**
	 * PARAMETRE_AXE equals PARAMETRE_LOCALISATION_AXE, and PARAMETRE_COMMUNE equals
	 * COMPOSANT_SYSTEME_COMMUNE.
	 */
	public static final String PARAMETRE_AXE = "axe";
	public static final String PARAMETRE_PR = "pr";
	public static final String PARAMETRE_X = "x";
	public static final String PARAMETRE_Y = "y";
	public static final String PARAMETRE_CODE_VEHICULE = "codevehicule";
	public static final String PARAMETRE_COMMUNE = "commune";
	public static final String PARAMETRE_VOIE = "voie";
	public static final String PARAMETRE_MESSAGE = "message";
	public static final String PARAMETRE_POSITIONNEMENT = "positionnement";

	public static final String PARAMETRE_LOCALISATION_TRAFIC = "trafic";
	/**
	 * "type" is also the value of CHAMP_TYPE_ENVOI, so a lookup by text cannot tell the two apart.
	 */
	public static final String PARAMETRE_LOCALISATION_TYPE = "type";
	public static final String PARAMETRE_LOCALISATION_TYPE_LINEAIRE = "lin\ufffdaire";
	public static final String PARAMETRE_LOCALISATION_TYPE_LINEAIRE_COMPLEXE = "lin\ufffdaireComplexe";
	public static final String PARAMETRE_LOCALISATION_TYPE_PONCTUEL = "ponctuel";
	/**
	 * The default location type is the same literal as PARAMETRE_LOCALISATION_TYPE_LINEAIRE.
	 */
	public static final String PARAMETRE_LOCALISATION_TYPE_DEFAUT = "lin\ufffdaire";
	public static final String PARAMETRE_LOCALISATION_AXE = "axe";
	public static final String PARAMETRE_ABSCISSE_PR = "abscissepr";
	public static final String PARAMETRE_LOCALISATION_VOIE_DEFAUT = "voie-defaut";
	public static final String PARAMETRE_LOCALISATION_VOIE_LISTE = "liste-voies";
	public static final String PARAMETRE_ZONE_ROUTIERE = "zoneroutiere";
	public static final String PARAMETRE_DEPARTEMENT_PR = "departementpr";
	/**
	 * The "accrochage-ok" key pairs with ACCROCHAGE_OK_DEFAUT near the end, whose default is the
	 * string "true" rather than a boolean.
	 */
	public static final String PARAMETRE_LOCALISATION_ACCROCHAGE = "accrochage";
	public static final String PARAMETRE_LOCALISATION_ACCROCHAGE_DEFAUT = "accrochage-defaut";
	public static final String PARAMETRE_LOCALISATION_ACCROCHAGE_OK = "accrochage-ok";
	/**
	 * This key pairs with AFFICHAGE_SENS_DEFAUT, the string "false"; Boolean.parseBoolean("false")
	 * yields false.
	 */
	public static final String PARAMETRE_LOCALISATION_AFFICHER_SENS = "afficher-sens";
	public static final String PARAMETRE_LOCALISATION_DEPARTEMENT_DEFAUT = "dpt-defaut";
	public static final String PARAMETRE_LOCALISATION_DEPARTEMENTS_LISTE = "liste-dpts";
	public static final String PARAMETRE_LOCALISATION_COMPLEMENT = "complement";

	public static final String PARAMETRE_LOCALISATION_CATEGORIE = "categorie";
	public static final String PARAMETRE_LOCALISATION_CARACTERISTIQUES = "caracteristiques";
	
	/**
	 * Profile keys come in allowed and refused pairs for modules, options and natures, so a rule
	 * needs both sides checked.
	 */
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_MODULE_AUTORISE = "modules-autorises";
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_MODULE_REFUSE = "modules-refuses";
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_AUTORISEE_MODIFICATION_CLOTURE = "evenements-clotures";
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_AUTORISEE = "options-autorisees";
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_REFUSEE = "options-refusees";
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_REFUSEE_VEHICULE_EN_COURS = "vehicules-en-cours";
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_REFUSEE_RAZ = "raz";
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_NATURE_AUTORISEE = "natures-autorisees";
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_NATURE_REFUSEE = "natures-refusees";
	
	/**
	 * The "ddp" option value is also the prefix of CHAMP_SYSTEM_DDP.
	 */
	public static final String PARAMETRE_ACTION_PROFIL_ASSOCIER_PARAMETRE_OPTION_AJOUTER = "ajouter";
	public static final String PARAMETRE_ACTION_PROFIL_ASSOCIER_PARAMETRE_OPTION_DDP = "ddp";
	
	public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_PREVISION_PATROUILLE = "previsionPatrouille";
	
	/**
	 * Responses carry a return field whose value is one of the two literals below.
	 */
	public static final String PARAMETRE_RETOUR = "retour";
	public static final String RETOUR_VALEUR_OK = "ok";
	public static final String RETOUR_VALEUR_ERREUR = "erreur";
	/**
	 * "$" is the regex end anchor, so String.split("$") does not split the text; splitting on this
	 * separator needs Pattern.quote or a literal search.
	 */
	public static final String SEPARATEUR_REPONSE = "$";
	/**
	 * ":" and "=" are not regex metacharacters, so unlike SEPARATEUR_REPONSE they can be passed
	 * directly to String.split.
	 */
	public static final String SEP_CH = ":";
	public static final String SEP_ELT = "=";
	/**
	 * These method names contain spaces, unlike the underscore-joined names of METHODE_MIN_VERSION
	 * and METHODE_PRE_INIT.
	 */
	public static final String METHODE_MAIN_COURANTE = "main courante";
	public static final String METHODE_MAIN_COURANTE_HTML = "main courante HTML";
	public static final String METHODE_RECEPTION_BARREAUX = "reception barreaux";

	/**
	 * The two numeric formats are 0 and 1; no other value has a name here.
	 */
	public static final int MAIN_COURANTE_RAW = 0;
	public static final int MAIN_COURANTE_HTML = 1;

	/**
	 * The three prefixes are each three lower-case letters.
	 */
	public static final String PREFIXE_MAINCOURANTE = "mci";
	public static final String PREFIXE_PATROUILLE = "pat";
	public static final String PREFIXE_POSITION = "pos";

	/**
	 * "barreaux" is also the last entry of ACTIONS_VH_DEFAUT.
	 */
	public static final String BARREAUX = "barreaux";
	public static final String RELEVE_CHAUSSEE = "etatvh";

	public static final String LOGIN_SUPER_ADMIN = "super";

	// Constantes de la MCE
	public static final String CONFIG_HORS_CONNEXION = "horsConnexion";
	/**
	 * The maximum key is this key followed by ".max"; their defaults, 6 and 24, are
	 * VALIDITE_TRONCON_VH_DEFAUT and VALIDITE_TRONCON_VH_MAX_DEFAUT further down.
	 */
	public static final String CONFIG_VALIDITE_TRONCON_VH = "validiteTronconVH";
	public static final String CONFIG_MAX_VALIDITE_TRONCON_VH = "validiteTronconVH.max";
	/**
	 * The names of these keys match the default arrays near the end, APPEL_RECU_DEFAUT,
	 * OBJET_APPEL_DEFAUT, OBJET_APPEL_DECLENCHEMENT_INTERVENTION and
	 * PROVENANCE_INFORMATION_DEFAUT.
	 */
	public static final String CONFIG_APPEL_RECU = "appelRecu";
	public static final String CONFIG_OBJET_APPEL = "objetAppel";
	public static final String CONFIG_OBJET_APPEL_DECLENCHEMENT_INTERVENTION = "objetAppelDeclenchementInformation";
	public static final String CONFIG_PROVENANCE_INFORMATION = "provenanceInformation";
	public static final String CONFIG_GESTION_ACTIVITES = "gestionActivites";
	/**
	 * "activites" is also the value of ACTION_LOGIN_PROFIL.
	 */
	public static final String CONFIG_ACTIVITES = "activites";
	public static final String CONFIG_FILTRE_CENTRE = "filtreCentre";
	public static final String CONFIG_GESTION_DIRECTIONS = "gestionDirections";
	public static final String CONFIG_SAISIE_VH_AVANCE = "saisieVHAvance";
	public static final String CONFIG_FIN_AUTO_INTERVENTION = "finAutoIntervention";
	public static final String CONFIG_FORCE_MISE_A_JOUR_WIFI = "forceMiseAJourWIFI";
	/**
	 * Unlike the dotted keys, these two keys are spelled the same as their own constant names.
	 */
	public static final String CONFIG_ASSOCIATION_EVENEMENT_AUTORISEE = "CONFIG_ASSOCIATION_EVENEMENT_AUTORISEE";
	public static final String CONFIG_CLOTURE_EVENEMENT_AUTORISEE = "CONFIG_CLOTURE_EVENEMENT_AUTORISEE";
	public static final String CONFIG_MCE_ONGLET_DEMARRAGE = "mce.onglet.demarrage";
	/**
	 * The distance key extends CONFIG_MCE_POINT_PASSAGE_AUTO with ".distance", and its int default
	 * of 100 is on the next line.
	 */
	public static final String CONFIG_MCE_DISTANCE_POINT_PASSAGE_AUTO = "mce.pointPassageAuto.distance";
	public static final int CONFIG_MCE_DISTANCE_POINT_PASSAGE_AUTO_DEFAUT = 100;
	public static final String CONFIG_MCE_POINT_PASSAGE_AUTO = "mce.pointPassageAuto";
	/**
	 * The mode key also extends CONFIG_MCE_POINT_PASSAGE_AUTO, and its two accepted values, "auto"
	 * and "manuel", follow.
	 */
	public static final String CONFIG_MCE_POINT_PASSAGE_MODE = "mce.pointPassageAuto.mode";
	public static final String CONFIG_MCE_POINT_PASSAGE_MODE_AUTO = "auto";
	public static final String CONFIG_MCE_POINT_PASSAGE_MODE_MANUEL= "manuel";
	public static final String CONFIG_AFFICHAGE_POINT_PASSAGE_MCE = "mce.affichePP";
	
	public static final String CONFIG_MM_CAPTURE_SAISIE_GPS = "mce.captureSaisieGPS.mm";
	/**
	 * The two default module names equal NOM_MM_PATROUILLE and CONFIG_MCE_ONGLET_INTERVENTION. The
	 * array reference is final but its elements are not, so a write into it changes the default
	 * for every reader.
	 */
	public static final String[] MM_CAPTURE_SAISIE_GPS_DEFAUT = {"patrouillage", "intervention"};
	
	/**
	 * The int default 3 belongs to the key on the next line, which reuses
	 * CONFIG_AUTORISER_CAPTURE_SAISIE_GPS with ".max".
	 */
	public static final int MAX_CAPTURE_SAISIE_GPS_DEFAUT = 3;
	public static final String CONFIG_MAX_CAPTURE_SAISIE_GPS = "mce.captureSaisieGPS.max";

	public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION = "mce.captureSaisieGPS.suppression";
	public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION_MANUEL = "manuel";
	public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION_AUTO = "auto";
	public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION_DEMANDE = "demande";
	/**
	 * Assigning one constant to another still gives a compile-time constant, so this default is
	 * "demande" and is inlined into readers like a literal.
	 */
	public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION_DEFAUT= CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION_DEMANDE;
	
	public static final String CONFIG_MCE_FORCE_SYNHCRO_DEMARRAGE = "mce.synchro.demarrage.force";
	public static final String CONFIG_AUTORISER_BLOCAGE_PRISM = "mce.blocagePrism";
	/**
	 * "centre" is also the default of each of the three login filters below, and "delegation" is
	 * their other value.
	 */
	public static final String CONFIG_MCE_LOGIN_FILTRE_CENTRE = "centre";
	public static final String CONFIG_MCE_LOGIN_FILTRE_DELEGATION = "delegation";
	public static final String CONFIG_MCE_LOGIN_ACCOMPAGNATEURS_FILTRE = "mce.login.accompagnateurs.filtre";
	public static final String CONFIG_MCE_LOGIN_ACCOMPAGNATEURS_FILTRE_DEFAUT = "centre";
	public static final String CONFIG_MCE_LOGIN_CHAUFFEURS_FILTRE = "mce.login.chauffeurs.filtre";
	public static final String CONFIG_MCE_LOGIN_CHAUFFEURS_FILTRE_DEFAUT = "centre";
	public static final String CONFIG_MCE_LOGIN_VEHICULES_FILTRE = "mce.login.vehicules.filtre";
	public static final String CONFIG_MCE_LOGIN_VEHICULES_FILTRE_DEFAUT = "centre";
	
	/**
	 * These tab names are compared as text; "patrouillage" and "intervention" also appear
	 * elsewhere as module names.
	 */
	public static final String CONFIG_MCE_ONGLET_PREMIER = "premier";
	public static final String CONFIG_MCE_ONGLET_CREATION = "evts";
	public static final String CONFIG_MCE_ONGLET_VISU = "visuevts";
	public static final String CONFIG_MCE_ONGLET_CARTO = "map";
	public static final String CONFIG_MCE_ONGLET_INTERVENTION = "intervention";
	public static final String CONFIG_MCE_ONGLET_PATROUILLAGE = "patrouillage";
	/**
	 * Spelled the same as its constant name, like the other upper-case keys.
	 */
	public static final String CONFIG_AFFICHER_ONGLET_CARTE = "CONFIG_AFFICHER_ONGLET_CARTE";
	public static final String ONGLET_GENERAL = "general";

	public static final String CONFIG_AUTORISER_CLOTURE_RAPIDE = "mce.clotureRapide";
	public static final String CONFIG_AUTORISER_CAPTURE_SAISIE_GPS = "mce.captureSaisieGPS";
	public static final String CONFIG_AUTORISER_SAISIE_EN_ROULANT = "mce.saisieEnRoulant";
	public static final String CONFIG_AUTORISER_PLUSIEURS_INTERVENTIONS = "mce.intervention.plusieurs";

	/**
	 * The C4 confirmation defaults to false, paired by name with the key above.
	 */
	public static final String CONFIG_VH_MCE_CONFIRMATION_C4 = "mce.vh.confirmc4";
	public static final boolean CONFIG_VH_MCE_CONFIRMATION_C4_DEFAUT = false;
	public static final String CONFIG_MCE_VH_FORCECCHACTIVE = "mce.vh.activeforcecch";
	public static final String CONFIG_RAZ_TRONCON_VH_VARIABLE = "CONFIG_RAZ_TRONCON_VH_VARIABLE";
	public static final String CONFIG_VALIDITE_TRONCON_VH_VARIABLE = "CONFIG_VALIDITE_TRONCON_VH_VARIABLE";
	/**
	 * The default true is the opposite of most boolean defaults in this interface.
	 */
	public static final String CONFIG_MCE_CHOIX_UNIQUE_AUTO = "mce.choixunique.auto";
	public static final boolean CONFIG_MCE_CHOIX_UNIQUE_AUTO_DEFAUT = true;
	/**
	 * The barreau and bassin keys use "barreauvh." and "bassinorage." as prefixes, with their
	 * minimum version keys at the end of the group.
	 */
	public static final String CONFIG_BARREAU_VH_SQLITE = "barreauvh.telechargementSQLBarreau";
	public static final String CONFIG_BARREAU_VH_ENVOI_OPTION = "barreauvh.envoiBarreauOption";
	public static final String CONFIG_BASSIN_ORAGE_SQLITE = "bassinorage.envoiBassinOrageOption";
	/**
	 * The forced update defaults to false.
	 */
	public static final String CONFIG_REFERENTIEL_VH_FORCE_UPDATE = "barreauvh.SQLBarreauVH.forceupdate";
	public static final boolean CONFIG_REFERENTIEL_VH_FORCE_UPDATE_DEFAUT = false;
	public static final String CONFIG_MIN_VERSION_SQL_BARREAU_VH = "barreauvh.minVersionSQLBarreauVH";
	public static final String CONFIG_MIN_VERSION_SQL_BASSIN_ORAGE = "bassinorage.minVersion";

	/**
	 * These keys are plain camel-case words with no dotted prefix.
	 */
	public static final String CONFIG_SERVICE_CONTACTE = "serviceContacte";
	public static final String CONFIG_COMMENTAIRE_INTERVENTION = "commentaireIntervention";
	public static final String CONFIG_DUREE_SAUVEGARDE = "dureeSauvegarde";
	public static final String CONFIG_DUREE_ANONYMISATION = "dureeAnonymisation";
	public static final String CONFIG_ENVOIE_MAIL = "envoyerParMail";
	// Paramètres du scoop
	public static final String CONFIG_SCOOP = "scoop";
	public static final String CONFIG_URL_MISE_A_JOUR = "urlMaj";
	public static final String CONFIG_GESTION_FILTRE_TYPE_EVENEMENT = "evenement.type";
	/**
	 * These keys are upper-case and identical to their constant names.
	 */
	public static final String CONFIG_SEUIL_FIN_ARRET_VOLONTAIRE = "CONFIG_SEUIL_FIN_ARRET_VOLONTAIRE";
	public static final String CONFIG_EVENEMENT_TRI_LISTE = "CONFIG_EVENEMENT_TRI_LISTE";
	public static final String CONFIG_SEUIL_AFFICHE_EVENEMENT_PROCHE = "CONFIG_SEUIL_AFFICHE_EVENEMENT_PROCHE";
	public static final String CONFIG_SEUIL_ALERTE_EVENEMENT_PROCHE = "CONFIG_SEUIL_ALERTE_EVENEMENT_PROCHE";
	public static final String CONFIG_ALERTE_SONORE_EVENEMENT_PROCHE = "CONFIG_ALERTE_SONORE_EVENEMENT_PROCHE";
	/**
	 * The zone display threshold defaults to 1000 and the "after" threshold to 0.
	 */
	public static final String CONFIG_SEUIL_AFFICHE_ZONE_OMBRE_PROCHE = "seuilAfficheZoneOmbreProche";
	public static final int SEUIL_AFFICHE_ZONE_OMBRE_DEFAUT = 1000;
	public static final int SEUIL_AFFICHE_ZONE_OMBRE_APRES_DEFAUT = 0;
	public static final String CONFIG_BULLETIN_DESTINATAIRES = "configBulletinDestinataires";
	public static final String CONFIG_ARRET_VOLONTAIRE = "arretVolontaireSelection";
	public static final String CONFIG_GESTION_ASTREINTES = "gestionAstreintes";
	public static final String CONFIG_ASTREINTES = "astreintes";
	public static final String CONFIG_GESTION_BARREAUX = "barreauxEnable";
	public static final String CONFIG_GESTION_VISU_TPS_REEL_BARREAUX = "barreauTpsReel";
	public static final String CONFIG_GESTION_ROUTE_SANS_REFERENTIEL = "gestionRouteSansReferentiel";
	public static final String CONFIG_GESTION_ZONE_SENSIBLE = "gestionZonesSensibles";
	public static final String CONFIG_ZONES_SENSIBLES = "zonesSensibles";
	public static final String CONFIG_TUNNELS = "tunnels";
	public static final String CONFIG_GESTION_PREVISIONNEL = "gestionPrevisionnel";
	public static final String CONFIG_GESTION_PROGRAMMATION = "gestionProgrammation";
	public static final String CONFIG_AFFICHAGE_EVENEMENTS_PREVISIONNELS = "previsionnel.affichageEvenement";
	public static final String CONFIG_AFFICHAGE_EVENEMENTS_PROGRAMMATION = "programmation.affichageEvenement";
	public static final String CONFIG_NATURES_PUBLICATION_AUTO = "naturesPublicationAuto";
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_AFFICHAGE = "naturesPublicationAuto.affichage";
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_AFFICHAGE_TOUJOURS = "toujours";		//affichage à chaque changement de page
	/**
	 * The key extends CONFIG_NATURES_PUBLICATION_AUTO_AFFICHAGE with ".modification", while the
	 * "toujours" and "erreur" values beside it are bare words.
	 */
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_AFFICHAGE_MODIFICATION = "naturesPublicationAuto.affichage.modification";
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_AFFICHAGE_ERREUR = "erreur"; 		//affichage à l'enregistrement s'il y a eu une erreur
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_BACKOFFICE = "naturesPublicationAutoBackOffice";
	public static final String CONFIG_STYLES_PUBLICATION = "styles_publication";
	public static final String CONFIG_GESTION_PUBLICATION = "gestionPublication";
	/**
	 * DATEX II field updates are listed under the key on the next line.
	 */
	public static final String CONFIG_DIFFUSION_DATEX2 = "diffuserDatex2";
	public static final String LISTECHAMPS_MAJ_DATEX2 = "listeChampsMajDatex2";

	/**
	 * The display switches share no common prefix, except the mce.carto key with its default below
	 * it.
	 */
	public static final String CONFIG_AFFICHER_ADRESSE = "rechercheAdresse";
	public static final String CONFIG_AFFICHER_PR = "recherchePr";
	public static final String CONFIG_AFFICHER_SENS_PR = "afficherSensPR";
	public static final String CONFIG_AFFICHER_ALERTE = "afficherAlerte";
	public static final String CONFIG_AFFICHER_APPEL = "afficherAppel";
	public static final String CONFIG_AFFICHER_DEPART_INTERVENTION = "afficherDepartIntervention";
	public static final String CONFIG_AFFICHER_EVENEMENT_SANS_CENTRE = "afficherEvenementsSansCentre";
	public static final String CONFIG_AFFICHER_GESTIONNAIRE_STATS = "afficheGestionnaireStatistiques";
	public static final String CONFIG_AFFICHER_GPS_CARTO_TRACE = "mce.carto.gps.trace";
	/**
	 * The GPS trace display defaults to true.
	 */
	public static final boolean CONFIG_AFFICHER_GPS_CARTO_TRACE_DEFAUT = true;
	public static final String CONFIG_AFFICHER_ID_EVENEMENT = "afficheIdEvenement";
	public static final String CONFIG_AFFICHER_LOCALISATION_TEMPS_REEL = "afficherLocalisationTempsReel";
	public static final String CONFIG_AFFICHER_NIVEAU = "maincourante.niveau";
	public static final String CONFIG_AFFICHER_PAUSE = "afficherPause";
	public static final String CONFIG_AFFICHER_VOIR_PLUS = "afficherVoirPlus";
	/**
	 * This key uses the "mct." prefix, unlike the neighbouring keys.
	 */
	public static final String CONFIG_AFFICHAGE_BOUTON_FILTRE_TOUJOURS = "mct.filtre.bouton.affichage.toujours";
	public static final String CONFIG_CARTO_ROTATION = "CONFIG_CARTO_ROTATION";
	public static final String CONFIG_LOCALISATION_AUTOMATIQUE = "localisationAutomatique";
	public static final String CONFIG_LISTE_CCH_STATUS = "CONFIG_LISTE_CCH_STATUS";
	public static final String CONFIG_NAVIGATEUR = "NAVIGATEUR";
	public static final String CONFIG_MDP_COMPLEXE = "complexPassword";
	public static final String CONFIG_GENERE_CODE_CLAIR = "genereCodeClair";
	/**
	 * Both flags default to false.
	 */
	public static final boolean CONFIG_GENERE_CODE_CLAIR_DEFAUT = false;
	public static final String CONFIG_DYNAMIC_UA = "ua.dynamique";
	public static final boolean CONFIG_DYNAMIC_UA_DEFAUT = false;
	public static final String CONFIG_BDD_CLASSEMENT_VEHICULE = "bdd.vehicule.classement";
	public static final String CONFIG_LIBELLE_CENTRE = "libelle_centre";
	public static final String CONFIG_LIBELLE_DELEGATION = "libelle_delegation";
	public static final String CONFIG_EPSG = "epsg";
	/**
	 * 32630 is the EPSG code of WGS 84 / UTM zone 30N, which matches CONFIG_ZONE_UTM_DEFAUT of 30;
	 * changing one default without the other breaks that match.
	 */
	public static final int CONFIG_EPSG_DEFAUT = 32630;
	public static final String CONFIG_ZONE_UTM = "zoneUTM";
	public static final int CONFIG_ZONE_UTM_DEFAUT = 30;
	public static final String NB_JOUR_AFFICHAGE_INTERVENTION = "nbJoursAffichageIntervention";
	/**
	 * The default number of days is negative, -7, not 7.
	 */
	public static final int NB_JOUR_AFFICHAGE_INTERVENTION_DEFAUT = -7;

	/**
	 * The minimum-version keys cover the application and three map data sets.
	 */
	public static final String CONFIG_MIN_VERSION_EMBARQUE = "minVersionEmbarque";
	public static final String CONFIG_MIN_VERSION_EMBARQUE_INITIALISATION = "minVersionEmbarqueInitialisation";
	public static final String CONFIG_MIN_VERSION_CARTO_EMBARQUE = "minVersionCartoEmbarque";
	public static final String CONFIG_MIN_VERSION_CARTO_FOND_EMBARQUE = "minVersionCartoFondEmbarque";
	public static final String CONFIG_MIN_VERSION_CARTO_VECTORIELLE_EMBARQUE = "minVersionCartoVectorielleEmbarque";

	/**
	 * The daily task type takes one of two values, "cron" or "mct".
	 */
	public static final String CONFIG_TYPE_TACHE_QUOTIDIENNE = "tache.quotidienne.type";
	public static final String CONFIG_TYPE_TACHE_QUOTIDIENNE_CRON = "cron";
	public static final String CONFIG_TYPE_TACHE_QUOTIDIENNE_MCT = "mct";
	
	/**
	 * The minimum entry speed is an int of 5.
	 */
	public static final int VITESSE_MIN_SAISIE = 5;
	// Constantes de la liste des circuits
	public static final String KM_PARCOURU = "KM_PARCOURU";
	/**
	 * The salting keys share the "SAL_" prefix, while KM_PARCOURU, KM_SALE,
	 * DEBIT_SEL_DOUBLE_TREMIE and VITESSE_CAMION do not.
	 */
	public static final String KM_SALE = "KM_SALE";
	public static final String LAME = "SAL_LAME";
	public static final String LARGEUR_TRAVAIL = "SAL_LARGEUR";
	public static final String DEBIT_SAUMURE = "SAL_SAUMURE";
	public static final String DEBIT_SEL = "SAL_DOSAGE";
	public static final String EMB_SAU = "SAL_EMBSAU";
	public static final String EMB_SAL = "SAL_EMBSAL";
	public static final String DEBIT_SEL_DOUBLE_TREMIE = "DEBIT_SEL_DOUBLE_TREMIE";
	public static final String VITESSE_CAMION = "VITESSE_CAMION";

	/**
	 * EXTENTION_BARREAUX and EXTENTION_BARREAU_VH both equal "barreau", so files named with either
	 * cannot be told apart by extension.
	 */
	public static final String EXTENTION_CARTO_MAP = "map";
	public static final String EXTENTION_CARTO_VERSION = "ver";
	public static final String EXTENTION_CARTO_SQLITE = "sqlite";
	public static final String EXTENTION_BARREAUX = "barreau";
	public static final String EXTENTION_BARREAU_VH = "barreau";
	public static final String EXTENTION_BASSIN_ORAGE = "bassinorage";
	public static final String EXTENTION_DONNEES_SYNCHRO = "donneessynchro";
	public static final String NOM_FICHIER_UNIQUE_DANS_ZIP = "fichier";

	public static final String DECLENCHEMENT_INTERVENTION = "intervh";
	/**
	 * Declared as Object although it holds a String, so readers must cast or call toString, and it
	 * is not a compile-time constant; it is resolved when the interface is initialised.
	 */
	public static final Object CONFIG_NAVIGATION_EVENEMENT = "navigationEvement";
	
	/**
	 * The two servlet names are fixed text, so each must stay equal to the name the servlet is
	 * deployed under.
	 */
	public static final String NOM_SERVLET_COMM = "AndroidComm";
	public static final String NOM_SERVLET_UPLOAD_SYNCHRO = "AndroidUploadSynchro";

	/**
	 * These method names are sent as plain lower-case text.
	 */
	public static final String METHODE_MIN_VERSION = "min_version";
	public static final String METHODE_PRE_INIT = "pre_init";
	public static final String METHODE_AUTHENTIFICATION = "authentification";
	public static final String METHODE_LOCALISATION = "localisation";
	public static final String METHODE_RECEPTION_EVENEMENTS = "reception";
	public static final String METHODE_ENVOI_DONNEES_SYNCHRO = "envoi";
	/**
	 * Two value types, "decimal" and "texte", then two connection types, "ldap" and "prism".
	 */
	public static final String TYPE_DECIMAL = "decimal";
	public static final String TYPE_TEXTE = "texte";
	public static final String TYPE_CONNECTION_LDAP = "ldap";
	public static final String TYPE_CONNECTION_PRISM = "prism";
	public static final String VOIE = "v";
	/**
	 * Labels for the direction codes below, in the order undefined, positive, negative, both.
	 */
	public static final String LIBELLE_SENS_INDEFINI = "Ind\ufffdfini";
	public static final String LIBELLE_SENS_POSITIF = "Positif";
	public static final String LIBELLE_SENS_NEGATIF = "N\ufffdgatif";
	public static final String LIBELLE_DOUBLE_SENS = "Double sens";
	public static final String LIBELLE_CENTRE_DEFAUT = "centre";
	public static final String LIBELLE_DELEGATION_DEFAUT = "d\ufffdl\ufffdgation";
	/**
	 * Two numberings for direction coexist: here positive 1, negative 0, undefined -1 and both 2;
	 * in the SENS_RAPPORT_ set, undefined 0, positive 1, negative 2 and both 3. Only positive
	 * shares a number, so converting needs an explicit mapping; a negative direction, for example,
	 * goes from 0 to 2.
	 */
	public static final int SENS_POSITIF = 1;
	public static final int SENS_NEGATIF = 0;
	public static final int SENS_INDEFINI = -1;
	public static final int DOUBLE_SENS = 2;
	public static final int SENS_RAPPORT_INDEFINI = 0;
	public static final int SENS_RAPPORT_POSITIF = 1;
	public static final int SENS_RAPPORT_NEGATIF = 2;
	public static final int SENS_RAPPORT_DOUBLE_SENS = 3;
	/**
	 * The active state is 1 and inactive 0; VALIDE also equals 1.
	 */
	public static final int ETAT_ACTIF = 1;
	public static final int ETAT_INACTIF = 0;
	public static final int VALIDE = 1;

	/**
	 * TOUS "*" equals CONFIG_FILTRE_BARREAUX_VH_TOUS, while VRAIMENT_TOUT is "**".
	 */
	public static final String TOUS = "*";

	/**
	 * The principal and secondary codes share the "signalisationVerticale" stem.
	 */
	public static final String CODE_EVENEMENT_PRINCIPAL_SUPPORT = "signalisationVerticaleSupport";
	public static final String CODE_EVENEMENT_SECONDAIRE_PANNEAU = "signalisationVerticalePanneau";

	/**
	 * The activity start and end types are 10 and 11.
	 */
	public static final int TYPE_DEBUT_ACTIVITE = 10;
	public static final int TYPE_FIN_ACTIVITE = 11;

	/**
	 * ACTION_LOGIN_PROFIL is "activites", the same as CONFIG_ACTIVITES, and it is not one of the
	 * five entries of ACTIONS_LOGIN_DEFAUT.
	 */
	public static final String ACTION_LOGIN_DELEGATION = "delegation";
	public static final String ACTION_LOGIN_CENTRE = "centre";
	public static final String ACTION_LOGIN_VEHICULE = "vehicule";
	public static final String ACTION_LOGIN_UTILISATEUR = "utilisateur";
	public static final String ACTION_LOGIN_ACCOMPAGNATEUR = "accompagnateur";
	public static final String ACTION_LOGIN_PROFIL = "activites";
	/**
	 * The ten communication labels and the two activity labels here are the entries of the
	 * ACTIONS_ arrays near the end, so they are compared as text.
	 */
	public static final String ACTION_TYPE_DEBUT_ACTIVITE = "D\ufffdbut d'activit\ufffd";
	public static final String ACTION_TYPE_FIN_ACTIVITE = "Fin d'activit\ufffd";
	public static final String ACTION_TYPE_APPEL_RECU = "Appel re\ufffdu";
	public static final String ACTION_TYPE_APPEL_EMI = "Appel \ufffdmis";
	public static final String ACTION_TYPE_SMS_EMI = "SMS \ufffdmis";
	public static final String ACTION_TYPE_SMS_RECU = "SMS re\ufffdu";
	public static final String ACTION_TYPE_MAIL_RECU = "Mail re\ufffdu";
	public static final String ACTION_TYPE_MAIL_EMI = "Mail \ufffdmis";
	public static final String ACTION_TYPE_APPEL_ENTRANT = "Appel entrant";
	public static final String ACTION_TYPE_APPEL_SORTANT = "Appel sortant";
	public static final String ACTION_TYPE_SMS_ENTRANT = "SMS entrant";
	public static final String ACTION_TYPE_SMS_SORTANT = "SMS sortant";

	/**
	 * Only the login actions key carries the "mce." prefix.
	 */
	public static final String CONFIG_ACTIONS_LOGIN = "mce.actionsLogin";
	public static final String CONFIG_ACTIONS_INTERVENTION = "actionsIntervention";
	public static final String CONFIG_ACTIONS_MENU = "actionsMenu";
	public static final String CONFIG_ACTIONS_VH = "actionsVH";
	public static final String CONFIG_ACTIONS_TYPE = "actions.type";
	public static final String CONFIG_ACTIONS_ACTIVITE = "actions.soustype.activite";
	public static final String CONFIG_ACTIONS_APPEL = "actions.soustype.appel";
	public static final String CONFIG_ACTIONS_NATURE_ACTIVITE = "actions.nature.activite";
	public static final String CONFIG_ACTIONS_NATURE_APPEL = "actions.nature.appel";

	public static final String ACTION_INTERVENTION_NOUVELLE = "nouvelle";
	public static final String ACTION_INTERVENTION_AGENTS = "agents";

	/**
	 * Most of these keys hold the same text as a PARAMETRE_INTERVENTION_ key above, so the two
	 * families refer to the same fields.
	 */
	public static final String ACTION_INTERVENTION_REPOSITIONNEMENT = "repositionnement";
	public static final String ACTION_INTERVENTION_DECLENCHEMENT = "dateDeclenchementIntervention";
	public static final String ACTION_INTERVENTION_DECLENCHEMENT_INITIAL = "dateDeclenchementEvenement";
	public static final String ACTION_INTERVENTION_ARRIVEE_SITE = "dateArriveeSite";
	public static final String ACTION_INTERVENTION_DEPART_SITE = "dateDepartSite";
	public static final String ACTION_INTERVENTION_DEBUT_PATROUILLE = "dateDebutPatrouille";
	public static final String ACTION_INTERVENTION_DEBUT_INTERVENTION = "dateDebutIntervention";
	public static final String ACTION_INTERVENTION_FIN_INTERVENTION = "dateFinIntervention";
	/**
	 * The saturation keys share the "saturation." prefix.
	 */
	public static final String CONFIG_INTERVALLE_VERIFICATION_SATURATION = "saturation.intervalle";
	public static final String CONFIG_TAILLE_REPERTOIRE_SATURATION = "saturation.taille";

	/**
	 * Every field name here starts with "vh.champ.".
	 */
	public static final String NOM_CHAMP_ID = "vh.champ.id";
	public static final String NOM_CHAMP_CCH = "vh.champ.cch";
	public static final String NOM_CHAMP_CCH2 = "vh.champ.cch2";
	public static final String NOM_CHAMP_AXE = "vh.champ.axe";
	public static final String NOM_CHAMP_CENTRE = "vh.champ.centre";
	public static final String NOM_CHAMP_DATE = "vh.champ.date";
	public static final String NOM_CHAMP_METEO = "vh.champ.meteo";
	public static final String NOM_CHAMP_VENT = "vh.champ.vent";
	public static final String NOM_CHAMP_ETAT_CHAUSSEE = "vh.champ.etat_chaussee";
	public static final String NOM_CHAMP_TRAITEMENT = "vh.champ.traitement";
	public static final String NOM_CHAMP_TEMPERATURE = "vh.champ.temperature";
	public static final String NOM_CHAMP_COMMENTAIRE = "vh.champ.commentaire";
	public static final String NOM_CHAMP_COMMENTAIRE_INTERNE = "vh.champ.comentaire_interne";
	public static final String NOM_CHAMP_DEPT = "vh.champ.departement";
	public static final String NOM_CHAMP_DISTRICT = "vh.champ.district";
	public static final String NOM_CHAMP_DESCRIPTION = "vh.champ.description";
	public static final String NOM_CHAMP_DUREE_VALIDITE = "vh.champ.duree_validite";
	public static final String NOM_CHAMP_TENDANCE_CC = "vh.champ.tendance";
	public static final String NOM_CHAMP_EQUIPEMENTS = "vh.champ.equipements";
	public static final String NOM_CHAMP_PUBLIE = "vh.champ.publie";
	public static final String NOM_CHAMP_CIRCUIT = "vh.champ.circuit";

	/**
	 * The barreau keys share the "barreauvh." prefix, and the filter values follow.
	 */
	public static final String CONFIG_BARREAU_VH_FORCE_UPDATE = "barreauvh.cch.forceupdate";
	public static final String CONFIG_BARREAU_VH_MAX_CCH = "barreauvh.cch.max";
	public static final String CONFIG_FILTRE_BARREAUX_VH = "barreauvh.filtre";
	public static final String CONFIG_AFFICHE_BARREAU_VH = "barreauvh.affiche";
	public static final String CONFIG_FILTRE_BARREAUX_VH_CENTRE = "centre";
	public static final String CONFIG_FILTRE_BARREAUX_VH_CIRCUIT = "circuit";
	public static final String CONFIG_FILTRE_BARREAUX_VH_DELEGATION = "d\ufffdl\ufffdgation";
	/**
	 * This "*" is the same text as TOUS, and the delegation filter value two lines up is the same
	 * literal as LIBELLE_DELEGATION_DEFAUT.
	 */
	public static final String CONFIG_FILTRE_BARREAUX_VH_TOUS = "*";
	public static final String CONFIG_AGGREGATION_PATROUILLES = "mct.patrouilles.aggregation";
	public static final String CONFIG_BATCH_THREAD = "batch.usethread";
	/**
	 * The photo defaults are quality 40, size limit 200000 and width 640, each an int paired with
	 * the key above it.
	 */
	public static final String CONFIG_PRISE_PHOTO_OBLIGATOIRE = "prisePhotoObligatoire";
	public static final String CONFIG_QUALITE_PHOTO_COMPRESSION = "photo.qualite";
	public static final int CONFIG_QUALITE_PHOTO_COMPRESSION_DEFAUT = 40;
	public static final String CONFIG_LIMITE_TAILLE_PHOTO_COMPRESSION = "photo.tailleMax";
	public static final int CONFIG_LIMITE_TAILLE_PHOTO_COMPRESSION_DEFAUT = 200000;
	public static final String CONFIG_LARGEUR_PHOTO_COMPRESSION = "photo.largeur";
	public static final int CONFIG_LARGEUR_PHOTO_COMPRESSION_DEFAUT = 640;

	public static final String CONFIG_MCT_HISTORISE_BARREAUX = "mct.barreaux.historise";
		
	/**
	 * The four ways of determining the territory are plain words; "commune" and "utilisateur" also
	 * appear elsewhere as values.
	 */
	public static final String CONFIG_DETERMINATION_TERRITOIRE_AXE_PR = "axe_pr";
	public static final String CONFIG_DETERMINATION_TERRITOIRE_COMMUNE = "commune";
	public static final String CONFIG_DETERMINATION_TERRITOIRE_MANUEL = "manuel";
	public static final String CONFIG_DETERMINATION_TERRITOIRE_UTILISATEUR = "utilisateur";
	/*CLE CONFIGURATION MCT*/
	public static final String CONFIG_MCT_PATROUILLE_VISA = "mct.patrouille.visa";
	public static final String CONFIG_MCT_VH_CCH = "mct.vh.cch";
	/**
	 * Splitting on ";" gives "NR", "C1", "C2", "C3" and "C4", which are the values of NR and C1 to
	 * C4 above. C0 from EnumVHTypeCCH is not in the list.
	 */
	public static final String CONFIG_MCT_VH_CCH_DEFAUT = "NR;C1;C2;C3;C4";
	public static final String CONFIG_MCT_VH_AFFICHAGE_VALIDITE_BARREAU = "mct.vh.barreaux.affichage.validite";
	public static final String CONFIG_MCT_VH_AFFICHAGE_VALIDITE_BARREAU_REEL = "reel";
	public static final String CONFIG_MCT_VH_AFFICHAGE_VALIDITE_BARREAU_PUBLICATION = "publication";
	/**
	 * The service-level calculation takes one of the three values that follow: "aucun", "circuit"
	 * or "schema_routier".
	 */
	public static final String CONFIG_MCT_CALCUL_NIVEAU_SERVICE = "mct.niveauservice.calcul";
	public static final String CONFIG_MCT_CALCUL_NIVEAU_SERVICE_AUCUN = "aucun";
	public static final String CONFIG_MCT_CALCUL_NIVEAU_SERVICE_CIRCUIT = "circuit";
	public static final String CONFIG_MCT_CALCUL_NIVEAU_SERVICE_SCHEMA_ROUTIER = "schema_routier";
	public static final String CONFIG_WIDTH_NIVEAU_SERVICE_DEFAUT = "width_niveau_service_defaut";
	/**
	 * The prefix ends with an underscore, so ENTETE_CONFIG_WIDTH_NIVEAU_SERVICE + "defaut" gives
	 * "width_niveau_service_defaut", the value of CONFIG_WIDTH_NIVEAU_SERVICE_DEFAUT.
	 */
	public static final String ENTETE_CONFIG_WIDTH_NIVEAU_SERVICE = "width_niveau_service_";
	public static final int WIDTH_NIVEAU_SERVICE_DEFAUT = 5;
	/**
	 * The circuit states are KO 0, OK 1 and limit KO 2; the levels below reuse 0 to 2 for normal,
	 * medium and high.
	 */
	public static final int ETAT_NIVEAU_SERVICE_CIRCUIT_KO = 0;
	public static final int ETAT_NIVEAU_SERVICE_CIRCUIT_OK = 1;
	public static final int ETAT_NIVEAU_SERVICE_CIRCUIT_LIMIT_KO = 2;
	public static final int NIVEAU_NORMAL = 0;
	public static final int NIVEAU_MOYEN = 1;
	public static final int NIVEAU_ELEVE = 2;
	public static final String CONFIG_VH_PREVISION_PATROUILLE_VALEUR = "vh.previsionPatrouille.valeur";
	/**
	 * The value is read from the enum, so it is not inlined at compile time; it is "C0", resolved
	 * when this interface is initialised, and it follows any change to that constant.
	 */
	public static final String CONFIG_VH_PREVISION_PATROUILLE_VALEUR_DEFAUT = EnumVHTypeCCH.C0.getValue();
	public static final String CONFIG_VH_PREVISION_PATROUILLE_DUREE = "vh.previsionPatrouille.duree";
	/**
	 * The patrol forecast duration defaults to 20.
	 */
	public static final int CONFIG_VH_PREVISION_PATROUILLE_DUREE_DEFAUT = 20;
	public static final String CONFIG_VH_RAZ_VALEUR = "vh.raz.valeur";
	public static final String CONFIG_AFFICHER_DONNEES_SALEUSE = "vh.afficherDonneesSaleuse";
	
	/**
	 * The default validity of 6 stays below the default maximum of 24.
	 */
	public static final int VALIDITE_TRONCON_VH_DEFAUT = 6;
	public static final int VALIDITE_TRONCON_VH_MAX_DEFAUT = 24;
	
	/**
	 * The point-to-line error distance is an int constant of 10.
	 */
	public static final int DISTANCE_ERREUR_DISTANCE_POINT_LINEAIRE = 10;
	public static final String CONFIG_MCE_ESH_CLIC_LONG = "mce.esh.cliclong";
	/**
	 * The comment level defaults to 0.
	 */
	public static final String CONFIG_MCE_ESH_NIVEAU_COMMENTAIRE = "mce.esh.mcig.niveau";
	public static final int CONFIG_MCE_ESH_NIVEAU_COMMENTAIRE_DEFAUT = 0;
	public static final String CONFIG_MCE_INTERVENTION_CLIC_LONG = "mce.intervention.cliclong";
	

	/*CONSTANTES DES CONFIGURATIONS POUR LA CARTO*/

	public static final String PARAMETRE_CONFIG_MCT_CARTO_CLUSTERING = "carto.mct.cluster";
	/**
	 * The patrimony clustering key inserts ".patrimoine" into the general clustering key.
	 */
	public static final String PARAMETRE_CONFIG_MCT_PATRIMOINE_CARTO_CLUSTERING = "carto.mct.patrimoine.cluster";
	
	public static final String PARAMETRE_CONFIG_URL_BIRT = "urlBirtConfig";
	public static final String PARAMETRE_CONFIG_IS_FRAME_BIRT = "isFrameBirtConfig";
	
	

	/*CONSTANTES DES CONFIGURATIONS POUR MCI*/
	public static final String CONFIG_ALERTE_EVENEMENT_PROGRAMME = "mce.alerte.evenement.programme";
	/**
	 * This int default pairs with the key on the line above.
	 */
	public static final int CONFIG_ALERTE_EVENEMENT_PROGRAMME_DEFAUT = 0;
	public static final String CONFIG_VOLUME_SONORE = "mce.alerte.evenement.volume";
	public static final int CONFIG_VOLUME_SONORE_DEFAUT = 100;
	/**
	 * The key text equals CONFIG_ALERTE_EVENEMENT_PROGRAMME, but its default is the boolean false
	 * instead of the int 0, so the same key has two defaults of different types.
	 */
	public static final String CONFIG_MCE_SIGNALE_EVENEMENTS_PROGRAMMES = "mce.alerte.evenement.programme";
	public static final boolean CONFIG_MCE_SIGNALE_EVENEMENTS_PROGRAMMES_DEFAUT = false;
	public static final String CONFIG_MCE_SIGNALE_EVENEMENTS_PROGRAMMES_TYPE = "mce.alerte.evenement.programme.type";
	/**
	 * Events outside the module are not shown unless this key is set, since the default is false.
	 */
	public static final String CONFIG_SIGNALE_EVENEMENTS_PATROUILLAGE_HORS_MODULE = "mce.affichevenementpatrouillagehorsmodule";
	public static final boolean CONFIG_SIGNALE_EVENEMENTS_PATROUILLAGE_HORS_MODULE_DEFAUT = false;
	
	/*CONSTANTES DES CONFIGURATIONS POUR LA MOBILE*/
	public static final String CONFIG_IG4 = "ig4";
	/**
	 * The guidance application key accepts one of the two values on the next lines.
	 */
	public static final String CONFIG_GUIDAGE = "mce.guidage.app";
	public static final String CONFIG_GUIDAGE_GMAPS = "gmaps";
	public static final String CONFIG_GUIDAGE_WAZE = "waze";
	public static final String CONFIG_MCE_AJOUTER_LOCALISATION_COMMENTAIRE = "mce.commentaire.localisation"; 
	/**
	 * Adding the location to comments is off by default.
	 */
	public static final boolean  CONFIG_MCE_AJOUTER_LOCALISATION_COMMENTAIRE_DEFAUT = false;
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE = "mce.parametrePatrouille";
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE_KILOMETRAGE = "kilometrage";
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE_METEO = "meteo";
	/**
	 * Eight default weather entries; the array elements can be overwritten by any reader.
	 */
	public static final String[] CONFIG_MCE_PARAMETRE_PATROUILLE_METEO_LISTE_DEFAUT = {"Beau", "Nuages", "Pluie", "Gr\ufffdle", "Neige", "Vent", "Brouillard", "Nuit"};
	/**
	 * Concatenating a literal with a constant is still a constant expression, so this is
	 * "mce.parametrePatrouille.meteo", the value of CONFIG_MCE_PARAMETRE_PATROUILLE followed by
	 * "." and "meteo".
	 */
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE_METEO_LISTE = "mce.parametrePatrouille." + CONFIG_MCE_PARAMETRE_PATROUILLE_METEO;
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE_COMMENTAIRE = "commentaire";

	public static final String CONFIG_MCE_PRISE_PHOTO_AUTO = "mce.photos.prise.auto";
	/**
	 * Automatic photo capture defaults to true.
	 */
	public static final boolean CONFIG_MCE_PRISE_PHOTO_AUTO_DEFAUT = true;
	
	public static final String CONFIG_MCE_REPOSITIONNEMENT_INTERVENTION_AUTOMATIQUE = "mce.intervention.repositionnement.automatique";
	public static final boolean CONFIG_MCE_REPOSITIONNEMENT_INTERVENTION_AUTOMATIQUE_DEFAUT = false;
	public static final String CONFIG_MCE_REPOSITIONNEMENT_INTERVENTION_DISTANCE = "mce.intervention.repositionnement.distance";
	/**
	 * The repositioning distance defaults to 100, and automatic repositioning to false.
	 */
	public static final int CONFIG_MCE_REPOSITIONNEMENT_INTERVENTION_DISTANCE_DEFAUT = 100;
	
	public static final String CONFIG_RECHERCHE_INTERVENTIONS_EN_COURS = "mce.intervention.recherche.type";
	public static final String TYPE_RECHERCHE_INTERVENTIONS_EN_COURS_DEPART = "d\ufffdpart";
	public static final String TYPE_RECHERCHE_INTERVENTIONS_EN_COURS_ARRIVEE = "arriv\ufffde";
	public static final String CONFIG_INTERVENTIONS_EN_COURS_TEMPS = "mce.intervention.recherche.temps";
	/**
	 * The search time defaults to 180 and the search distance to 500.
	 */
	public static final int INTERVENTIONS_EN_COURS_TEMPS_DEFAUT = 180;
	public static final String CONFIG_INTERVENTIONS_EN_COURS_A_PROXIMITE_DISTANCE = "mce.intervention.recherche.distance";
	public static final int INTERVENTIONS_EN_COURS_DISTANCE_DEFAUT = 500;
	public static final String CONFIG_INTERVENTIONS_EN_COURS_GUIDAGE = "mce.intervention.recherche.guidage";	
	public static final String CONFIG_INTERVENTIONS_DECLENCHEMENT_DELTA = "mce.intervention.delta_declenchement";
	/**
	 * The trigger delta defaults to 45, and the reinforcement delta to 15.
	 */
	public static final int CONFIG_INTERVENTIONS_DECLENCHEMENT_DELTA_DEFAUT = 45;
	public static final String CONFIG_INTERVENTIONS_DECLENCHEMENT_DELTA_RENFORT = "mce.intervention.renfort.delta_declenchement";
	public static final int CONFIG_INTERVENTIONS_DECLENCHEMENT_DELTA_RENFORT_DEFAUT = 15;
	
	/*CONSTANTES DU VHTMP*/
	public static final String CONFIG_AFFICHAGE_GRAPHIQUE_THERMOSONDE_VH = "mce.vh.thermosonde.graphique";		//affichage du graphique
	public static final boolean CONFIG_AFFICHAGE_GRAPHIQUE_THERMOSONDE_VH_DEFAUT = false;		//affichage du graphique par défaut
	/**
	 * The alert type keys nest under "mce.thermosonde.alerte", and the visual method takes
	 * "methode1", "methode2" or "test".
	 */
	public static final String CONFIG_ALERTE_THERMOSONDE = "mce.thermosonde.alerte";
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE = "mce.thermosonde.alerte.type";
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_SONORE = "mce.thermosonde.alerte.sonore";
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL = "mce.thermosonde.alerte.visuel";
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_METHODE = "mce.thermosonde.alerte.visuel.methode";
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_METHODE1 = "methode1";
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_METHODE2 = "methode2";
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_TEST = "test";
	
	
	// Envoi d'information saleusePiste
	public static final Object ENVOI_INFO_SALEUSE = "mce.saleuse.info.intervalle";

	
	/*DEFINITION DES ENUMES*/
	public static enum EnumPartenaire {
		/**
		 * The codes are not in declaration order, since BUSINESS_GEO_EVT is 5 and EXPORT_EVENEMENT
		 * is 3, and 4 is unused, so ordinal() must never stand in for getCode().
		 */
		VH(0), IG4_GAROU(1), SCOOP(2), BUSINESS_GEO_EVT(5), EXPORT_EVENEMENT(3), EVT_INFOROUTE(11);

		private int code;

		private EnumPartenaire(int code) {
			this.code = code;
		}

		public int getCode() {
			return this.code;
		}
		/**
		 * Each enum constant is a single shared instance, so setCode changes the code seen by
		 * every reader of that constant for the rest of the run.
		 */
		public void setCode(int code) {
			this.code = code;
		}
		

	}
	public static enum EnumVHSens {
		LES_2_SENS("les 2 sens"), 
		POSITIF("positif"), 
		NEGATIF("n\ufffdgatif");
		
		private String value;
		
		/**
		 * The list is filled in declaration order once the constants exist: "les 2 sens",
		 * "positif", then the third label. It is a plain ArrayList, so any caller can change it
		 * for everyone.
		 */
		public final static List<String> VALUES = new ArrayList<String>();
		static {
			for (EnumVHSens sens : EnumVHSens.values())
				VALUES.add(sens.value);
		}
		
		private EnumVHSens(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	} 
	/**
	 * VALUES holds "NR", "Pas de vent fort" and "Vent fort", in that order.
	 */
	public static enum EnumVHVent {
		NR("NR"), 
		PAS_DE_VENT_FORT("Pas de vent fort"), 
		VENT_FORT("Vent fort");
		
		private String value;
		
		public final static List<String> VALUES = new ArrayList<String>();
		static {
			for (EnumVHVent vent : EnumVHVent.values())
				VALUES.add(vent.value);
		}
		
		private EnumVHVent(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	} 
	/**
	 * VALUES holds "NR", "+", "-" and "=", in that order.
	 */
	public static enum EnumVHTendanceCC  {
		NR("NR"), 
		PLUS("+"), 
		MOINS("-"), 
		EGAL("=");
		
		private String value;
		
		public final static List<String> VALUES = new ArrayList<String>();
		static {
			for (EnumVHTendanceCC tendanceCC : EnumVHTendanceCC.values())
				VALUES.add(tendanceCC.value);
		}
		private EnumVHTendanceCC(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	} 
	/**
	 * The four treatment states begin with NR, like the other VH enums.
	 */
	public static enum EnumVHTraitement {
		NR("NR"), 
		NON_REALISE("Non r\ufffdalis\ufffd"), 
		EN_COURS("En cours"), 
		TERMINE("Termin\ufffd");

		private String value;
		
		public final static List<String> VALUES = new ArrayList<String>();
		static {
			for (EnumVHTraitement traitement : EnumVHTraitement.values())
				VALUES.add(traitement.value);
		}
		
		private EnumVHTraitement(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	} 	
	/**
	 * The seven weather values begin with "NR" and "RAS", and the constant OBLIGATOIRES holds
	 * "Brouillard".
	 */
	public static enum EnumVHMeteo {
		NR("NR"), 
		RAS("RAS"), 
		NEIGE("Neige"), 
		PLUIE("Pluie"), 
		VERGLAS("Verglas"), 
		PLUIE_VERGLACANTE("Pluie vergla\ufffdante"), 
		OBLIGATOIRES("Brouillard");

		private String value;
		
		public final static List<String> VALUES = new ArrayList<String>();
		static {
			for (EnumVHMeteo meteo : EnumVHMeteo.values())
				VALUES.add(meteo.value);
		}
		
		private EnumVHMeteo(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	} 
	/**
	 * Fourteen road states, copied into VALUES in declaration order, starting with "NR".
	 */
	public static enum EnumVHEtatChaussees {
		NR("NR"), 
		SECHES("S\ufffdches"), 
		PARTIELLEMENT_HUMIDES("Partiellement humides"), 
		HUMIDES("Humides"), 
		MOUILLEES("Mouill\ufffdes"), 
		RISQUE_DE_VERGLAS("Risque de verglas"), 
		FORMATION_DE_VERGLAS("Formation de verglas"), 
		VERGLAS_LOCALISE("Verglas localis\ufffd"), 
		VERGLACES("Verglac\ufffdes"), 
		NEIGE_RESIDUELLE("Neige r\ufffdsiduelle"), 
		PLAQUES_DE_NEIGE("Plaques de neige"), 
		PARTIELLEMENT_ENNEIGEES("Partiellement enneig\ufffdes"), 
		ENNEIGEES("Enneig\ufffdes"), 
		FORMATION_DE_CONGERES("Formation de cong\ufffdres");

		private String value;
		
		public final static List<String> VALUES = new ArrayList<String>();
		static {
			for (EnumVHEtatChaussees etatChaussees : EnumVHEtatChaussees.values())
				VALUES.add(etatChaussees.value);
		}
		
		private EnumVHEtatChaussees(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	} 
	/**
	 * The three equipment types; VALUES begins with "NR".
	 */
	public static enum EnumVHTypeEquipement {
		NR("NR"), 
		RECOMMANDES("Recommand\ufffds"), 
		OBLIGATOIRES("Obligatoires");
		
		private String value;
		
		public final static List<String> VALUES = new ArrayList<String>();
		static {
			for (EnumVHTypeEquipement typeEquipement : EnumVHTypeEquipement.values())
				VALUES.add(typeEquipement.value);
		}
		
		private EnumVHTypeEquipement(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	} 
	
	/**
	 * Each constant pairs its text with a force: NR is 1000 and C0 to C4 are 0 to 4. Ordering by
	 * force puts NR last, while ordinal() puts it first, so the two orders differ.
	 */
	public static enum EnumVHTypeCCH {
		NR("NR", 1000),
		C0("C0", 0), 
		C1("C1", 1), 
		C2("C2", 2), 
		C3("C3", 3), 
		C4("C4", 4);
		
		private String value;
		/**
		 * A force of 1000 for NR keeps it above every C level in a numeric comparison.
		 */
		private int force;
		
		/**
		 * VALUES holds "NR", "C0", "C1", "C2", "C3" and "C4", six entries in all.
		 */
		public final static List<String> VALUES = new ArrayList<String>();
		static {
			for (EnumVHTypeCCH typeCCH : EnumVHTypeCCH.values())
				VALUES.add(typeCCH.value);
		}
		
		private EnumVHTypeCCH(String value, int force) {
			this.value = value;
			this.force = force;
		}

		public String getValue() {
			return value;
		}
		
		public int getForce() {
			return force;
		}
	} 
		
	/**
	 * The login password step defaults to true.
	 */
	public static final String ACTION_MCE_LOGIN_MOT_DE_PASSE = "mce.password";
	public static final boolean ACTION_MCE_LOGIN_MOT_DE_PASSE_DEFAUT = true;
	/**
	 * ACTION_MENU_DECONNEXION is not among the three entries of ACTIONS_MENU_DEFAUT.
	 */
	public static final String ACTION_MENU_CHANGE_CIRCUIT = "changerCircuit";
	public static final String ACTION_MENU_DECONNEXION = "deconnexion";
	public static final String ACTION_MENU_FIN_MISSION = "finMission";
	public static final String ACTION_MENU_MAINCOURANTE = "mainCourante";
	/**
	 * These two labels form ACTION_SOUS_TYPE_ACTIVITE, in this order.
	 */
	public static final String ACTION_ACTIVITE_VH = "VH";
	public static final String ACTION_ACTIVITE_INTERVENTION = "Intervention";
	public static final String ACTION_INTERVENTION_CHOIX_INTERVENTION = "choixIntervention";
	public static final String ACTION_INTERVENTION_CHOIX_INTERVENTION_PROCHE = "choixInterventionProche";
	public static final String ACTION_INTERVENTION_CATEGORIE_EVENEMENT = "categorieEvenement";
	public static final String ACTION_INTERVENTION_CODE_EVENEMENT = "codeEvenement";
	public static final String ACTION_INTERVENTION_TRAFIC_EVENEMENT = "traficEvenement";
	public static final String ACTION_INTERVENTION_SAISIE_DECLENCHEMENT_AUTOMATIQUE = "saisieDeclenchementAutomatique";
	public static final String ACTION_INTERVENTION_PARAMETRES = "parametres";
	public static final String ACTION_INTERVENTION_EVENEMENTS = "evenements";
	public static final String ACTION_INTERVENTION_GUIDAGE = "guidage";
	public static final String ACTION_INTERVENTION_RELEVE = "releve";
	public static final String ACTION_INTERVENTION_PROVENANCE_LIBELLE = "declenchementIntervention";
	public static final String ACTION_INTERVENTION_DEBUT_ACTIVITE = "dateAppel";
	/**
	 * The same text as PARAMETRE_INTERVENTION_COORDONATEUR_FIN_ACTIVITE.
	 */
	public static final String ACTION_INTERVENTION_FIN_ACTIVITE = "dateFinActivite";
	public static final String CODE_EXPORT_FICHE_EVENEMENT_V2 = "exportFicheEvenementV2";
	/**
	 * CODE_UTILISATEUR_USAGER and CODE_UTILISATEUR_BG repeat these two values, and all three "#"
	 * codes start with CODE_UTILISATEUR_SYSTEME, so startsWith("#") matches each of them.
	 */
	public static final String CODE_MCIG_UTILISATEUR_USAGER ="#USAGERS";
	public static final String CODE_MCIG_UTILISATEUR_BG = "#BG";
	public static final String CODE_UTILISATEUR_DATEX2 = "codeUtilisateurDatex2";
	public static final String CODE_UTILISATEUR_LITTERALIS = "litteralis";
	public static final String CODE_UTILISATEUR_SYSTEME = "#";
	public static final String CODE_UTILISATEUR_USAGER = "#USAGERS";
	public static final String CODE_UTILISATEUR_BG = "#BG";

	/**
	 * These defaults are strings, not booleans; Boolean.parseBoolean turns them into true and
	 * false.
	 */
	public static final String ACCROCHAGE_OK_DEFAUT = "true";
	public static final String AFFICHAGE_SENS_DEFAUT = "false";  
	public static final String CLASSEMENT_VEHICULE_DEFAUT = "code";
	
	/**
	 * The lane values are capitalised, and only ROUTE, IC and BRETELLE make up LISTE_VOIES.
	 */
	public static final String TOUTES_VOIES = "Toutes";
	public static final String VOIE_DROITE = "Droite";
	public static final String VOIE_GAUCHE = "Gauche";
	public static final String VOIE_IC = "IC";
	public static final String VOIE_BRETELLE = "BRETELLE";
	public static final String VOIE_ROUTE = "ROUTE";

	/**
	 * "**" differs from TOUS "*", so an equals test keeps the two apart.
	 */
	public static final String VRAIMENT_TOUT = "**";

	public static final String COMMENTAIRE_LONGUEUR_MAX = "COMMENTAIRE_LONGUEUR_MAX";
	public static final String[] ACTION_SOUS_TYPE_ACTIVITE = {ACTION_ACTIVITE_VH, ACTION_ACTIVITE_INTERVENTION};
	public static final String[] CONFIG_MAPMATCHING_MM_DEFAUT = {NOM_MM_VH, NOM_MM_ESH};
	public static final String CONFIG_MAPMATCHING_MM = "mapMatching.mm";
	public static final String CONFIG_MAPMATCHING = "mapMatching";
	
	/**
	 * Ten communication labels. ACTIONS_DESTINATAIRES lists the same ten in the same order, and
	 * ACTIONS_COMPATIBLES_COMMENTAIRE appends the start and end of activity for twelve entries.
	 */
	public static final String[] ACTIONS_COMPATIBLES_EVENEMENTS = {ACTION_TYPE_APPEL_EMI, ACTION_TYPE_APPEL_RECU, ACTION_TYPE_SMS_RECU, ACTION_TYPE_SMS_EMI, ACTION_TYPE_MAIL_RECU, ACTION_TYPE_MAIL_EMI, ACTION_TYPE_APPEL_SORTANT, ACTION_TYPE_APPEL_ENTRANT, ACTION_TYPE_SMS_ENTRANT, ACTION_TYPE_SMS_SORTANT};
	public static final String[] ACTIONS_COMPATIBLES_COMMENTAIRE = {ACTION_TYPE_APPEL_EMI, ACTION_TYPE_APPEL_RECU, ACTION_TYPE_SMS_RECU, ACTION_TYPE_SMS_EMI, ACTION_TYPE_MAIL_RECU, ACTION_TYPE_MAIL_EMI, ACTION_TYPE_APPEL_SORTANT, ACTION_TYPE_APPEL_ENTRANT, ACTION_TYPE_SMS_ENTRANT, ACTION_TYPE_SMS_SORTANT, ACTION_TYPE_DEBUT_ACTIVITE, ACTION_TYPE_FIN_ACTIVITE};
	/**
	 * Four default actions: sent call, received call, start and end of activity.
	 */
	public static final String[] ACTIONS_DEFAUT = {ACTION_TYPE_APPEL_EMI, ACTION_TYPE_APPEL_RECU, ACTION_TYPE_DEBUT_ACTIVITE, ACTION_TYPE_FIN_ACTIVITE};
	public static final String[] ACTIONS_DESTINATAIRES = {ACTION_TYPE_APPEL_EMI, ACTION_TYPE_APPEL_RECU, ACTION_TYPE_SMS_RECU, ACTION_TYPE_SMS_EMI, ACTION_TYPE_MAIL_RECU, ACTION_TYPE_MAIL_EMI, ACTION_TYPE_APPEL_SORTANT, ACTION_TYPE_APPEL_ENTRANT, ACTION_TYPE_SMS_ENTRANT, ACTION_TYPE_SMS_SORTANT};
	public static final String[] LISTE_VOIES = {VOIE_ROUTE, VOIE_IC, VOIE_BRETELLE};
	/**
	 * Five login steps in this order; the profile step is not included.
	 */
	public static final String[] ACTIONS_LOGIN_DEFAUT = {ACTION_LOGIN_DELEGATION, ACTION_LOGIN_CENTRE, ACTION_LOGIN_VEHICULE, ACTION_LOGIN_UTILISATEUR, ACTION_LOGIN_ACCOMPAGNATEUR};
	/**
	 * Four default intervention steps, from the trigger date to the start of patrol.
	 */
	public static final String[] ACTIONS_INTERVENTION_DEFAUT = {ACTION_INTERVENTION_DECLENCHEMENT, ACTION_INTERVENTION_ARRIVEE_SITE, ACTION_INTERVENTION_DEPART_SITE, ACTION_INTERVENTION_DEBUT_PATROUILLE};
	public static final String[] ACTIONS_MENU_DEFAUT = {ACTION_MENU_CHANGE_CIRCUIT, ACTION_MENU_FIN_MISSION, ACTION_MENU_MAINCOURANTE};
	/**
	 * Five reading fields; the ordering puts dew point before ground temperature, unlike the
	 * constant declarations above.
	 */
	public static final String[] DONNEES_RELEVES_VH = {CHAMP_TEMPERATURE_AIR, CHAMP_TEMPERATURE_ROSEE, CHAMP_TEMPERATURE_SOL, CHAMP_CONDITION_CIRCULATION, CHAMP_HUMIDITE};
	/**
	 * Resolves to "C1", "C2", "C3", "C4" and "barreaux".
	 */
	public static final String[] ACTIONS_VH_DEFAUT = {C1, C2, C3, C4, BARREAUX};
	
	/**
	 * Seven default intervention comments. Like the other arrays, its elements can be replaced by
	 * any caller.
	 */
	public static final String[] COMMENTAIRE_INTERVENTION_DEFAUT = {
			"", "Arriv\ufffde de tiers", "D\ufffdpart de tiers", "Fin d'intervention", "Appel re\ufffdu", "Appel pass\ufffd", "Autre"
		};

		
	/**
	 * Fifteen default call objects; the second entry is the same literal as the single entry of
	 * OBJET_APPEL_DECLENCHEMENT_INTERVENTION.
	 */
	public final static String[] OBJET_APPEL_DEFAUT = {
		"", "D\ufffdpart sur intervention", "Contr\ufffdle de la signalisation  directionnelle", "Contr\ufffdle de la signalisation police", "Contr\ufffdle de la signalisation temporaire",
		"Contr\ufffdle de l'assainissement", "Contr\ufffdle de l'\ufffdclaraige public", "Contr\ufffdle de l'\ufffdtat de la  chauss\ufffde", "Contr\ufffdle de la propret\ufffd des accottements ",
		"Contr\ufffdle de l'\ufffdtat des dispositifs de retenue", "Contr\ufffdle de l'\ufffdtat des joints de chauss\ufffde", "Surveillance  graffitis", "Surveillance de balisage",
		"Surveillance de d\ufffdviations" , "Plein de carburant du v\ufffdhicule de patrouille"
	};
	
	/**
	 * A one-entry list whose text matches the second entry of OBJET_APPEL_DEFAUT.
	 */
	public static final String[] OBJET_APPEL_DECLENCHEMENT_INTERVENTION = {
		"D\ufffdpart sur intervention"
	};
		
	/**
	 * Seven default caller types.
	 */
	public static final String[] APPEL_RECU_DEFAUT = {
		"", "Centre", "Usager", "Intervenant ext\ufffdrieur", "Tiers identifi\ufffd", "Tiers non identifi\ufffd", "Autre"
	};
	
	/**
	 * Four service entries; "RI", "PCTT" and "Autre" also appear in PROVENANCE_INFORMATION_DEFAUT.
	 */
	public static final String[] SERVICE_CONTACTE_DEFAUT = {
		"", "RI", "PCTT", "Autre"
	};
	
	/**
	 * Four default sources, starting with "Vu en passant".
	 */
	public final static String[] PROVENANCE_INFORMATION_DEFAUT = {
		"Vu en passant", "RI", "PCTT", "Autre"
	};
	
	/**
	 * The two publication statuses are lower-case text compared by equals.
	 */
	public final static String STATUT_PUBLICATION_EN_COURS = "en cours";
	public final static String STATUT_PUBLICATION_PREVISIONNEL = "pr\ufffdvisionnel";

	/**
	 * The positioning values are "debut" and "fin".
	 */
	public static final String POSITIONNEMENT_DEBUT = "debut";
	public static final String POSITIONNEMENT_FIN = "fin";

	/**
	 * A single Voie instance is built when this interface is initialised, with VOIE_ROUTE as its
	 * first argument, and every reader of VOIE_DEFAUT shares that same object.
	 */
	public static final Voie VOIE_DEFAUT = new Voie(VOIE_ROUTE, false, true, false, new String[] {"class2"}, new String[] {""});
	/**
	 * The default update address used by the key CONFIG_URL_MISE_A_JOUR is a fixed string.
	 */
	public static final String URL_MAJ_DEFAUT = "http://update.example/";

}
