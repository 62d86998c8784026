package org.cyberix.api.dto.chequeEnergie;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The answer to a request of more than 1000 couples: a result code alone.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ChequeEnergieActionStatusChequeResult {
	/**
	 * Written as {"code":"0"} in the example's JSON output.
	 */
	private String code;

	public ChequeEnergieActionStatusChequeResult(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	@Override
	public String toString() {
		// A null code gives an empty string, so the end-of-call log line shows only the status.
		return code != null ? "code : " + code : "";
	}
}
