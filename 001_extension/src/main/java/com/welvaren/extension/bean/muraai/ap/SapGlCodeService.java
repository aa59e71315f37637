/*
 * Declares one GL-code pull that returns a status string and may throw any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface SapGlCodeService {

    String pullGlCode() throws Exception;

}
