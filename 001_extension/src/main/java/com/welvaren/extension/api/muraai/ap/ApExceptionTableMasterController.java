/*
 * Serves the full list of exception tables from ApExceptionTableMasterService as JSON through one
 * parameterless, read-only GET endpoint.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionTableMaster;
import com.welvaren.extension.bean.muraai.ap.ApExceptionTableMasterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
public class ApExceptionTableMasterController {

	@Autowired
	ApExceptionTableMasterService apExceptionTableMasterService;

	// Returns whatever the service yields, with no paging or filtering.
	@RequestMapping(value = "/services/getAllExceptionTable", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public Iterable<ApExceptionTableMaster> getAllExceptionTable() {
		return apExceptionTableMasterService.getAllExceptionTable();
	}
}
