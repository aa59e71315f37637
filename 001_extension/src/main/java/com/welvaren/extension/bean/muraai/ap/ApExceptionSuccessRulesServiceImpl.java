/*
 * Spring service that implements ApExceptionSuccessRulesService by passing each call to the
 * injected ApExceptionSuccessRulesRepository. Every method runs in a transaction on the
 * apTransactionManager bean with rollbackFor set to Exception, so checked exceptions roll the
 * transaction back as well as runtime ones. Only the delete and save methods add logic of their
 * own: an input guard and the choice of what to return.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.repository.muraai.ap.ApExceptionSuccessRulesRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class ApExceptionSuccessRulesServiceImpl implements ApExceptionSuccessRulesService {
	
	@Autowired
	ApExceptionSuccessRulesRepository apExceptionSuccessRulesRepository;
	
	@Override
    @Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public Iterable<ApExceptionSuccessRules> getAllApExceptionSuccessRules() {
		return apExceptionSuccessRulesRepository.findAll();
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public ArrayList<ApExceptionSuccessRules> getApExceptionSuccessRulesByExceptionId(Integer exceptionId) {
		return apExceptionSuccessRulesRepository.getApExceptionSuccessRulesByExceptionId(exceptionId);
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public String getErrorCodeBySuccessRuleId(Integer successRuleId) {
		return apExceptionSuccessRulesRepository.getErrorCodeBySuccessRuleId(successRuleId);
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public ApExceptionSuccessRules getApExceptionSuccessRuleById(Integer successRuleId) {

		// Looks up by primary key with the repository's findOne and hands back its result as it
		// is, including its result for an id that has no row.
		return apExceptionSuccessRulesRepository.findOne(successRuleId);
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public Iterable<ApExceptionSuccessRules> getApExceptionSuccessRuleByIsNonPo(String isNonPo) {
		return apExceptionSuccessRulesRepository.getApExceptionSuccessRuleByIsNonPo(isNonPo);
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public RestResponse deleteApExceptionSuccessRule(List<Integer> successRuleIdlist) throws Exception {
		// CollectionUtils.isEmpty is true for both null and an empty list, so either case throws
		// before the repository is reached and nothing is deleted.
		if(CollectionUtils.isEmpty(successRuleIdlist))
		{
        throw new InvalidRequestPraramException();
		}
			apExceptionSuccessRulesRepository.deletesuccessRuleId(successRuleIdlist);
		// The message appends the list's toString to the literal, so ids [3, 7] give
		// 'Successfullly Executed[3, 7]', sent with the status value 200 from HttpStatus.OK.
		return new RestResponse("Successfullly Executed"+successRuleIdlist, HttpStatus.OK.value());
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public Iterable<ApExceptionSuccessRules> saveSuccessRule(List<ApExceptionSuccessRules> ApExceptionSuccessRulesList)
			throws Exception { 
		// A null list skips the repository and returns null; an empty list is still passed to
		// save, and the method returns the same list object it received rather than the value save
		// returns.
		if(ApExceptionSuccessRulesList != null )
		{
		apExceptionSuccessRulesRepository.save(ApExceptionSuccessRulesList);
		
		return ApExceptionSuccessRulesList;
		}
		return null;
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public List<Integer> getDistinctRuleId() {
		return apExceptionSuccessRulesRepository.getDistinctRuleId();
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public ArrayList<ApExceptionSuccessRules> getApExceptionSuccessRulesByExceptionIdAndIsNonPo(Integer exceptionId,
			String isNonPo) {
		return apExceptionSuccessRulesRepository.getApExceptionSuccessRulesByExceptionIdAndIsNonPo(exceptionId, isNonPo);
	}
	
	
}
