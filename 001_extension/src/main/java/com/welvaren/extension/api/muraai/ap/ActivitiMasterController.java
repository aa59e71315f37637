/*
 * Exposes the activity master records over HTTP under the /enterprise/muraai/ap/rest prefix. One
 * GET handler returns every record, and one POST handler stores a record sent as JSON. Both
 * handlers pass straight through to the injected ActivityMasterService and hold no state of their
 * own. Any SQLDataException the service raises travels up to Spring's error handling.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ActivityMaster;
import com.welvaren.extension.bean.muraai.ap.ActivityMasterService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.sql.SQLDataException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
@Api(value = "activiMasterController", description = "Operations pertaining to Activity Master", basePath = "/documentation")
public class ActivitiMasterController {
	@Autowired
	private ActivityMasterService activityMasterService;

	// The full path is /enterprise/muraai/ap/rest/services/getActivityMasterDetail, and the
	// Iterable returned by the service is written out as a JSON array.
	@RequestMapping(value = { "/services/getActivityMasterDetail" }, method = { RequestMethod.GET }, produces = {
			"application/json" })
	@ApiOperation(value = "Get Activity Master Detail", response = ActivityMaster.class)
	public Iterable<ActivityMaster> getAllActivityMasterDetail() throws SQLDataException {
		return this.activityMasterService.getAllActivityMasterDetail();
	}

	// The request must be sent with a JSON content type to match this mapping, and the stored
	// record is returned as the service hands it back.
	@RequestMapping(value = { "/services/saveActivityMasterDetail" }, method = { RequestMethod.POST }, consumes = {
			"application/json" }, produces = { "application/json" })
	@ApiOperation(value = "Save Activity Master Detail", response = ActivityMaster.class)
	public ActivityMaster saveActivityMasterDetail(@RequestBody ActivityMaster activityMaster) throws SQLDataException {
		return this.activityMasterService.saveActivityMasterDetail(activityMaster);
	}
}
