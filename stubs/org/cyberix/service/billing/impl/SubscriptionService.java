// Stand-in for the billing platform's SubscriptionService: a JPA EntityManager (Hibernate) on an
// in-memory H2 database, its settings in META-INF/persistence.xml overridable by system properties.
package org.cyberix.service.billing.impl;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

public class SubscriptionService {

	private EntityManager entityManager;

	public EntityManager getEntityManager() {
		if (entityManager == null) {
			entityManager = Persistence.createEntityManagerFactory("cyberix", System.getProperties())
					.createEntityManager();
		}
		return entityManager;
	}
}
