/*
 * Holds five int counters in one ContentBean payload, with a timeline int and the inherited return
 * fields. Unlike several sibling beans, it has no secure field.
 */
package com.dranevel.yuanwang.bean;

public class MsgNumBean extends GeneralBean {

    private ContentBean content;
    private int timeline;

    public ContentBean getContent() {
        return content;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public static class ContentBean {

        /**
         * All five counters are ints, so a counter that was never set reads 0, the same as a real
         * zero. Nothing here adds them together or relates datas to the other four.
         */
        private int datas;
        private int ry;
        private int sb;
        private int lt;
        private int xt;

        public int getDatas() {
            return datas;
        }

        public int getRy() {
            return ry;
        }

        public int getSb() {
            return sb;
        }

        public int getLt() {
            return lt;
        }

        public int getXt() {
            return xt;
        }

        public void setDatas(int datas) {
            this.datas = datas;
        }

        public void setRy(int ry) {
            this.ry = ry;
        }

        public void setSb(int sb) {
            this.sb = sb;
        }

        public void setLt(int lt) {
            this.lt = lt;
        }

        public void setXt(int xt) {
            this.xt = xt;
        }
    }
}
