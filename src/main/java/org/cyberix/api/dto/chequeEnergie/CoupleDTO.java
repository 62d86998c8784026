package org.cyberix.api.dto.chequeEnergie;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A couple to check; equal by value, so that a repeated couple is reported once.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CoupleDTO {

	/** Subscription code */
	private String champ1;

	/** Customer code */
	private String champ2;

	public String getChamp1() {
		return champ1;
	}

	public String getChamp2() {
		return champ2;
	}

	@Override
	public boolean equals(Object o) {
		// Two couples with both fields null are equal, and a null argument is never equal.
		return o instanceof CoupleDTO && Objects.equals(champ1, ((CoupleDTO) o).champ1)
				&& Objects.equals(champ2, ((CoupleDTO) o).champ2);
	}

	@Override
	public int hashCode() {
		// Built from the same two fields as equals, which a HashSet needs to merge repeated
		// couples.
		return Objects.hash(champ1, champ2);
	}

	@Override
	public String toString() {
		return "champ1 : " + champ1 + " champ2 : " + champ2;
	}
}
