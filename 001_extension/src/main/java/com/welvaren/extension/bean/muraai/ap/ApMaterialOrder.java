/*
 * Maps one row of the ap_mtr_order table to a JPA entity keyed by the string order_id column, with
 * a description, a company code and a modification timestamp. It is the entity that
 * ApOrderDetailServiceImpl filters and pages over, and it holds no logic beyond getters and
 * setters.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ap_mtr_order")
public class ApMaterialOrder implements Serializable {

   private static final long serialVersionUID = -8054201521409289024L;

   /**
    * No generation strategy is declared, so the order id must be set before the entity is saved.
    */
   @Id
   @Column(name = "order_id")
   private String orderId;

   @Column(name = "order_desc")
   private String orderDesc;

   @Column(name = "company_code")
   private String companyCode;

   @Column(name = "modified_date")
   private Date modifiedDate;

   public String getOrderId() {
      return orderId;
   }

   public void setOrderId(String orderId) {
      this.orderId = orderId;
   }

   public String getOrderDesc() {
      return orderDesc;
   }

   public void setOrderDesc(String orderDesc) {
      this.orderDesc = orderDesc;
   }

   public String getCompanyCode() {
      return companyCode;
   }

   public void setCompanyCode(String companyCode) {
      this.companyCode = companyCode;
   }

   public Date getModifiedDate() {
      return modifiedDate;
   }

   public void setModifiedDate(Date modifiedDate) {
      this.modifiedDate = modifiedDate;
   }

}
