/*
 * Declares the operations on success-rule rows that ApExceptionSuccessRulesServiceImpl implements:
 * reads by id, by exception id, by is_non_po flag or by both, an error-code lookup, a list of
 * distinct rule ids, and batch save and delete.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.ArrayList;
import java.util.List;

public interface ApExceptionSuccessRulesService {
	public Iterable<ApExceptionSuccessRules> getAllApExceptionSuccessRules();
	public ArrayList<ApExceptionSuccessRules> getApExceptionSuccessRulesByExceptionId(Integer exceptionId);
	public String getErrorCodeBySuccessRuleId(Integer successRuleId);
	
	public ApExceptionSuccessRules getApExceptionSuccessRuleById(Integer successRuleId);
	public Iterable<ApExceptionSuccessRules> getApExceptionSuccessRuleByIsNonPo(String isNonPo);
	/**
	 * Declared to throw Exception, so callers must handle the rejection of a null or empty id
	 * list.
	 */
	public RestResponse deleteApExceptionSuccessRule(List<Integer> successRuleIdlist) throws Exception;
	public Iterable<ApExceptionSuccessRules> saveSuccessRule(List<ApExceptionSuccessRules> apExceptionSuccessRules) throws Exception;
	
	public List<Integer> getDistinctRuleId();
	public ArrayList<ApExceptionSuccessRules> getApExceptionSuccessRulesByExceptionIdAndIsNonPo (Integer exceptionId, String isNonPo);
}
