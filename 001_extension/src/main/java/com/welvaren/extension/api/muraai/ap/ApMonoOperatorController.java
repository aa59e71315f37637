/*
 * Exposes the full list of mono operators from ApMonoOperatorService as JSON through a single
 * parameterless GET endpoint.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApMonoOperatorMaster;
import com.welvaren.extension.bean.muraai.ap.ApMonoOperatorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
public class ApMonoOperatorController {

	@Autowired
	ApMonoOperatorService apMonoOperatorService;

	// There is no paging or filtering; the service result is returned as it comes.
	@RequestMapping(value = "/services/getAllMonoOperator", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public Iterable<ApMonoOperatorMaster> getAllMonoOperator() {
		return apMonoOperatorService.getAllMonoOperator();
	}
}
