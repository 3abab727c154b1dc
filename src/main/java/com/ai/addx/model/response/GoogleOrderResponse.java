/*
 * Response with no fields beyond those BaseResponse declares.
 */
package com.ai.addx.model.response;

public class GoogleOrderResponse extends BaseResponse {
}
