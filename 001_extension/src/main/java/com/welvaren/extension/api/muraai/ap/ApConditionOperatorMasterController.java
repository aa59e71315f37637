/*
 * Publishes every condition operator master record as a JSON array through a single GET handler
 * that forwards to ApConditionOperatorMasterService.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApConditionOperatorMaster;
import com.welvaren.extension.bean.muraai.ap.ApConditionOperatorMasterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/enterprise/muraai/ap/rest"})
public class ApConditionOperatorMasterController
{
  @Autowired
  ApConditionOperatorMasterService apConditionOperatorMasterService;
  
  // The path keeps the spelling getAllCondtionOperator, so clients must call it exactly as
  // written, and the service result is returned unchanged.
  @RequestMapping(value={"/services/getAllCondtionOperator"}, method={RequestMethod.GET}, produces={"application/json"})
  public Iterable<ApConditionOperatorMaster> getAllCondtionOperator() { return apConditionOperatorMasterService.getAllCondtionOperator(); }
}
