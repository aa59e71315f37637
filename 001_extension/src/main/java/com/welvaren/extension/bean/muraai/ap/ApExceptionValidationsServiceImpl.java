/*
 * Spring service that implements ApExceptionValidationsService by passing each call to the
 * injected ApExceptionValidationsRepository, with every method in a transaction on
 * apTransactionManager that rolls back on any Exception, checked ones included. It follows the
 * same pattern as ApExceptionSuccessRulesServiceImpl: reads that only delegate, a save that
 * returns its input, and a delete that rejects a null or empty id list.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.repository.muraai.ap.ApExceptionValidationsRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class ApExceptionValidationsServiceImpl implements ApExceptionValidationsService {

	@Autowired
	ApExceptionValidationsRepository apExceptionValidationsRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<ApExceptionValidations> getAllApExceptionValidations() {
		return apExceptionValidationsRepository.findAll();
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String getErrorCodeByValidationId(Integer validationId) {
		return apExceptionValidationsRepository.getErrorCodeByValidationId(validationId);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public ApExceptionValidations getApExceptionValidationByValidationId(Integer validationId) throws Exception {
		return apExceptionValidationsRepository.findOne(validationId);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<ApExceptionValidations> getAllApExceptionValidationsByIsNonPo(String isNonPo) {
		return apExceptionValidationsRepository.getAllApExceptionValidationsByIsNonPo(isNonPo);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<ApExceptionValidations> getApExceptionValidationByExceptionId(Integer exceptionId) {
		return apExceptionValidationsRepository.getApExceptionValidationByExceptionId(exceptionId);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<ApExceptionValidations> saveApExceptionValidation(
			List<ApExceptionValidations> apExceptionValidationList) {
		// This override drops the interface's throws clause because nothing here throws a checked
		// exception; a null list returns null without calling save, and otherwise the caller gets
		// back the same list it passed in.
		if (apExceptionValidationList != null) {
			apExceptionValidationsRepository.save(apExceptionValidationList);
			return apExceptionValidationList;
		}
		return null;
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public RestResponse deleteApExceptionValidation(List<Integer> apExceptionValidationList) throws Exception {
		// Null or empty input throws InvalidRequestPraramException, so deleteAllvalidationId is
		// only reached with a list holding at least one id.
		if (CollectionUtils.isEmpty(apExceptionValidationList)) {
			throw new InvalidRequestPraramException();
		}

		apExceptionValidationsRepository.deleteAllvalidationId(apExceptionValidationList);

		// With ids [12] the message reads 'Successfullly Executed[12]', and the status passed is
		// 200.
		return new RestResponse("Successfullly Executed" + apExceptionValidationList,
				HttpStatus.OK.value());
	}

}
