/*
 * Runs the company details fetch in CompanyDetailsService on the cron schedule read from the
 * mu.ap.erp.cron.time property, and exposes no request mappings of its own.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.CompanyDetailsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CompanyDetailsController {

	@Autowired
	CompanyDetailsService sapCompanyDetailsService;

	/**
	 * Triggered by the scheduler, not by HTTP. Exceptions from the service propagate out of the
	 * scheduled run.
	 */
	@Scheduled(cron = "${mu.ap.erp.cron.time}")
	public void getCompanyDetails() throws Exception {
		sapCompanyDetailsService.getCompanyDetails();
	}

}
