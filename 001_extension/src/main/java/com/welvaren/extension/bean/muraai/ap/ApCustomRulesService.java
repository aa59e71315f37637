package com.welvaren.extension.bean.muraai.ap;

/**
 * The Interface ApCustomRulesService.
 */
public interface ApCustomRulesService {

	/**
	 * Gets the custom rule desc by id.
	 *
	 * @param apCustomRuleID the ap custom rule ID
	 * @return the custom rule desc by id
	 */
	String getCustomRuleDescById(Integer apCustomRuleID);

}
