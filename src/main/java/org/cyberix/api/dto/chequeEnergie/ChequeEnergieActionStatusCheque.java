/*
 * Pairs a code with a set of invalid CoupleDTO entries as a JAXB root element bound through its
 * fields. toString builds one readable line from the code and each invalid couple.
 */
package org.cyberix.api.dto.chequeEnergie;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ChequeEnergieActionStatusCheque {
	private String code;
	
	/**
	 * Starts as an empty set, but the constructor and setter replace it with whatever is passed,
	 * which may be null; toString allows for null.
	 */
	private Set<CoupleDTO> invalides = new HashSet<>();

	
	public ChequeEnergieActionStatusCheque(String code, Set<CoupleDTO> invalides) {
		this.code = code;
		this.invalides = invalides;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Set<CoupleDTO> getInvalides() {
		return invalides;
	}

	public void setInvalides(Set<CoupleDTO> invalides) {
		this.invalides = invalides;
	}

	@Override
	public String toString() {
		StringBuilder messageBuilder = new StringBuilder();
		// A null code only omits the prefix, so the result can then begin with a space.
		if (code != null) {
			messageBuilder.append("code : ").append(code);
		}
		// The couples part appears only for a non-empty set. Every couple is followed by ", ", so
		// couples A and B print as "[A, B, ]", and HashSet gives them no fixed order.
		if(invalides!= null && invalides.size()>0) {
			messageBuilder.append(" ").append("Couples invalides : [");
			for(CoupleDTO couple : invalides) {
				messageBuilder.append(couple.toString()).append(", ");
			}
			messageBuilder.append("]");

		}
		return messageBuilder.toString();
	}
	
	
}
