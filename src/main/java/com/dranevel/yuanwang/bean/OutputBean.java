/*
 * Holds one report payload, with secure and timeline ints and the inherited return fields. The
 * payload is a ContentBean with a DataSumBean summary, a list of ListBean rows and a list of
 * DrawDataBean points. The summary, rows and points are stored independently, and nothing here
 * checks that the summary counts match the rows. Each getter returns the stored object itself, so
 * editing a returned list changes the bean.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

public class OutputBean extends GeneralBean {

    private ContentBean content;
    private int secure;
    private int timeline;

    public ContentBean getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class ContentBean {

        private DataSumBean dataSum;
        private List<ListBean> list;
        private List<DrawDataBean> drawData;

        public DataSumBean getDataSum() {
            return dataSum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<DrawDataBean> getDrawData() {
            return drawData;
        }

        public void setDataSum(DataSumBean dataSum) {
            this.dataSum = dataSum;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setDrawData(List<DrawDataBean> drawData) {
            this.drawData = drawData;
        }

        public static class DataSumBean {

            /**
             * perTime, sumNums and wasteNums are strings, so totals built from them need parsing,
             * and null means the value was never set.
             */
            private String perTime;
            private String sumNums;
            private String wasteNums;

            public String getPerTime() {
                return perTime;
            }

            public String getSumNums() {
                return sumNums;
            }

            public String getWasteNums() {
                return wasteNums;
            }

            public void setPerTime(String perTime) {
                this.perTime = perTime;
            }

            public void setSumNums(String sumNums) {
                this.sumNums = sumNums;
            }

            public void setWasteNums(String wasteNums) {
                this.wasteNums = wasteNums;
            }
        }

        public static class ListBean {
            /**
             * The only ListBean field with a starting value: a boxed Boolean set to false, so
             * getChoose on a new row returns false. After setChoose(null) it returns null, and
             * unboxing that in a condition throws NullPointerException.
             */
            private Boolean isChoose =false;

            private String flower_name;
            /**
             * current_nums and waste_nums are text, so per-row counts must be parsed before they
             * can be compared with the DataSumBean summary.
             */
            private String current_nums;
            private String waste_nums;
            /**
             * start_at, over_at and use_time are separate strings. use_time is stored, not
             * computed from the other two, so the three can disagree.
             */
            private String start_at;
            private String over_at;
            private String equ_devid;
            private String equ_name;
            private String use_time;

            /**
             * This accessor pair is named getChoose/setChoose rather than after the isChoose
             * field.
             */
            public Boolean getChoose() {
                return isChoose;
            }

            public void setChoose(Boolean choose) {
                isChoose = choose;
            }

            public String getFlower_name() {
                return flower_name;
            }

            public String getCurrent_nums() {
                return current_nums;
            }

            public String getWaste_nums() {
                return waste_nums;
            }

            public String getStart_at() {
                return start_at;
            }

            public String getOver_at() {
                return over_at;
            }

            public String getEqu_devid() {
                return equ_devid;
            }

            public String getEqu_name() {
                return equ_name;
            }

            public String getUse_time() {
                return use_time;
            }

            public void setFlower_name(String flower_name) {
                this.flower_name = flower_name;
            }

            public void setCurrent_nums(String current_nums) {
                this.current_nums = current_nums;
            }

            public void setWaste_nums(String waste_nums) {
                this.waste_nums = waste_nums;
            }

            public void setStart_at(String start_at) {
                this.start_at = start_at;
            }

            public void setOver_at(String over_at) {
                this.over_at = over_at;
            }

            public void setEqu_devid(String equ_devid) {
                this.equ_devid = equ_devid;
            }

            public void setEqu_name(String equ_name) {
                this.equ_name = equ_name;
            }

            public void setUse_time(String use_time) {
                this.use_time = use_time;
            }
        }

        public static class DrawDataBean {

            private String date;
            /**
             * val is an int while date is a String. The points keep their list order, since
             * nothing here sorts them by date, and a val that was never set reads 0, the same as a
             * real zero.
             */
            private int val;

            public String getDate() {
                return date;
            }

            public int getVal() {
                return val;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setVal(int val) {
                this.val = val;
            }
        }
    }
}
