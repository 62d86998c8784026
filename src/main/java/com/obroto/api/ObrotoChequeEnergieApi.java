/*
 * Checks a batch of contract/customer code pairs for an energy cheque request and answers with a
 * JAX-RS response. The caller's role is checked first, then the request reference against the
 * configured "ce.reference" property, then the size of the couples list. One reused JPQL query
 * then checks each pair for an unterminated subscription with that code whose owning customer has
 * that code. Couples that don't match exactly one row are gathered and reported together with
 * status 400, otherwise 200 is returned. Every return goes through logAndReturnResponse, so each
 * outcome is logged with its status and entity.
 */
package com.obroto.api;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Query;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.apache.commons.lang3.StringUtils;
import org.cyberix.api.BaseApi;
import org.cyberix.api.dto.chequeEnergie.ChequeEnergieActionStatus;
import org.cyberix.api.dto.chequeEnergie.ChequeEnergieActionStatusCheque;
import org.cyberix.api.dto.chequeEnergie.ChequeEnergieActionStatusChequeResult;
import org.cyberix.api.dto.chequeEnergie.ChequeEnergieDto;
import org.cyberix.api.dto.chequeEnergie.ChequeEnergieStatusEnum;
import org.cyberix.api.dto.chequeEnergie.CoupleDTO;
import org.cyberix.commons.utils.ExceptionUtils;
import org.cyberix.commons.utils.ParamBean;
import org.cyberix.commons.utils.ParamBeanFactory;
import org.cyberix.security.CurrentUser;
import org.cyberix.security.CyberixUser;
import org.cyberix.service.billing.impl.SubscriptionService;

public class ObrotoChequeEnergieApi extends BaseApi {

	private static final String API_CHQ_NRJ_ACCESS_ROLE = "APIChqNRJAccess";
	public static final String PARAM_JSON_PARAM = "params";
	public static final Integer HTTP_SUCCESS_CODE = 200;

	public static final Integer TECHNICAL_HTTP_ERROR_CODE = 400;

	@Inject
	private SubscriptionService subscriptionService;
	    
	@Inject
	private ParamBeanFactory paramBeanFactory;
	
	@Inject
	@CurrentUser
	protected CyberixUser currentUser;

