package org.cyberix.api.dto.chequeEnergie;

/**
 * Status of a cheque energie answer.
 */
public enum ChequeEnergieStatusEnum {
	/**
	 * Serialized by name, as "SUCCESS" or "FAILED" in the answer's status field.
	 */
	SUCCESS, FAILED
}
