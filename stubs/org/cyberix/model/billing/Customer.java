// Stand-in for the billing platform's Customer entity: its id and what the query walks.
package org.cyberix.model.billing;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Customer {

	@Id
	private Long id;

	private String code;
}
