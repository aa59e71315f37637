/*
 * Triggers the plant-detail pull on the cron schedule in mu.ap.erp.cron.time, the same property
 * the payment job uses, so both fire on one schedule. The class declares no request mappings
 * despite being a REST controller.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.PlantDetailsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PlantMasterController {
	
	@Autowired
    PlantDetailsService sapPlantDetailsService;
	
	
	@Scheduled(cron="${mu.ap.erp.cron.time}")
	public void getPlantDetails() throws Exception{
		sapPlantDetailsService.getPlantDetails();
	}

}
