package com.ai.addx.model.response;

public class ZenDeskResponse extends BaseResponse {
}
