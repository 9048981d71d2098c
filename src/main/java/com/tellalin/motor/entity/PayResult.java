/*
 * Copies the resultStatus and result entries out of a string map when built. Missing keys leave
 * those fields null, and the map itself is not kept.
 */
package com.tellalin.motor.entity;

import java.util.Map;

/**
 * Alipay result, built from the map returned by PayTask.payV2.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
