/*
 * Exposes REST endpoints under /enterprise/muraai/ap/rest for reading, saving and deleting the
 * success rules tied to an exception. Reads go straight to ApExceptionSuccessRulesService. Saves
 * and deletes first run a private check in this controller, and reach the service only if that
 * check throws nothing. A failed check surfaces as a ValidatorException carrying a RestResponse
 * with status 400 and the message text. The delete check loads single rules by id through the
 * repository and the whole rule list of an exception through the service.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionSuccessRules;
import com.welvaren.extension.bean.muraai.ap.ApExceptionSuccessRulesService;
import com.welvaren.extension.bean.muraai.ap.RestResponse;
import com.welvaren.extension.exception.muraai.ap.ValidatorException;
import com.welvaren.extension.repository.muraai.ap.ApExceptionSuccessRulesRepository;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
public class ApExceptionSuccessRulesController {

	@Autowired
	ApExceptionSuccessRulesService apExceptionSuccessRulesService;

	// Used only by the delete check, to load single rules by id.
	@Autowired
	ApExceptionSuccessRulesRepository apExceptionSuccessRulesRepository;

	// Returns the success rules of the given exception as the service supplies them; exceptionId
	// is a required query parameter.
	@RequestMapping(value = "/services/getApExceptionSuccessRulesByExceptionId", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public Iterable<ApExceptionSuccessRules> getApExceptionSuccessRuleById(
			@RequestParam(value = "exceptionId") Integer exceptionId) {
		return apExceptionSuccessRulesService.getApExceptionSuccessRulesByExceptionId(exceptionId);
	}

	// Deletes the rules whose ids are posted as a JSON array, after checking that the rules left
	// over still end without a join operator.
	@RequestMapping(value = "/services/deleteSuccessRule", method = RequestMethod.POST, consumes = { MediaType.APPLICATION_JSON_VALUE }, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	@ApiOperation(value = "Delete Success Rule  from ApExceptionSuccessRules", response = ApExceptionSuccessRules.class)
	public RestResponse deleteSuccessRule(@RequestBody List<Integer> successRuleIdList) throws Exception {

		// A null body skips both the check and the delete, and the endpoint then returns null.
		if (successRuleIdList != null) {
			// The check must run before the delete, because it reads the rules still stored to
			// work out which one would end up last.
			validateJoinCondition(successRuleIdList);
			return apExceptionSuccessRulesService.deleteApExceptionSuccessRule(successRuleIdList);
		}
		return null;
	}

	// Rejects the delete when the rule left last after removal still carries a join operator
	private void validateJoinCondition(List<Integer> successRuleIdList) throws Exception {
		// Only the first id is used to find the exception whose rules are checked. An empty list
		// makes get(0) throw IndexOutOfBoundsException.
		ApExceptionSuccessRules sr = apExceptionSuccessRulesRepository.findOne(successRuleIdList.get(0));

		// If the first id matches no rule, or that rule has no exception id, the check passes and
		// the delete goes ahead.
		if (sr != null && sr.getExceptionId() != null) {
			List<ApExceptionSuccessRules> successRuleList = apExceptionSuccessRulesService
					.getApExceptionSuccessRulesByExceptionId(sr.getExceptionId());

			if (successRuleList != null) {
				// Each id is reloaded and removed with List.remove(Object), which matches by
				// equals, so the list ends up holding the rules that would survive the delete.
				for (Integer srid : successRuleIdList) {
					if (successRuleList.size() > 0) {
						successRuleList.remove(apExceptionSuccessRulesRepository.findOne(srid));
					}
				}
			}

			// The last survivor in list order must have a null join operator, and an emptied list
			// passes. Example: rules 1, 2 and 3 have join operators X, X and null. Deleting 3
			// leaves rule 2 last with X, so the delete is rejected. Deleting 1 leaves 2 (X) and 3
			// (null), and the delete passes.
			if (successRuleList != null && !successRuleList.isEmpty()) {
				ApExceptionSuccessRules arLast = successRuleList.get(successRuleList.size() - 1);
				if (arLast != null && arLast.getJoinOperatorId() != null) {
					throw new ValidatorException(new RestResponse("Validation Failed",
							HttpStatus.BAD_REQUEST.value(), "Join Condition muse be null for last rule"));
				}
			}
		}
	}

	// Validates the posted rules as one ordered chain and, only if every check passes, hands the
	// whole list to the service and returns its result.
	@RequestMapping(value = "/services/saveSuccessRule", method = RequestMethod.POST, consumes = { MediaType.APPLICATION_JSON_VALUE }, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ApiOperation(value = "Save Success Rule in ApExceptionSuccessRules", response = ApExceptionSuccessRules.class)
	public Iterable<ApExceptionSuccessRules> saveSuccessRule(
			@RequestBody List<ApExceptionSuccessRules> successRuleList) throws Exception {

		// Any failure throws before the service is called, so no rule from the batch reaches it.
		validateSuccessRules(successRuleList);

		return apExceptionSuccessRulesService.saveSuccessRule(successRuleList);
	}

	// Checks every rule and gathers all failures into one message instead of stopping at the
	// first; a null list passes unchecked. Each message ends with the rule's 1-based position from
	// indexOf, which matches by equals and so gives the first equal element's position. The
	// separator " ,  " is added only once the builder holds text. Example: rule 2 lacking its left
	// table and its error code yields "Left Hand Table is not selected 2 ,  Error Code is not
	// selected 2".
	private void validateSuccessRules(List<ApExceptionSuccessRules> successRuleList) throws Exception {
		if (successRuleList != null) {
			StringBuilder validationMessages = new StringBuilder();
			// The first rule's join operator is the reference that every non-last rule must match;
			// with a single rule it stays null and is never compared.
			String joinCondition = null;
			if (successRuleList.size() > 1) {
				joinCondition = successRuleList.get(0).getJoinOperatorId();
			}
			for (ApExceptionSuccessRules sr : successRuleList) {
				// The seven required fields are each tested for null on their own, so one rule can
				// add several messages.
				if (sr.getLhsTable() == null) {
					if (validationMessages.length() == 0) {
						validationMessages
								.append("Left Hand Table is not selected " + (successRuleList.indexOf(sr) + 1));
					} else {
						validationMessages.append(" ,  ").append(
								"Left Hand Table is not selected " + (successRuleList.indexOf(sr) + 1));
					}
				}
				if (sr.getLhsColumn() == null) {
					if (validationMessages.length() == 0) {
						validationMessages
								.append("Left Hand Column is not selected " + (successRuleList.indexOf(sr) + 1));
					} else {
						validationMessages.append(" ,  ").append(
								"Left Hand Column is not selected " + (successRuleList.indexOf(sr) + 1));
					}
				}

				if (sr.getConditionalOperatorId() == null) {
					if (validationMessages.length() == 0) {
						validationMessages.append(
								"Conditional Operator is not selected " + (successRuleList.indexOf(sr) + 1));
					} else {
						validationMessages.append(" ,  ").append("Conditional Operator is not selected " + (successRuleList.indexOf(sr) + 1));
					}
				}

				if (sr.getRhsTable() == null) {
					if (validationMessages.length() == 0) {
						validationMessages
								.append("Right Hand Table is not selected " + (successRuleList.indexOf(sr) + 1));
					} else {
						validationMessages.append(" ,  ").append(
								"Right Hand Table is not selected " + (successRuleList.indexOf(sr) + 1));
					}
				}

				if (sr.getRhsColumn() == null) {
					if (validationMessages.length() == 0) {
						validationMessages
								.append("Right Hand Column is not selected " + (successRuleList.indexOf(sr) + 1));
					} else {
						validationMessages.append(" ,  ").append(
								"Right Hand Column is not selected " + (successRuleList.indexOf(sr) + 1));
					}
				}

				if (sr.getErrorCode() == null) {
					if (validationMessages.length() == 0) {
						validationMessages.append("Error Code is not selected " + (successRuleList.indexOf(sr) + 1));
					} else {
						validationMessages.append(" ,  ").append("Error Code is not selected " + (successRuleList.indexOf(sr) + 1));
					}
				}
				if (sr.getIsNonPo() == null) {
					if (validationMessages.length() == 0) {
						validationMessages.append("Is Non PO is not selected " + (successRuleList.indexOf(sr) + 1));
					} else {
						validationMessages.append(" ,  ").append("Is Non PO is not selected " + (successRuleList.indexOf(sr) + 1));
					}
				}

				// Each rule except the last links to the next, so it needs a join operator equal
				// to the first rule's. A missing operator adds only the "not selected" message,
				// since the sameness test needs a non-null value.
				if (successRuleList.indexOf(sr) < successRuleList.size() - 1) {
					if (sr.getJoinOperatorId() == null) {
						if (validationMessages.length() == 0) {
							validationMessages
									.append("Join Condition is not selected " + (successRuleList.indexOf(sr) + 1));
						} else {
							validationMessages.append(" ,  ").append("Join Condition is not selected " + (successRuleList.indexOf(sr) + 1));
						}
					}

					// Example: three rules with join operators A, B and null report "Join
					// Condition must be same for all rules 2". The first rule never fails here,
					// because it is compared with its own value.
					if ((sr.getJoinOperatorId() != null) && (!sr.getJoinOperatorId().equals(joinCondition))) {
						if (validationMessages.length() == 0) {
							validationMessages.append(
									"Join Condition must be same for all rules " + (successRuleList.indexOf(sr) + 1));
						} else {
							validationMessages
									.append(" ,  ").append("Join Condition must be same for all rules " + (successRuleList.indexOf(sr) + 1));
						}
					}
				}
				// The last rule of a chain of two or more must not carry a join operator. A lone
				// rule is exempt, so its join operator is not checked at all.
				if ((successRuleList.size() != 1)
						&& (successRuleList.indexOf(sr) == successRuleList.size() - 1)
						&& (sr.getJoinOperatorId() != null)) {
					if (validationMessages.length() == 0) {
						validationMessages.append(
								"Join Condition muse be null for last rule " + (successRuleList.indexOf(sr) + 1));
					} else {
						validationMessages
								.append(" ,  ").append("Join Condition muse be null for last rule " + (successRuleList.indexOf(sr) + 1));
					}
				}
			}
			// hasText is false for an empty builder, so a list with no failures, an empty list
			// included, passes and the save proceeds.
			if (StringUtils.hasText(validationMessages.toString())) {
				throw new ValidatorException(new RestResponse("Validation Failed",
						HttpStatus.BAD_REQUEST.value(), validationMessages.toString()));
			}
		}
	}
}
