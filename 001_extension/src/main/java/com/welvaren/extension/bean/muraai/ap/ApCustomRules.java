package com.welvaren.extension.bean.muraai.ap;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class ApCustomRules is JPA entity class for ap_custom_rules
 */
@Entity
@Table(name = "ap_custom_rules")
public class ApCustomRules {

	/** The ap custom rule id. */
	@Id
	@Column(name = "ap_custom_rule_id")
	private Integer apCustomRuleId;

	/** The custom ruled desc. */
	@Column(name = "custom_ruled_desc")
	private String customRuledDesc;

	
	/**
	 * Gets the ap custom rule id.
	 *
	 * @return the ap custom rule id
	 */
	public Integer getApCustomRuleId() {
		return apCustomRuleId;
	}

	/**
	 * Sets the ap custom rule id.
	 *
	 * @param apCustomRuleId the new ap custom rule id
	 */
	public void setApCustomRuleId(Integer apCustomRuleId) {
		this.apCustomRuleId = apCustomRuleId;
	}

	/**
	 * Gets the custom ruled desc.
	 *
	 * @return the custom ruled desc
	 */
	public String getCustomRuledDesc() {
		return customRuledDesc;
	}

	/**
	 * Sets the custom ruled desc.
	 *
	 * @param customRuledDesc the new custom ruled desc
	 */
	public void setCustomRuledDesc(String customRuledDesc) {
		this.customRuledDesc = customRuledDesc;
	}

}
