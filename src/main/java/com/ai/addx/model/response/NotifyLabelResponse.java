package com.ai.addx.model.response;

public class NotifyLabelResponse extends BaseResponse {
}
