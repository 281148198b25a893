/*
 * Holds a static, mutable client code, empty at start, that LitigationSummaryAdapter compares when
 * choosing labels.
 */
package com.dormeren.roznama.activity;

public class ClientCode1 {
    public static String clientCode = "";
}
