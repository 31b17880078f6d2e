package com.ck.consumer_app.entity;

/**
 * Price of a line between two cities. count is 0 when the line has no price; line is then null.
 */
public class CheckResultBean {

    /**
     * Check count before reading line. With count 0, line is null.
     */
    private int count;
    private LineBean line;

    public int getCount() {
        return count;
    }

    public LineBean getLine() {
        return line;
    }

    public static class LineBean {

        /**
         * 单价，分
         */
        private int parkingPrice;
        /**
         * 运输时长，小时
         */
        private int hours;

        /**
         * In fen. For example, 12345 is 123.45 yuan.
         */
        public int getParkingPrice() {
            return parkingPrice;
        }

        public int getHours() {
            return hours;
        }
    }
}
