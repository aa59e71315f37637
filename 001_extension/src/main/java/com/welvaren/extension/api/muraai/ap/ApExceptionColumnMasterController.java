/*
 * Lists the column names held for a given table in the AP exception column master and returns them
 * as a JSON array of strings, by delegating to ApExceptionColumnMasterService.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionColumnMasterService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/enterprise/muraai/ap/rest"})
public class ApExceptionColumnMasterController
{
  @Autowired
  ApExceptionColumnMasterService apExceptionColumnMasterService;
  
  // tableName is a required query parameter and is forwarded unchanged. The list the service
  // builds for that name is returned as is.
  @RequestMapping(value={"/services/getAllColumnByTableName"}, method={RequestMethod.GET}, produces={"application/json"})
  public List<String> getAllColumnByTableName(@RequestParam("tableName") String tableName)
  {
    return apExceptionColumnMasterService.getAllColumnByTableName(tableName);
  }
}
