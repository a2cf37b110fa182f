/*
 * Extends the DonneesSaleuse salt-spreader readings with when and where they were located
 * (date-time, road axis, PR, commune, cch), plus an optional list of x/y points. toHtml renders
 * the time, the place and the inherited readings as an HTML snippet, skipping each reading that
 * holds the -1000 sentinel.
 */
package com.normetec.prismcentral.beans;

import com.normetec.prismandroid.model.DonneesSaleuse;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalisationDonneesSaleuse extends DonneesSaleuse {

    private static final long serialVersionUID = -5191820811357434831L;

    private Timestamp dateHeureLoc;

    private String axe;

    private String pr;

    private String commune;

    private String cch;

    private List<Coordonnees> coordonnees;

    public Timestamp getDateHeureLoc() {
        return dateHeureLoc;
    }

    public void setDateHeureLoc(Timestamp dateHeureLoc) {
        this.dateHeureLoc = dateHeureLoc;
    }

    public List<Coordonnees> getCoordonnees() {
        return coordonnees;
    }

    public void setCoordonnees(List<Coordonnees> coordonnees) {
        this.coordonnees = coordonnees;
    }

    /**
     * Creates the list on first use, so a list left null, or set to null through setCoordonnees,
     * becomes a one-point list. Points keep their insertion order.
     */
    public void addCoordonnees(double x, double y) {
        if (this.coordonnees == null) {
            this.coordonnees = new ArrayList<>();
        }
        Coordonnees coord = new Coordonnees();
        coord.setX(x);
        coord.setY(y);
        this.coordonnees.add(coord);
    }

    public String toHtml() {
        // Throws NullPointerException if dateHeureLoc is unset. The date is formatted as
        // day/month/year hours:minutes in the JVM default time zone.
        String retour = "<b>" + new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(dateHeureLoc.getTime())) + "</b>";
        retour += "<br/>";
        if (axe!=null && !axe.isEmpty()) {
            retour += this.axe;
            // A PR of "-1" is treated as absent, so the axis appears alone on its line.
            if (pr!=null && !pr.isEmpty() && !pr.equals("-1"))
                retour += " PR" + this.pr;
            retour += "<br/>";
        }

        if (commune!=null && !commune.isEmpty())
            retour += this.commune+"<br/>";


        // A debitSel of -1000 or -1 prints nothing, 0 prints "no salting" and 1000 prints "salting
        // on". Any other value, e.g. 15, prints "Débit Sel : 15g/m²".
        if (debitSel != -1000 && debitSel != -1) {
            if (debitSel == 0) {
                retour += "Pas de salage<br />";
            } else if (debitSel == 1000) {
                retour += "Salage en cours : oui<br />";
            } else {
                retour += "Débit Sel : " + debitSel + "g/m²<br />";
            }
        }

        if (debitSaumure != -1000) {
            retour += "Débit Saumure : " + debitSaumure + "%<br />";
        }

        if (largeurTravail != -1000) {
            retour += "Largeur de travail : " + largeurTravail + "m<br />";
        }

        // Only 1 reads as lowered. Any other value except -1000, such as 0 or 2, prints Non.
        if (lameBaissee != -1000) {
            if (lameBaissee == 1) {
                retour += "Lame baissée : Oui<br />";
            } else {
                retour += "Lame baissée : Non<br />";
            }
        }

        if (temperatureAir != -1000) {
            retour += "Température air : " + temperatureAir + "°C<br />";
        }

        if (temperatureSol != -1000) {
            retour += "Température sol : " + temperatureSol + "°C<br />";
        }

        if (tauxHumidite != -1000) {
            retour += "Taux humidité : " + tauxHumidite + "%<br />";
        }
        if (temperaturePointRose != -1000) {
            retour += "Température point de rosé : " + temperaturePointRose + "°C<br />";
        }

        // Neither cch nor the coordinates appear in the returned HTML.
        return retour;
    }


    public String getAxe() {
        return axe;
    }

    public void setAxe(String axe) {
        this.axe = axe;
    }

    public String getPr() {
        return pr;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public String getCommune() {
        return commune;
    }

    public void setCommune(String commune) {
        this.commune = commune;
    }

    public String getCch() {
        return cch;
    }

    public void setCch(String cch) {
        this.cch = cch;
    }
}
