// Stand-in for the billing platform's BillingAccount entity: its id and what the query walks.
package org.cyberix.model.billing;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class BillingAccount {

	@Id
	private Long id;

	@ManyToOne
	private CustomerAccount customerAccount;
}
