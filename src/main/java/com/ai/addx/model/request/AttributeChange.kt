package com.ai.addx.model.request

/**
 * The attribute change that DeviceSettingCore.updateApDeviceInfo takes: one name and its value,
 * the same as AttributesEntry.ModifiableAttribute.
 */
typealias AttributeChange = AttributesEntry.ModifiableAttribute
