// Stand-in for the billing platform's user: a name and its roles.
package org.cyberix.security;

import java.util.Set;

public class CyberixUser {

	private final String userName;

	private final Set<String> roles;

	public CyberixUser(String userName, String... roles) {
		this.userName = userName;
		this.roles = Set.of(roles);
	}

	public boolean hasRole(String role) {
		return roles.contains(role);
	}

	@Override
	public String toString() {
		return userName + " " + roles;
	}
}
