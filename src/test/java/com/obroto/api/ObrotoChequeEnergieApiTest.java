/*
 * Exercises the cheque energie API end to end through the example's api() factory, which injects a
 * new SubscriptionService, settings and a user holding the given roles on each call. Requests are
 * built from single-quoted JSON. Answers are compared as the status followed by the entity written
 * as JSON, with double quotes turned single. The system properties set once before all tests
 * supply the expected reference and the sample rows. They must be in place before the first entity
 * manager is created, since SubscriptionService reads them at that moment.
 */
package com.obroto.api;

import static com.obroto.example.ChequeEnergieExample.api;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import javax.ws.rs.core.Response;

import org.cyberix.api.dto.chequeEnergie.ChequeEnergieActionStatusCheque;
import org.cyberix.api.dto.chequeEnergie.ChequeEnergieDto;
import org.cyberix.api.dto.chequeEnergie.CoupleDTO;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Calls the API as the example does, on the example's sample subscriptions: ABO001 and ABO003 are
 * active for CLI001 and CLI002, ABO002 of CLI001 is terminated.
 */
class ObrotoChequeEnergieApiTest {

	private static final String ROLE = "APIChqNRJAccess";

	private static final String VALID = "{'champ1':'ABO001','champ2':'CLI001'},{'champ1':'ABO003','champ2':'CLI002'}";

	private static final String INVALID = "{'champ1':'ABO002','champ2':'CLI001'},{'champ1':'ABO003','champ2':'CLI001'},{'champ1':'ABO404','champ2':'CLI001'}";

	private static final ObjectMapper JSON = new ObjectMapper().enable(JsonParser.Feature.ALLOW_SINGLE_QUOTES);

	@BeforeAll
	static void platform() {
		System.setProperty("ce.reference", "REF");
		// SubscriptionService hands all system properties to Persistence, so this makes Hibernate
		// run the sample script when the first entity manager opens.
		System.setProperty("javax.persistence.sql-load-script-source", "example/subscriptions.sql");
	}

	private static ChequeEnergieDto request(String reference, String couples) throws Exception {
		return JSON.readValue("{'reference':'" + reference + "','couples':[" + couples + "]}", ChequeEnergieDto.class);
	}

	/** The answer as the example prints it, with single quotes. */
	private static String call(ChequeEnergieDto request, String... roles) throws Exception {
		Response response = api(roles).getChequeEnergie(request);
		return (response.getStatus() + " " + JSON.writeValueAsString(response.getEntity())).replace('"', '\'');
	}

	@Test
	void checksEachCoupleAgainstActiveSubscriptions() throws Exception {
		assertEquals("200 {'status':'SUCCESS','message':'Les données sont valides'}", call(request("REF", VALID), ROLE));

		// Each INVALID couple is sent twice, yet the expected set has three entries, because
		// CoupleDTO equality by value collapses the repeats.
		Response response = api(ROLE).getChequeEnergie(request("REF", VALID + "," + INVALID + "," + INVALID));
		ChequeEnergieActionStatusCheque answer = (ChequeEnergieActionStatusCheque) response.getEntity();
		assertEquals(400, response.getStatus());
		assertEquals("1", answer.getCode());
		assertEquals(JSON.readValue("[" + INVALID + "]", new TypeReference<Set<CoupleDTO>>() {
		}), answer.getInvalides());
	}

	@Test
	void refusesCallerWithoutRoleFirst() throws Exception {
		// The request is null, yet the role message is expected, so the role is checked before the
		// request.
		assertEquals("400 {'status':'FAILED','message':'User does not have required role'}", call(null, "other"));
	}

	@Test
	void rejectsMissingOrWrongRequest() throws Exception {
		assertEquals("400 {'status':'FAILED','message':'Missing Parameter chequeEnergieDto'}", call(null, ROLE));
		assertEquals("400 {'status':'FAILED','message':'Missing Parameter reference'}", call(request(" ", VALID), ROLE));
		// Differs from REF only in case, and is still expected to be refused.
		assertEquals("400 {'status':'FAILED','message':'la valeur de la reference n'est pas valide'}",
				call(request("ref", VALID), ROLE));
		assertEquals("400 {'status':'FAILED','message':'Missing Parameter bloc couples'}", call(request("REF", ""), ROLE));
		// 1001 empty couples, one over the limit, get the bare code answer rather than a
		// missing-field message.
		assertEquals("400 {'code':'0'}", call(request("REF", "{}" + ",{}".repeat(1000)), ROLE));
	}

	@Test
	void rejectsBadCouple() throws Exception {
		assertEquals("400 {'status':'FAILED','message':'Missing Parameter champ1 et/ou champ2'}",
				call(request("REF", VALID + ",{'champ1':'ABO001','champ2':' '}"), ROLE));
		// A null couple; only the prefix is fixed here, not the message.
		assertTrue(call(request("REF", "null"), ROLE).startsWith("400 {'status':'FAILED','message':"));
	}
}
