package org.cyberix.api.dto.chequeEnergie;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A cheque energie request: the API reference and the couples to check.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ChequeEnergieDto {

	/** Reference expected by the platform setting ce.reference */
	private String reference;

	/** Couples to check */
	private List<CoupleDTO> couples;

	public String getReference() {
		return reference;
	}

	/**
	 * Null when the request omits couples, an empty list when it sends [].
	 */
	public List<CoupleDTO> getCouples() {
		return couples;
	}

	@Override
	public String toString() {
		// Logged at the start of each call, so every couple in the request reaches the log.
		return "reference : " + reference + " couples : " + couples;
	}
}
