/*
 * Declares a lookup returning the ApMonoOperatorMaster records as an iterable.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface ApMonoOperatorService {

    public Iterable<ApMonoOperatorMaster> getAllMonoOperator();
}
