/*
 * Runs CostCenterDetail.getCostCenterData on the cron schedule from the mu.ap.erp.cron.time
 * property. It is a plain component with no HTTP mappings.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.CostCenterDetail;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.xml.sax.SAXException;

@Component
public class CostCenterDetailsController {

    @Autowired
    private CostCenterDetail costCenterDetail;

    /**
     * Uses the same cron property as the company details job, so both fire on the same schedule.
     */
    @Scheduled(cron = "${mu.ap.erp.cron.time}")
    public void getCostCenterData() throws ParserConfigurationException, SAXException, IOException {
	costCenterDetail.getCostCenterData();
    }
}
