/*
 * Carries a status and a free-text message as a JAXB root element whose fields, not getters, are
 * bound to XML. toString renders only the parts that are present.
 */
package org.cyberix.api.dto.chequeEnergie;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ChequeEnergieActionStatus {

	/** Response status */
	private ChequeEnergieStatusEnum status;

	/** Response message */
	private String message;
	
	/**
	 * Instantiates a new chequeEnergie action status.
	 *
	 * @param status the response status
	 * @param message the message
	 */
	public ChequeEnergieActionStatus(ChequeEnergieStatusEnum status, String message) {
		this.status = status;
		this.message = message;
	}

	public ChequeEnergieStatusEnum getStatus() {
		return status;
	}

	public void setStatus(ChequeEnergieStatusEnum status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		// A null status drops the "Status" part, and a null or blank message drops the "Message"
		// part. With both present the parts are joined by two spaces: a constant named X and
		// message "done" give "Status : X  Message : done".
		return (status != null ? "Status : " + status.name() + " " : "")
				+ (message != null && !message.isBlank() ? " Message : " + message : "");
	}

	
}
