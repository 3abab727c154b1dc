/*
 * Paging state that starts at page 1 with 9 items per page.
 */
package com.ai.addx.model.request;

public final class BirdsEntry extends BaseEntry {

    private int page = 1;

    private int pageSize = 9;

    /**
     * Stops at page 1: from page 2 it goes to 1, and on page 1 it stays at 1. setPage skips this
     * floor and can store 0 or a negative page.
     */
    public final void pageBack() {
        if (page > 1) {
            page--;
        }
    }

    public final int getPage() {
        return page;
    }

    public final int getPageSize() {
        return pageSize;
    }

    /**
     * No upper bound is checked here.
     */
    public final void nextPage() {
        page++;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
