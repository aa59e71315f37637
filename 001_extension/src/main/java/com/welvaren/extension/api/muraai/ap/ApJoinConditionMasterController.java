/*
 * Lists every join condition operator through one parameterless GET endpoint and returns
 * ApJoinConditionMasterService's result as JSON.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApJoinConditionMasterService;
import com.welvaren.extension.bean.muraai.ap.ApJoinOperatorMaster;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
public class ApJoinConditionMasterController {

	@Autowired
	ApJoinConditionMasterService apJoinConditionMasterService;

	// The path has no leading slash, yet Spring still resolves it under the class-level prefix.
	@RequestMapping(value = { "services/getAllJoinConditionOperator" }, method = RequestMethod.GET, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	public Iterable<ApJoinOperatorMaster> getAllJoinConditionOperator() {
		return apJoinConditionMasterService.getAllJoinConditionOperator();
	}
}
