// Stand-in for the billing platform's CustomerAccount entity: its id and what the query walks.
package org.cyberix.model.billing;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class CustomerAccount {

	@Id
	private Long id;

	@ManyToOne
	private Customer customer;
}
