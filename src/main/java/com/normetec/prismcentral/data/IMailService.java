/*
 * Declares mail operations: sending a message with attachments, announcing an event or a vehicle
 * in difficulty, VH distributions, test messages and stopping the service.
 */
package com.normetec.prismcentral.data;

import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismcentral.beans.IFileAttachment;
import com.normetec.prismcentral.beans.ListeDestinataireMail;
import com.normetec.prismcentral.beans.VehiculeEnIntervention;

import java.io.File;
import java.util.List;

public interface IMailService {

    /**
     * The two send methods differ only in attachment type: plain File objects or IFileAttachment
     * values.
     */
    public void sendMessage(String destinataire, String sujet, String text, List<File> pieceJointes);

    public void sendMessageFileAttachment(String destinataire, String sujet, String text, List<IFileAttachment> pieceJointes);

    public void evenement(Evenement i);

    public void vehiculeEnDiffuculte(VehiculeEnIntervention vehicule);

    public void stopMailService();

    public void testMessage(String message);

    public void testMessage(String message, List<IFileAttachment> fileAttachments);

    public void diffusionVH(String niveau, String message, ListeDestinataireMail liste);

    /**
     * This overload takes no level, message or recipient list, unlike the one above.
     */
    public void diffusionVH();

}
