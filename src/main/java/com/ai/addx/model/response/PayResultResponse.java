package com.ai.addx.model.response;

public class PayResultResponse extends BaseResponse {
}
