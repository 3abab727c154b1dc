package com.ai.addx.model.request;

/**
 * No caller sets a field: it sends only the common BaseEntry fields.
 */
public class VipProductListEntry extends BaseEntry {
}
