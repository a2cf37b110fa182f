/*
 * Pairs a field name with an int list selector for a distribution list, and names the four list
 * keys as string constants.
 */
package com.normetec.prismcentral.beans;

public class ListeDiffusion {

    public static final String LISTE_DIFFUSION_VEHICULE_DIFFICULTEE = "message_alerte";
    public static final String LISTE_DIFFUSION_VH = "vh";
    public static final String LISTE_DIFFUSION_BULLETIN_VH = "bulletin_vh";
    public static final String LISTE_DIFFUSION_URGENCE= "urgence";

    public static final int NO_LIST = -1;

    public static String[] KEYS = new String[]{
            LISTE_DIFFUSION_VEHICULE_DIFFICULTEE,
            LISTE_DIFFUSION_VH,
            LISTE_DIFFUSION_BULLETIN_VH,
            LISTE_DIFFUSION_URGENCE};

    private String champ;
    /**
     * Holds NO_LIST (-1) until setListe is called. KEYS holds the four keys in index order 0 to 3.
     */
    private int liste = NO_LIST;

    public int getListe() {
        return liste;
    }

    public void setListe(int liste) {
        this.liste = liste;
    }

    public String getChamp() {
        return champ;
    }

    public void setChamp(String champ) {
        this.champ = champ;
    }
}
