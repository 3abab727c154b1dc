/*
 * Response with no payload; only the fields BaseResponse defines apply.
 */
package com.ai.addx.model.response;

public class ZoneUpdateResponse extends BaseResponse {
}
