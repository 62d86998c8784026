// Stand-in for the billing platform's Subscription entity: its id and what the query walks.
package org.cyberix.model.billing;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Subscription {

	@Id
	private Long id;

	private String code;

	private Date terminationDate;

	@ManyToOne
	private UserAccount userAccount;
}
