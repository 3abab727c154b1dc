/*
 * Response adding no fields; only the common BaseResponse fields are read.
 */
package com.ai.addx.model.response;

public class DynimicResponse extends BaseResponse {
}
