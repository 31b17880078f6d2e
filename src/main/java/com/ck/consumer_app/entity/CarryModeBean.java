package com.ck.consumer_app.entity;

import java.util.List;

/**
 * Hand-over modes for the start city: whether the city is served, its centre point and radius,
 * and the mode list with each mode's rule text (the third entry is the driver mode).
 */
public class CarryModeBean {

    /**
     * Either part is null when the body lacks it.
     */
    private CityInfoBean cityInfo;
    private List<TypesBean> types;

    public CityInfoBean getCityInfo() {
        return cityInfo;
    }

    /**
     * The driver mode is read at index 2, so the list needs at least three entries before reading
     * it.
     */
    public List<TypesBean> getTypes() {
        return types;
    }

    public static class CityInfoBean {

        /**
         * false also when the field is missing, so a missing flag reads as a city that is not
         * served.
         */
        private boolean hasCity;
        private CityBean city;

        public boolean isHasCity() {
            return hasCity;
        }

        public CityBean getCity() {
            return city;
        }

        /**
         * Name and centre of the served area; radius is in kilometres.
         */
        public static class CityBean {

            private String name;
            private double lat;
            private double lng;
            /**
             * Whole kilometres around lat and lng. For example, 30 means a 30 km circle.
             */
            private int radius;

            public String getName() {
                return name;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public int getRadius() {
                return radius;
            }
        }
    }

    public static class TypesBean {

        private String rule;

        public String getRule() {
            return rule;
        }
    }
}
