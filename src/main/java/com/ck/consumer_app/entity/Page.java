package com.ck.consumer_app.entity;

import java.util.List;

/**
 * One page of a list as the server pages it (Spring Data): the rows of this page and whether it
 * is the first or the last one. The rest of the server's page (number, size, totals) is not read.
 * The rows have no fixed type here; callers read them into their own beans.
 */
public class Page {

    /**
     * Rows come untyped; each caller converts them into its own bean.
     */
    private List<Object> content;
    private boolean first;
    /**
     * The only end-of-list signal kept, since the page totals are not read.
     */
    private boolean last;

    public List<Object> getContent() {
        return content;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }
}
