package com.welvaren.extension.bean.muraai.ap;

/**
 * Plant master import from the ERP.
 */
public interface PlantDetailsService {
	void getPlantDetails() throws Exception;
}
