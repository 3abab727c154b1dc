package com.ai.addx.model.response;

public class SlotIdsResponse extends BaseResponse {
}
