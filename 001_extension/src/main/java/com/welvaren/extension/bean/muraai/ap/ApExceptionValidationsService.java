/*
 * Declares the operations on ApExceptionValidations rows: reads of all rows, by validation id, by
 * is_non_po flag or by exception id, an error-code lookup, and batch save and delete, all
 * implemented by ApExceptionValidationsServiceImpl.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

public interface ApExceptionValidationsService {
	public Iterable<ApExceptionValidations> getAllApExceptionValidations();
	public String getErrorCodeByValidationId(Integer validationId);
	
	public ApExceptionValidations getApExceptionValidationByValidationId(Integer validationId) throws Exception;
	public Iterable<ApExceptionValidations> getAllApExceptionValidationsByIsNonPo(String isNonPo);
	public Iterable<ApExceptionValidations> getApExceptionValidationByExceptionId(Integer exceptionId);
	public Iterable<ApExceptionValidations> saveApExceptionValidation(List<ApExceptionValidations> apExceptionValidationList) throws Exception;
	public RestResponse deleteApExceptionValidation(List<Integer> apExceptionValidationList) throws Exception;
}