	public Response getChequeEnergie(ChequeEnergieDto chequeEnergieDto) {

		log.info("start ObrotoChequeEnergieApi call : {} user {}", chequeEnergieDto, currentUser);
		ParamBean param = paramBeanFactory.getInstance();
		// The empty default means that, with the property unset, no request can pass: blank
		// references are rejected before the equality check.
		String REFERENCE_ENV = param.getProperty("ce.reference", "");
		// Collects the couples whose check failed; duplicates collapse according to CoupleDTO's
		// own equality.
		HashSet<CoupleDTO> invalides = new HashSet<CoupleDTO>();
		String codeContrat = null, codeClient = null;


		// This check sits outside the try, so an exception thrown by hasRole is not turned into a
		// FAILED response here.
		if (!currentUser.hasRole(API_CHQ_NRJ_ACCESS_ROLE)) {

			return logAndReturnResponse(Response.status(Status.BAD_REQUEST).entity(
					new ChequeEnergieActionStatus(ChequeEnergieStatusEnum.FAILED, "User does not have required role"))
					.build());
		}

		try {
	
			if (chequeEnergieDto == null) {
				return logAndReturnResponse(
						Response.status(Status.BAD_REQUEST).entity(new ChequeEnergieActionStatus(ChequeEnergieStatusEnum.FAILED,
								"Missing Parameter chequeEnergieDto")).build());

			}

			// valider le code reference API

			String reference = chequeEnergieDto.getReference();
			if (StringUtils.isBlank(reference)) {
				return logAndReturnResponse(
						Response.status(Status.BAD_REQUEST).entity(new ChequeEnergieActionStatus(ChequeEnergieStatusEnum.FAILED,
								"Missing Parameter reference")).build());
			}

			// The comparison is exact and case-sensitive, so surrounding spaces in the request
			// make it fail.
			if(!reference.equals(REFERENCE_ENV)) {
				return logAndReturnResponse(
						Response.status(Status.BAD_REQUEST).entity(new ChequeEnergieActionStatus(ChequeEnergieStatusEnum.FAILED,
								"la valeur de la reference n'est pas valide")).build());

			}

			List<CoupleDTO> couples = chequeEnergieDto.getCouples();
			// valider la list couples
			if (couples == null || couples.size() == 0) {
				return logAndReturnResponse(
						Response.status(Status.BAD_REQUEST).entity(new ChequeEnergieActionStatus(ChequeEnergieStatusEnum.FAILED,
								"Missing Parameter bloc couples")).build());

			}

			// Exactly 1000 couples is still accepted; above that the entity is a result with code
			// "0" instead of a FAILED status.
			if(couples.size() > 1000) {
				return logAndReturnResponse(
						Response.status(Status.BAD_REQUEST).entity(new ChequeEnergieActionStatusChequeResult("0")).build());
			}

			String jpqlQuery = "select 1 from Subscription where code=:subCode and userAccount.billingAccount.customerAccount.customer.code=:codeCust and terminationDate is null ";		
			// The query is built once and rebound for each couple, so the loop issues one query
			// per couple.
			Query query = this.subscriptionService.getEntityManager().createQuery(jpqlQuery);
			
			for(CoupleDTO couple : couples) {
				// The first couple with a blank field ends the whole call, and couples already
				// found invalid are not reported.
				if(StringUtils.isBlank(couple.getChamp1()) || couple.getChamp1() == null || StringUtils.isBlank(couple.getChamp2()) || couple.getChamp2() == null) {
					return logAndReturnResponse(
							Response.status(Status.BAD_REQUEST).entity(new ChequeEnergieActionStatus(ChequeEnergieStatusEnum.FAILED,
									"Missing Parameter champ1 et/ou champ2")).build());	
				} else {
					codeContrat = couple.getChamp1();
					codeClient = couple.getChamp2();
					System.out.println("codeContrat: " + codeContrat);
					System.out.println("codeClient: " + codeClient);
				}
				
				// For example, couple ("C1", "K9") is valid only if subscription C1 has no
				// termination date and belongs to a customer coded K9.
				query
				.setParameter("subCode", codeContrat)
				.setParameter("codeCust", codeClient);
				// no active subscription for this couple
				try {
					// No row, or more than one matching active subscription, both add the couple
					// to invalides rather than aborting the loop; a technical error is answered as
					// an error.
					query.getSingleResult();
				
				} catch(NoResultException | NonUniqueResultException e) {
					invalides.add(couple);
				}
			}
			
			
			// Status 400 with code "1" lists every failing couple at once, so the caller can
			// correct them in a single pass.
			if (invalides.size() > 0) {
				return logAndReturnResponse(Response.status(Status.BAD_REQUEST)
						.entity(new ChequeEnergieActionStatusCheque("1",invalides)).build());
			}
			
			return logAndReturnResponse(
					Response.status(Status.OK).entity(new ChequeEnergieActionStatus(ChequeEnergieStatusEnum.SUCCESS,
							"Les données sont valides")).build());
	   
		} catch (Exception e) {
			// Persistence or other runtime failures end up here and are answered as FAILED with
			// the most specific message available.
			return logAndReturnResponse(
					Response.status(Status.BAD_REQUEST).entity(new ChequeEnergieActionStatus(ChequeEnergieStatusEnum.FAILED,
							getMessageError(e))).build());
		}
	}

	/**
	 * Returns an empty string for a null response and omits the content part when there is no
	 * entity.
	 */
	private String responseToString(Response response) {
		StringBuilder responseBuilder = new StringBuilder();
		if (response != null) {
			responseBuilder.append("Statut de la réponse : ").append(response.getStatus());
			if (response.getEntity() != null) {
				responseBuilder.append(" ").append("Contenu de la réponse : ").append(response.getEntity().toString());
			}
		}
		return responseBuilder.toString();
	}

	private Response logAndReturnResponse(Response response) {
		log.info("end ObrotoChequeEnergieApi call : {}", responseToString(response));
		return response;
	}

	/**
	 * When the exception wraps others, the message comes from the innermost cause, e.g. a database
	 * error wrapped by a persistence exception.
	 */
	private String getMessageError(Exception e) {
		if (e.getCause() != null) {
			return ExceptionUtils.getRootCause(e).getLocalizedMessage();
		} else {
			return e.getLocalizedMessage();
		}
	}
}
