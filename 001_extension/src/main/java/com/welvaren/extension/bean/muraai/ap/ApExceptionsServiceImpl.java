/*
 * Returns every ApExceptions row by casting the repository's findAll Iterable to a List, inside a
 * transaction on apTransactionManager.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApExceptionsRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApExceptionsServiceImpl implements ApExceptionsService {
	@Autowired
	ApExceptionsRepository apExceptionsRepository;

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public List<ApExceptions> getAllExceptions() {
		// The cast succeeds only when the repository's runtime result is a List; any other
		// Iterable would throw ClassCastException here.
		return (List<ApExceptions>) apExceptionsRepository.findAll();
	}
	
}
