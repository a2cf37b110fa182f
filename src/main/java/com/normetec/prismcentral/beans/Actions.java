/*
 * Declares integer codes for access rights, grouped by name prefix into areas such as MCT, MCE,
 * VH, STATS, ADMIN and RAPPORT. The interface holds only constants, which Java makes public,
 * static and final, so code can refer to them as Actions.ACTION_X, or unqualified inside an
 * implementing class. Numbers are not ordered by group, so a right's area cannot be found from a
 * numeric range: ACTION_MCE is 35, while ACTION_MCE_PATROUILLAGE is 34 and ACTION_MCE_ESH is 2000.
 */
package com.normetec.prismcentral.beans;

public interface Actions {
    //Any correspond à l'absence de restriction sur un droit comportant des droits particuliers
    public static final int ACTION_ANY = -1;
    /**
     * Every right declared below is a positive code distinct from ACTION_ANY. Apart from the
     * fauchage pair, each value appears only once, so equality on the int identifies a single
     * constant.
     */
    public static final int ACTION_MCT = 1;
    public static final int ACTION_MCT_MODIFICATION = 2;
    public static final int ACTION_MCT_CLOTURE = 3;
    public static final int ACTION_MCT_PUBLICATION = 4;
    public static final int ACTION_MCT_ASSOCIATION = 5;
    public static final int ACTION_MCT_CREATION = 6;
    public static final int ACTION_MCT_VEHICULE = 7;
    public static final int ACTION_MCT_CANCEL = 8;
    /**
     * DECANCEL and DECLOTURE sit at 24 and 25, next to the RAPPORT and ADMIN codes 20 to 23, so a
     * new code must be checked against the whole interface and not just its own group.
     */
    public static final int ACTION_MCT_DECANCEL = 24;
    public static final int ACTION_MCT_DECLOTURE = 25;
    public static final int ACTION_MCT_LIRE = 201;
    public static final int ACTION_MCT_PROGRAMME = 200;
    public static final int ACTION_MCT_OUTIL_EVT_VEILLE = 205;
    public static final int ACTION_MCT_EVENEMENT_ITEM_MAIN_COURANTE = 150;
    public static final int ACTION_MCT_ESPACE_VERT = 100;
    public static final int ACTION_MCT_PATRIMOINE = 70;
    public static final int ACTION_MCT_ITINERAIRE_CYCLABLE =80;
    public static final int ACTION_MCT_INTERVENTION = 90;
    public static final int ACTION_MCT_SUPPR = 202;
    public static final int ACTION_MCT_VISE = 203;
    public static final int ACTION_MCT_JURIDIQUE = 800;

    /**
     * Debroussaillage and ESH rights use 400 and 2001 to 2002 for MCT, with MCE counterparts at
     * 401 and 2000.
     */
    public static final int ACTION_MCT_DEBROUSSAILLAGE = 400;
    public static final int ACTION_MCT_ESH = 2001;
    public static final int ACTION_MCT_ESH_MODIFICATION = 2002;

    /**
     * ACTION_MCE is 35 and heads the MCE rights, yet its sub-rights range from 34 up to 1006.
     */
    public static final int ACTION_MCE = 35;
    public static final int ACTION_MCE_PROGRAMME = 101;
    public static final int ACTION_MCE_PATROUILLAGE = 34;
    public static final int ACTION_MCE_INTERVENTION = 36;
    public static final int ACTION_MCE_ITINERAIRE_CYCLABLE = 37;
    public static final int ACTION_MCE_PATRIMOINE = 38;
    public static final int ACTION_MCE_DEBROUSSAILLAGE = 401;

    public static final int ACTION_MCE_ESPACE_VERT = 39;
    public static final int ACTION_MCE_FAUCHAGE = 41;
    public static final int ACTION_MCE_MODIFICATION = 42;
    public static final int ACTION_MCE_CLOTURE = 43;
    public static final int ACTION_MCE_CREATION = 44;
    public static final int ACTION_MCE_PUBLICATION = 45;
    public static final int ACTION_MCE_ASSOCIATION = 49;
    public static final int ACTION_MCE_ENTRETIEN = 48;
    public static final int ACTION_MCE_VH = 46;
    public static final int ACTION_MCE_AUTRE = 47;
    public static final int ACTION_MCE_ESH = 2000;

    /**
     * Patrol variants use the 1003 to 1006 range, and 1004 is not declared.
     */
    public static final int ACTION_MCE_PATROUILLAGE_CLIMATIQUE = 1003;
    public static final int ACTION_MCE_PATROUILLAGE_NOCTURNE = 1005;
    public static final int ACTION_MCE_PATROUILLAGE_THEMATIQUE = 1006;

    /**
     * ACTION_FAUCHAGE and ACTION_FAUCHAGE_EXPLOITATION share the value 30, so a comparison against
     * either name matches the same code and the two cannot be told apart.
     */
    public static final int ACTION_FAUCHAGE = 30;
    public static final int ACTION_FAUCHAGE_EXPLOITATION = 30;

    public static final int ACTION_VISUALISATION_MAIN_COURANTE = 40;

