/*
 * Mutable state of the filter screen. It holds four lists of entries, each with an id or name and
 * a choose flag that is flipped as the user picks. Unlike the response beans it has setters, so
 * the screen fills it itself. Every list starts null until its setter runs, so a caller must set a
 * list before reading or iterating it. The list setters store the reference given, so later
 * changes to that list show through the getters.
 */
package com.dranevel.yuanwang.bean;

import java.util.List;

/**
 * Filter screen state: each section's entries and whether they are chosen.
 */
public class DeviceScreenInfoBean {

    /**
     * Each list is independent; choosing an entry in one list does not clear the others.
     */
    private List<WorkShop> workShops;
    private List<Group> groups;
    private List<Member> members;
    private List<Flower> flowers;

    public List<WorkShop> getWorkShops() {
        return workShops;
    }

    public void setWorkShops(List<WorkShop> workShops) {
        this.workShops = workShops;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public List<Member> getMembers() {
        return members;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }

    public List<Flower> getFlowers() {
        return flowers;
    }

    public void setFlowers(List<Flower> flowers) {
        this.flowers = flowers;
    }

    /**
     * A workshop entry pairs workShopId, the value to send, with workShopName, the label to show.
     */
    public static class WorkShop {

        private String workShopId;
        private String workShopName;
        /**
         * choose is primitive, so every new entry starts unchosen until setChoose(true).
         */
        private boolean choose;

        public String getWorkShopId() {
            return workShopId;
        }

        public void setWorkShopId(String workShopId) {
            this.workShopId = workShopId;
        }

        public String getWorkShopName() {
            return workShopName;
        }

        public void setWorkShopName(String workShopName) {
            this.workShopName = workShopName;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    /**
     * A group entry pairs groupId with groupName, shaped like WorkShop and with its own choose
     * flag.
     */
    public static class Group {

        private String groupId;
        private String groupName;
        private boolean choose;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    /**
     * A member entry pairs memberId with memberName, and choose marks it as picked.
     */
    public static class Member {

        private String memberId;
        private String memberName;
        private boolean choose;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    /**
     * A Flower entry is identified by flowerName alone, and choose marks it as picked.
     */
    public static class Flower {

        private String flowerName;
        private String flowerPic;
        private boolean choose;

        public String getFlowerName() {
            return flowerName;
        }

        public void setFlowerName(String flowerName) {
            this.flowerName = flowerName;
        }

        public void setFlowerPic(String flowerPic) {
            this.flowerPic = flowerPic;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
