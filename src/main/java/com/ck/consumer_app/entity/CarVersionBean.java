/*
 * Holds a status code, a message and a list of car version records, each with its own nested car
 * record, as plain getter and setter beans. Nothing here checks values or sets defaults beyond
 * Java's own. A caller reads isLogin to judge the status before walking getData. Fields typed
 * Object accept any value, so readers must test and cast them before use.
 */
package com.ck.consumer_app.entity;

import java.util.List;

public class CarVersionBean {

    /**
     * Status value that isLogin compares with 200; it stays 0 until set, and 0 counts as not
     * logged in.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called, since no empty list is supplied, so callers iterating
     * getData must handle null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * True only when code is exactly 200. A code of 200 gives true, while 0 (never set), 401 or
     * 500 give false. Neither message nor data is consulted.
     */
    public boolean isLogin() {
        return code == 200;
    }

    /**
     * One car version record whose car field points to its nested CarBean. The insertTime,
     * modifyTime, operator, founder and deleteFlag fields are repeated in CarBean with the same
     * types.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * carVersionImg, operator, founder, versionLetter, versionSpell and spell are all declared
         * as Object, so each takes a value of any type or null. Readers must check with instanceof
         * before casting.
         */
        private Object carVersionImg;
        private int insertTime;
        private int modifyTime;
        private Object operator;
        private Object founder;
        private int deleteFlag;
        /**
         * Nested car record that is null until setCar is called, so getCar().getName() throws
         * NullPointerException on a record without one.
         */
        private CarBean car;
        private Object versionLetter;
        private Object versionSpell;
        /**
         * Kept as a String rather than a number, so any parsing of the size is left to the reader.
         */
        private String carVersionSize;
        private Object spell;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getCarVersionImg() {
            return carVersionImg;
        }

        public void setCarVersionImg(Object carVersionImg) {
            this.carVersionImg = carVersionImg;
        }

        public int getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(int insertTime) {
            this.insertTime = insertTime;
        }

        public int getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(int modifyTime) {
            this.modifyTime = modifyTime;
        }

        public Object getOperator() {
            return operator;
        }

        public void setOperator(Object operator) {
            this.operator = operator;
        }

        public Object getFounder() {
            return founder;
        }

        public void setFounder(Object founder) {
            this.founder = founder;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        public Object getVersionLetter() {
            return versionLetter;
        }

        public void setVersionLetter(Object versionLetter) {
            this.versionLetter = versionLetter;
        }

        public Object getVersionSpell() {
            return versionSpell;
        }

        public void setVersionSpell(Object versionSpell) {
            this.versionSpell = versionSpell;
        }

        public String getCarVersionSize() {
            return carVersionSize;
        }

        public void setCarVersionSize(String carVersionSize) {
            this.carVersionSize = carVersionSize;
        }

        public Object getSpell() {
            return spell;
        }

        public void setSpell(Object spell) {
            this.spell = spell;
        }

        /**
         * Car record nested inside each DataBean; being static, it holds no link back to the
         * enclosing record.
         */
        public static class CarBean {

            private int id;
            private String name;
            /**
             * letter, operator and founder are Object-typed like their DataBean counterparts and
             * need the same checks.
             */
            private Object letter;
            private String fileUrl;
            private int insertTime;
            private int modifyTime;
            private Object operator;
            private Object founder;
            private int deleteFlag;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getLetter() {
                return letter;
            }

            public void setLetter(Object letter) {
                this.letter = letter;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public int getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(int insertTime) {
                this.insertTime = insertTime;
            }

            public int getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(int modifyTime) {
                this.modifyTime = modifyTime;
            }

            public Object getOperator() {
                return operator;
            }

            public void setOperator(Object operator) {
                this.operator = operator;
            }

            public Object getFounder() {
                return founder;
            }

            public void setFounder(Object founder) {
                this.founder = founder;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }
        }
    }
}