    /**
     * VH codes run from 50 to 59, then continue at 590 for ESVH and in the 300 and 500 ranges.
     */
    public static final int ACTION_VH = 50;
    public static final int ACTION_VH_SUIVI = 51;
    public static final int ACTION_VH_BULLETIN_CTCG = 52;
    public static final int ACTION_VH_BULLETIN_GLOBAL = 53;
    public static final int ACTION_VH_PLANIFICATION_PATROUILLE = 54;
    public static final int ACTION_VH_EXPLORATEUR_BULLETIN = 55;
    public static final int ACTION_VH_SUIVI_HISTORIQUE = 56;
    public static final int ACTION_VH_BULLETIN_MEDIA = 57;
    public static final int ACTION_BARREAUX_VH_SUIVI = 58;
    public static final int ACTION_VH_SUIVI_ESH = 59;
    public static final int ACTION_VH_SUIVI_ESVH = 590;
    public static final int ACTION_VH_VALIDATION_CEI = 300;
    public static final int ACTION_VH_VALIDATION_CIGT = 301;
    public static final int ACTION_VH_CONSULTATION = 302;
    public static final int ACTION_VH_PUBLICATION = 504;

    public static final int ACTION_VH_CONSULTATION_HISTORIQUE = 317;
    public static final int ACTION_VH_CONSULTATION_HISTORIQUE_TRONCON = 318;
    public static final int ACTION_VH_DIFFUSER_MAIL = 304;
    public static final int ACTION_VH_SYNTHESE = 303;
    public static final int ACTION_VH_CENTRAL = 315;
    public static final int ACTION_VH_ANALYSE_PATROUILLES = 501;

    /**
     * Statistics codes run from 60 to 67, with ACTION_PATROUILLE_SEMAINE at 68 without the STATS
     * prefix, then continue at 102 to 103 and 10103 to 10104.
     */
    public static final int ACTION_STATS = 60;
    public static final int ACTION_STATS_FICHES_TRAVAIL = 61;
    public static final int ACTION_STATS_STATISTIQUES = 62;
    public static final int ACTION_STATS_PATROUILLES = 63;
    public static final int ACTION_STATS_PC = 64;
    public static final int ACTION_STATS_INTERVENTIONS =65 ;
    public static final int ACTION_STATS_ACCIDENTOLOGIE = 66;
    public static final int ACTION_STATS_FREQUENCE_PATROUILLE = 67;
    public static final int ACTION_PATROUILLE_SEMAINE = 68;
    public static final int ACTION_STATS_NIVEAU_EXPLOITATION = 102;
    public static final int ACTION_STATS_CIRCUIT_EXPLOITATION = 103;
    public static final int ACTION_STATS_EXPLOITATION_CIRCUIT = 10103;
    public static final int ACTION_STATS_SCHEMA_ROUTIER = 10104;

    /**
     * Admin codes start at the group code 10. Later ones spread over 170 and 190 to 194, and
     * ACTION_ADMIN_DELETE_UTILISATEURS takes 23.
     */
    public static final int ACTION_ADMIN = 10;
    public static final int ACTION_ADMIN_UTILISATEURS = 11;
    public static final int ACTION_ADMIN_CIRCUITS = 12;
    public static final int ACTION_ADMIN_MAIL = 13;
    public static final int ACTION_ADMIN_PROFIL = 14;
    public static final int ACTION_ADMIN_VEHICULES = 15;
    public static final int ACTION_ADMIN_DELEGATION_CENTRE = 16;
    public static final int ACTION_ADMIN_PUBLICATION = 17;
    public static final int ACTION_ADMIN_TYPES_EVENEMENTS = 18;
    public static final int ACTION_ADMIN_COMPOSANTS = 19;
    public static final int ACTION_ADMIN_MESSAGE_ALERTE_PUBLICATION = 170;
    public static final int ACTION_ADMIN_ASTREINTE = 192;
    public static final int ACTION_ADMIN_CONFIGURATION = 190;
    public static final int ACTION_ADMIN_CONFIGURATION_PUBLICATION = 194;
    public static final int ACTION_ADMIN_DELETE_UTILISATEURS = 23;

    /**
     * Report codes use 20 to 22, plus 316 and 319 inside the VH-numbered range.
     */
    public static final int ACTION_RAPPORT = 20;
    public static final int ACTION_RAPPORT_INTERVENTION = 21;
    public static final int ACTION_RAPPORT_FICHE_EVENEMENT = 22;
    public static final int ACTION_RAPPORT_FICHE_SYNTHESE = 316;
    public static final int ACTION_RAPPORT_SYNTHESE_PATROUILLE_VISEE = 319;

    public static final int ACTION_INTERVENTION_GESTION_APPELS = 503;

    /**
     * ACTION_ADMIN_TEST and ACTION_EST_ASTREINTE take 191 and 193, between the admin configuration
     * codes.
     */
    public static final int ACTION_ADMIN_TEST = 191;
    public static final int ACTION_EST_ASTREINTE = 193;

    public static final int ACTION_EXPLORATION_INFOS = 1111;

    public static final int ACTION_CONFIGURATION_RAPPORT_BIRT = 320;

}
