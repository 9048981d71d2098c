package com.tellalin.motor.entity.supply;

/**
 * A row of /supply/getList as the popular-company screen reads it: the fields of SupplyDemandBean.
 */
public class CompanySupplyDemandBean extends SupplyDemandBean {
}
