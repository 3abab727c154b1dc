package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

/**
 * No caller sets a field: it sends only the common BaseEntry fields.
 */
public class DevUrlEntry extends BaseEntry {
}
