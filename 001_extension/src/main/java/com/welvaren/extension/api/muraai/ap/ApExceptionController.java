/*
 * Returns every AP exception master record as a JSON array from a single GET endpoint by
 * forwarding to ApExceptionMasterService.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionMaster;
import com.welvaren.extension.bean.muraai.ap.ApExceptionMasterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/enterprise/muraai/ap/rest"})
public class ApExceptionController
{
  @Autowired
  ApExceptionMasterService apExceptionMasterService;
  
  // The Java method name getAllException differs from the mapped path, so clients must call
  // /services/getAllExceptionMaster under the shared prefix.
  @RequestMapping(value={"/services/getAllExceptionMaster"}, method={RequestMethod.GET}, produces={"application/json"})
  public Iterable<ApExceptionMaster> getAllException() { return apExceptionMasterService.getAllExceptionMaster(); }
}
