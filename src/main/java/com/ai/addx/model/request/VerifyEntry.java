/*
 * Request body carrying the old password in a public field.
 */
package com.ai.addx.model.request;

public class VerifyEntry extends BaseEntry {
    public String oldPassword;
}
