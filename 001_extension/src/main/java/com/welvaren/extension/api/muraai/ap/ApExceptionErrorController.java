/*
 * Exposes the full set of AP exception error master records as a JSON array through one GET
 * handler that forwards to ApExceptionErrorMasterService.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionErrorMaster;
import com.welvaren.extension.bean.muraai.ap.ApExceptionErrorMasterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/enterprise/muraai/ap/rest"})
public class ApExceptionErrorController
{
  @Autowired
  ApExceptionErrorMasterService apExceptionErrorMasterService;
  
  // @RestController already writes return values as the response body, so the extra @ResponseBody
  // here has the same effect the other handlers get without it.
  @RequestMapping(value={"/services/getAllErrorCode"}, method={RequestMethod.GET}, produces={"application/json"})
  @ResponseBody
  public Iterable<ApExceptionErrorMaster> getAllErrorCode() { return apExceptionErrorMasterService.getAllErrorCode(); }
}
