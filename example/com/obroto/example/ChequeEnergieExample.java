package com.obroto.example;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.ws.rs.core.Response;

import org.cyberix.api.dto.chequeEnergie.ChequeEnergieDto;
import org.cyberix.commons.utils.ParamBeanFactory;
import org.cyberix.security.CyberixUser;
import org.cyberix.service.billing.impl.SubscriptionService;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obroto.api.ObrotoChequeEnergieApi;

/**
 * Does the platform's part: creates the API, fills its injected fields, and calls it with the
 * request read from a JSON file.
 * Arguments: the request file, then the roles of the calling user.
 */
public class ChequeEnergieExample {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static void main(String[] args) throws Exception {
		ChequeEnergieDto request = MAPPER.readValue(new File(args[0]), ChequeEnergieDto.class);
		// Every argument after the request file is a role; with the file alone the user holds no
		// roles and the call is refused with 400.
		Response response = api(Arrays.copyOfRange(args, 1, args.length)).getChequeEnergie(request);
		System.out.println(response.getStatus() + " " + MAPPER.writeValueAsString(response.getEntity()));
	}

	/** The API as the platform gives it: its fields injected, the user holding the given roles. */
	public static ObrotoChequeEnergieApi api(String... roles) throws ReflectiveOperationException {
		ObrotoChequeEnergieApi api = new ObrotoChequeEnergieApi();
		// Each call builds a new SubscriptionService, and so its own EntityManager.
		inject(api, "subscriptionService", new SubscriptionService());
		inject(api, "paramBeanFactory", new ParamBeanFactory());
		inject(api, "currentUser", new CyberixUser("example", roles));
		return api;
	}

	/**
	 * getDeclaredField looks only at the target's own class, so a renamed or inherited field fails
	 * here with NoSuchFieldException.
	 */
	private static void inject(Object target, String name, Object value) throws ReflectiveOperationException {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
